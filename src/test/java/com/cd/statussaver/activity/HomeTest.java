/*
 * Checks with Robolectric that each tappable target on HomeActivity starts the expected screen
 * with the expected extras, and that a shared text link sent to HomeActivity reaches
 * InstagramActivity's link field. The @Before step grants the storage permission and saves English
 * as the language before every test, so each test starts from that state. The click helper taps a
 * view and returns whatever Intent the tap started.
 */
package com.cd.statussaver.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cd.statussaver.R;
import com.cd.statussaver.util.PermissionUtils;
import com.cd.statussaver.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.STORAGE_PERMISSION);
        SharePreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setLanguage("en");
    }

    /**
     * getNextStartedActivity removes and returns the oldest started Intent not yet read, or null
     * if the tap started nothing. Each call must therefore follow exactly one tap, in order.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachTargetStartsItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Intent intent = click(home, R.id.facebook);
        assertEquals(HowItWorksActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Facebook", intent.getStringExtra("extra_app"));
        intent = click(home, R.id.txtTwitter);
        assertEquals(TwitterActivity.class.getName(), intent.getComponent().getClassName());
        // The Twitter and Instagram targets pass an empty CopyIntent extra, and the test requires
        // it to be "" rather than absent.
        assertEquals("", intent.getStringExtra("CopyIntent"));
        intent = click(home, R.id.instagram);
        assertEquals(InstagramActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", intent.getStringExtra("CopyIntent"));
        assertEquals(StatusSelectionActivity.class.getName(), click(home, R.id.whatsapp).getComponent().getClassName());
        assertEquals(DownloadsActivity.class.getName(), click(home, R.id.download).getComponent().getClassName());

        // Settings is started for a result, so its Intent is in the for-result queue. That is why
        // it is read with getNextStartedActivityForResult and not through click.
        home.findViewById(R.id.settings).performClick();
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void sharedInstagramLinkReachesTheInstagramField() {
        String link = "https://www.instagram.com/p/abc/";
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        // Building HomeActivity with an ACTION_SEND text Intent makes it start InstagramActivity
        // during setup, with no tap.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, share).setup().get();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(InstagramActivity.class.getName(), intent.getComponent().getClassName());
        // A new InstagramActivity is built from the forwarded Intent to check that the shared link
        // arrives in etLink unchanged.
        InstagramActivity instagram = Robolectric.buildActivity(InstagramActivity.class, intent).setup().get();
        assertEquals(link, ((EditText) instagram.findViewById(R.id.etLink)).getText().toString());
    }
}
