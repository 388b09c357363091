/*
 * Settings screen that applies the stored language and layout direction, then attaches a
 * ClickHandler that the layout's bindings call. The handler opens language selection, the policy,
 * the about screen and the store listing, or shows a share chooser. Callers launch it through
 * start, which asks for a result under request code 666. When a result with request code 555 and
 * RESULT_OK returns here, the screen passes RESULT_OK with EXTRA_SHOULD_RESTART set to true back
 * to its caller and finishes.
 */
package com.cd.statussaver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cd.statussaver.Common;
import com.cd.statussaver.R;
import com.cd.statussaver.databinding.ActivitySettingsBinding;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {

    private Context context;
    /**
     * Both fields hold this activity; the inner ClickHandler uses them where it needs a Context or
     * the activity itself.
     */
    private SettingsActivity activity;

    /**
     * Key of the result extra; it is only ever put as true, and only after a returned 555 result.
     */
    public static final String EXTRA_SHOULD_RESTART = "EXTRA_SHOULD_RESTART";

    public static void start(Activity activity) {
        // The caller must match 666 in its own onActivityResult to read EXTRA_SHOULD_RESTART.
        activity.startActivityForResult(new Intent(activity, SettingsActivity.class), 666);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorWhatsApp));
        String language = SharePreferenceUtils.getInstance(context).getLanguage();
        // The locale is set before inflation so that the layout's strings use the stored language.
        Utils.setLocale(context, language);

        ActivitySettingsBinding b = ActivitySettingsBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());
        // The layout's click bindings call the methods of this handler.
        b.setHandler(new ClickHandler());

        setSupportActionBar(b.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        //set Layout Direction
        if (language.equals(new Locale("ar").getLanguage()))
            b.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            b.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }


    /**
     * Builds a plain-text ACTION_SEND whose text carries a store link made from this package name,
     * then lets the user choose the receiving app from a chooser.
     */
    private void shareAppLink() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String content = "All Video Downloader : \n " + appLink;
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        sendIntent.setType("text/plain");//SET CONTENT TYPE
        startActivity(Intent.createChooser(sendIntent, "share via"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves this screen open without setting a
        // result.
        if (requestCode == 555 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SHOULD_RESTART, true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back, so it returns to the caller without setting a result.
        onBackPressed();
        return true;
    }

    public class ClickHandler {
        public void onLanguage() {
            // Only a later result with request code 555 and RESULT_OK in onActivityResult turns
            // into the restart signal.
            LanguageActivity.start(activity);
        }

        public void onPrivacy() {
            Common.showPolicy(context);

        }

        public void onAbout() {
            startActivity(new Intent(context, AboutUsActivity.class));
        }

        public void onRate() {
            // Opens the store listing through a market: URI keyed by this package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }

        public void onShare() {
            shareAppLink();
        }
    }
}
