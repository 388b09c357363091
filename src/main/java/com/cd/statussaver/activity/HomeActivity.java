/*
 * Entry screen that sends the user to PermissionActivity when storage access is missing. Otherwise
 * it shows the home cards, whose clicks go through ClickHandler to the feature screens. On first
 * creation, a text shared to the app is routed by the link it holds to the Instagram or Twitter
 * screen. When Settings returns with a restart flag, the activity is recreated in the saved
 * language.
 */
package com.cd.statussaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cd.statussaver.R;
import com.cd.statussaver.databinding.ContentHomeBinding;
import com.cd.statussaver.util.PermissionUtils;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;

import java.util.Locale;

/**
 * The launcher: without the storage permission it hands over to PermissionActivity; otherwise it
 * shows the home cards, and a link shared to the app opens the screen of its site.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PermissionUtils.hasStoragePermission(this)) {
            startActivity(new Intent(this, PermissionActivity.class));
            // Finishing and returning here stops the rest of onCreate from running, so no layout
            // is built without the permission.
            finish();
            return;
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorOrange));

        String language = SharePreferenceUtils.getInstance(this).getLanguage();
        Utils.setLocale(this, language);

        ContentHomeBinding binding = DataBindingUtil.setContentView(this, R.layout.content_home);
        binding.setHandler(new ClickHandler());

        // Direction follows the saved language: Arabic is right-to-left, and every other language
        // is left-to-right.
        if (language.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Runs only on first creation. After a rotation or recreate the saved state is non-null,
        // so the same shared link is not opened again.
        if (savedInstanceState == null) {
            openSharedLink(getIntent());
        }
    }

    private void openSharedLink(Intent intent) {
        // Only plain-text shares are handled; any other launch intent, including the normal
        // launcher one, returns here.
        if (!Intent.ACTION_SEND.equals(intent.getAction()) || !"text/plain".equals(intent.getType())) {
            return;
        }
        String link = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (link == null) {
            return;
        }
        // Matching is by substring and Instagram is checked first. A text naming both sites opens
        // the Instagram screen, and a text naming neither opens nothing.
        if (link.contains("instagram.com")) {
            startActivity(new Intent(this, InstagramActivity.class).putExtra("CopyIntent", link));
        } else if (link.contains("twitter.com")) {
            startActivity(new Intent(this, TwitterActivity.class).putExtra("CopyIntent", link));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings reports a language change so that home is built again in that language.
        if (requestCode == 666 && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra(SettingsActivity.EXTRA_SHOULD_RESTART, false)) {
            recreate();
        }
    }

    /**
     * Set on the layout through binding.setHandler. Twitter and Instagram get an empty CopyIntent
     * here, while a shared link passes its text.
     */
    public class ClickHandler {
        public void onFacebook() {
            HowItWorksActivity.start(HomeActivity.this, "Facebook");
        }

        public void onTwitter() {
            startActivity(new Intent(HomeActivity.this, TwitterActivity.class).putExtra("CopyIntent", ""));
        }

        public void onInstagram() {
            startActivity(new Intent(HomeActivity.this, InstagramActivity.class).putExtra("CopyIntent", ""));
        }

        public void onWhatsapp() {
            StatusSelectionActivity.start(HomeActivity.this);
        }

        public void onDownloads() {
            startActivity(new Intent(HomeActivity.this, DownloadsActivity.class));
        }

        public void onSettings() {
            SettingsActivity.start(HomeActivity.this);
        }
    }
}
