/*
 * Checks SettingsActivity's rows, the language change passed from SettingsActivity back to
 * HomeActivity, and LanguageActivity's list of eight languages. setUp grants storage, saves
 * English and clears the first-run flag through the SharePreferenceUtils instance that both tests
 * and screens read. Screens started for a result are chained by hand: each child's result code and
 * Intent are handed to its parent with receiveResult, innermost first.
 */
package com.cd.statussaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cd.statussaver.R;
import com.cd.statussaver.util.PermissionUtils;
import com.cd.statussaver.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharePreferenceUtils prefs = SharePreferenceUtils.getInstance(app);

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(PermissionUtils.STORAGE_PERMISSION);
        prefs.setLanguage("en");
        prefs.setFirstRun(false);
    }

    /**
     * Taps a view and returns the Intent it started, or null if it started none.
     */
    private Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void rowsOpenPolicyAboutStoreAndShare() {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The privacy row must open the privacy_policy_url string resource as its data, so the
        // check follows the resource rather than a fixed address.
        assertEquals(s.getString(R.string.privacy_policy_url), click(s, R.id.tvPrivacy).getDataString());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, click(s, R.id.tvAbout)).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("market://details?id=com.cd.statussaver", click(s, R.id.tvRate).getDataString());
        // The share row starts a chooser, so the inner share Intent is read from EXTRA_INTENT.
        // Only the end of its text is checked.
        Intent share = click(s, R.id.tvShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("play.google.com/store/apps/details?id=com.cd.statussaver"));
    }

    @Test
    public void languageChosenInSettingsRebuildsHomeInIt() {
        // Kept as an ActivityController so that the same HomeActivity can later receive the
        // settings result.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.settings).performClick();
        IntentForResult toSettings = shadowOf(home.get()).getNextStartedActivityForResult();
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, toSettings.intent).setup().get();
        s.findViewById(R.id.tvLanguage).performClick();
        IntentForResult toLanguage = shadowOf(s).getNextStartedActivityForResult();
        LanguageActivity l = Robolectric.buildActivity(LanguageActivity.class, toLanguage.intent).setup().get();
        ((RecyclerView) l.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        l.findViewById(R.id.btnNext).performClick();

        // LanguageActivity's result goes to SettingsActivity first, which must then finish. Its
        // own result is then passed on to HomeActivity.
        shadowOf(s).receiveResult(toLanguage.intent, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        assertTrue(s.isFinishing());
        shadowOf(home.get()).receiveResult(toSettings.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        // Idling the main looper lets work posted after the result run before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = home.get().findViewById(R.id.txtDownloadVideoFrom);
        assertEquals("تنزيل الفيديوهات من", title.getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, title.getLayoutDirection());
    }

    @Test
    public void languageListMarksSavedOneAndTapSavesAnother() {
        // Saved as es before the screen is built, so row 3 must start checked and row 0 unchecked.
        prefs.setLanguage("es");
        LanguageActivity l = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = l.findViewById(R.id.recyclerView);
        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(checked(list, 3));
        assertFalse(checked(list, 0));
        // Tapping row 1 must save pt with flag_brazil and move the check from row 3 to row 1.
        // Idling first lets the list rebind.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pt", prefs.getLanguage());
        assertEquals(R.drawable.flag_brazil, prefs.getLanguageImage());
        assertTrue(checked(list, 1));
        assertFalse(checked(list, 3));
    }

    /**
     * Reads the cbSelected CheckBox of a laid-out row. findViewHolderForAdapterPosition gives null
     * for a row that is not laid out.
     */
    private boolean checked(RecyclerView list, int row) {
        return ((CheckBox) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cbSelected)).isChecked();
    }
}
