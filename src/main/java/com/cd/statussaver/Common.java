/*
 * Static helpers that check whether a package is installed and open the policy page in a viewer
 * app.
 */
package com.cd.statussaver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Common {

    /** True when the package is installed on this device. */
    public static boolean appInstalledOrNot(String packageName, Context context) {
        try {
            // The lookup succeeds only for an installed package; an unknown one throws
            // NameNotFoundException, which is returned as false.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))));
    }
}
