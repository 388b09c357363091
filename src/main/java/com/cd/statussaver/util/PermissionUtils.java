/*
 * Picks the storage permission by SDK level, then requests it or checks it for an activity.
 */
package com.cd.statussaver.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static final int RC_READ_PERMISSION = 3;
    /**
     * Computed once at class load: API 29 and below use WRITE_EXTERNAL_STORAGE, later levels use
     * READ_EXTERNAL_STORAGE.
     */
    public static final String STORAGE_PERMISSION = isSdk29OrLess()
            ? Manifest.permission.WRITE_EXTERNAL_STORAGE
            : Manifest.permission.READ_EXTERNAL_STORAGE;

    public static boolean isSdk29OrLess() {
        return (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q);
    }

    /**
     * At exactly API 29 both this and isSdk29OrLess return true.
     */
    public static boolean isSDKGreaterOr29() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
    }

    public static void requestStoragePermission(@NonNull Activity activity) {
        // The result arrives in the activity's onRequestPermissionsResult with request code 3.
        activity.requestPermissions(new String[]{STORAGE_PERMISSION}, RC_READ_PERMISSION);
    }

    public static boolean hasStoragePermission(@NonNull Activity activity) {
        return ContextCompat.checkSelfPermission(activity, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }
}
