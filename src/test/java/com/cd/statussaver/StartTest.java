/*
 * Follows the first-run path from start to finish in one test. It sets the first-run flag, checks
 * that the launcher activity finishes itself and opens the permission screen, grants storage
 * there, and checks that the language screen follows. It then checks that the language screen's
 * next button leads home and clears the flag. A second launch with the same intent must then stay
 * on the home screen. Each activity is built from the intent the previous one started, so the
 * steps must run in this order.
 */
package com.cd.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.cd.statussaver.activity.HomeActivity;
import com.cd.statussaver.activity.LanguageActivity;
import com.cd.statussaver.activity.PermissionActivity;
import com.cd.statussaver.util.PermissionUtils;
import com.cd.statussaver.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGoesThroughPermissionAndLanguageToHomeAndLaterStartsOpenHome() {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is set explicitly so the test does not depend on stored preferences from other
        // tests.
        SharePreferenceUtils.getInstance(app).setFirstRun(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent comes from the manifest, so this check pins HomeActivity as the
        // launcher.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // On first run, home finishes at once instead of showing its content.
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
        // Clicking done must request exactly the storage permission; the shadow records that
        // request.
        permission.findViewById(R.id.done).performClick();
        assertEquals(PermissionUtils.STORAGE_PERMISSION, shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(PermissionUtils.STORAGE_PERMISSION);
        // The permission is granted in the shadow first, and then the result callback is called by
        // the test itself, because the request is only recorded and no result is delivered.
        permission.onRequestPermissionsResult(PermissionUtils.RC_READ_PERMISSION,
                new String[]{PermissionUtils.STORAGE_PERMISSION}, new int[]{PackageManager.PERMISSION_GRANTED});
        next = shadowOf(permission).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        language.findViewById(R.id.btnNext).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        // Pressing next on the language screen is what clears the first-run flag.
        assertFalse(SharePreferenceUtils.getInstance(app).getFirstRun());

        // The same launch intent now yields a home screen that stays open and shows one of its
        // main views.
        home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertFalse(home.isFinishing());
        assertTrue(home.findViewById(R.id.facebook).isShown());
    }
}
