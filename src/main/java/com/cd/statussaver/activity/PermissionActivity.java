/*
 * Shows a screen that asks for storage permission in the stored language, and tapping its done
 * button starts the request through PermissionUtils. The answer comes back to
 * onRequestPermissionsResult. If the permission is granted, the screen opens LanguageActivity and
 * finishes. If it is refused, one of two dialogs appears, chosen by whether the system would still
 * show its rationale: one asks again, and the other leads to this app's system details page
 * through openSettings.
 */
package com.cd.statussaver.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.cd.statussaver.R;
import com.cd.statussaver.databinding.ActivityPermissionBinding;
import com.cd.statussaver.util.PermissionUtils;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;

import java.util.Locale;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Refers to this same instance so that dialog callbacks can pass the activity explicitly; it
     * is set in onCreate before any click can fire.
     */
    private PermissionActivity mCurrentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set language
        String language = SharePreferenceUtils.getInstance(this).getLanguage();
        // The locale is applied before the layout is inflated so that its strings resolve in the
        // chosen language.
        Utils.setLocale(this, language);

        ActivityPermissionBinding b = ActivityPermissionBinding.inflate(LayoutInflater.from(this));
        setContentView(b.getRoot());
        mCurrentActivity = this;

        //set Layout Direction
        if (language.equals(new Locale("ar").getLanguage()))
            b.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            b.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // The tap only starts the request; the outcome arrives later in
        // onRequestPermissionsResult.
        b.done.setOnClickListener(view -> PermissionUtils.requestStoragePermission(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage permission request is handled here; other results are ignored.
        if (requestCode == PermissionUtils.RC_READ_PERMISSION) {
            // Checks the current permission state rather than grantResults, so a request that
            // returns an empty results array also lands in the refused branch.
            if (!PermissionUtils.hasStoragePermission(this)) {
                // A true result means the user refused without choosing never ask again, so the
                // system prompt can still appear. A false result after a refusal is treated as a
                // permanent refusal.
                if (ActivityCompat.shouldShowRequestPermissionRationale(mCurrentActivity, PermissionUtils.STORAGE_PERMISSION))
                    showPermissionDeniedDialog();
                else
                    showNeverAskDialog();
            } else {
                startActivity(new Intent(this, LanguageActivity.class));
                // Finishing removes this screen from the back stack, so back from LanguageActivity
                // does not return here.
                finish();
            }
        }
    }


    /**
     * Offers a retry: Allow requests the permission again, and that result comes back to
     * onRequestPermissionsResult, so the user can repeat until granted or cancel.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setMessage(getString(R.string.you_have_denied_permission));

        mBuilder.setPositiveButton(getString(R.string.allow), (dialog, id) -> {
            PermissionUtils.requestStoragePermission(this);
        });
        mBuilder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.dismiss());
        mBuilder.show();
    }


    /**
     * Used when the system prompt will no longer appear, so the only way left to grant access is
     * the app's settings page.
     */
    private void showNeverAskDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setMessage(getString(R.string.you_have_selected_never_ask));

        mBuilder.setPositiveButton(getString(R.string.settings), (dialog, id) -> {
            openSettings(mCurrentActivity);
        });
        mBuilder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.dismiss());
        mBuilder.show();
    }

    /**
     * ACTION_APPLICATION_DETAILS_SETTINGS needs a package: URI carrying this app's package name to
     * open the right details page. The method is static, so it needs only an Activity to start
     * from.
     */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

}
