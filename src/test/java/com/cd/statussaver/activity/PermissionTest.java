/*
 * Checks PermissionActivity's storage flow. Tapping done requests
 * PermissionUtils.STORAGE_PERMISSION. A grant starts LanguageActivity and finishes the screen. A
 * denial shows a dialog whose message depends on the rationale flag. No system dialog runs, so
 * results are delivered by calling onRequestPermissionsResult directly with the request code
 * Robolectric recorded.
 */
package com.cd.statussaver.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cd.statussaver.R;
import com.cd.statussaver.util.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] storage = {PermissionUtils.STORAGE_PERMISSION};

    /**
     * Builds a new screen, taps done, and asserts that exactly the storage permission was
     * requested.
     */
    private PermissionActivity clickDone() {
        PermissionActivity a = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        a.findViewById(R.id.done).performClick();
        assertArrayEquals(storage, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        return a;
    }

    /**
     * Sets the rationale flag the package manager reports, delivers a denial, and checks the
     * newest dialog's message against the given string. It then presses the positive button and
     * idles the main looper, so that work posted by the click runs before the caller inspects the
     * outcome.
     */
    private AlertDialog deny(PermissionActivity a, boolean rationale, int message) {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], rationale);
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, storage, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(message), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void doneRequestsStorageAndGrantOpensLanguage() {
        PermissionActivity a = clickDone();
        // Granted in the shadow application before the result is delivered, so the recorded
        // permission state matches the grant being reported.
        shadowOf(app).grantPermissions(storage);
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(LanguageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void denialShowsAskAgainOrSettingsDialog() {
        PermissionActivity a = clickDone();
        PermissionsRequest first = shadowOf(a).getLastRequestedPermission();
        deny(a, true, R.string.you_have_denied_permission);
        // With rationale on, the positive button asks again, so a new PermissionsRequest replaces
        // the first one.
        assertNotSame(first, shadowOf(a).getLastRequestedPermission());

        // With rationale off, the dialog reports never-ask, and its positive button opens this
        // package's app details settings page.
        deny(a, false, R.string.you_have_selected_never_ask);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.cd.statussaver", settings.getDataString());
    }
}
