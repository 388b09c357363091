/*
 * Shows the installed version name on the about screen, in the language saved in preferences.
 */
package com.cd.statussaver.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cd.statussaver.R;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;

/**
 * Shows the app's name and version.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that its effect is in place when the layout's strings are
        // inflated.
        Utils.setLocale(this, SharePreferenceUtils.getInstance(this).getLanguage());
        setContentView(R.layout.activity_about_us);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.version, version));
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup throws, only the trace is printed and the label keeps its text from
            // the layout.
            e.printStackTrace();
        }
    }
}
