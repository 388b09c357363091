/*
 * Checks that tapping the R.id.facebook target on HomeActivity opens HowItWorksActivity showing
 * the step images fb_1 to fb_4 in order, with the English step text. The test grants storage and
 * sets English itself, because it has no @Before.
 */
package com.cd.statussaver.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;
import android.widget.TextView;

import com.cd.statussaver.R;
import com.cd.statussaver.util.PermissionUtils;
import com.cd.statussaver.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HowItWorksTest {

    @Test
    public void facebookCardShowsFourStepsAndOpenFacebook() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionUtils.STORAGE_PERMISSION);
        SharePreferenceUtils.getInstance(app).setLanguage("en");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.facebook).performClick();
        // The Intent started by the tap, with its extra_app value, is reused to build
        // HowItWorksActivity, so the screen gets the same extras it gets in the app.
        HowItWorksActivity h = Robolectric.buildActivity(HowItWorksActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        int[] views = {R.id.imHowto1, R.id.imHowto2, R.id.imHowto3, R.id.imHowto4};
        int[] steps = {R.drawable.fb_1, R.drawable.fb_2, R.drawable.fb_3, R.drawable.fb_4};
        for (int i = 0; i < 4; i++) {
            // getCreatedFromResId reports which drawable resource each ImageView was loaded from,
            // so view i must show steps[i]. For example, imHowto3 must come from fb_3.
            assertEquals(steps[i], shadowOf(((ImageView) h.findViewById(views[i])).getDrawable()).getCreatedFromResId());
        }
        // Only the first and fourth step texts are checked. Both are expected to read the same.
        assertEquals("Open Facebook", ((TextView) h.findViewById(R.id.tvHowTo1)).getText().toString());
        assertEquals("Open Facebook", ((TextView) h.findViewById(R.id.tvHowTo4)).getText().toString());
    }
}
