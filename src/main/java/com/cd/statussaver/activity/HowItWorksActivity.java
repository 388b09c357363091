/*
 * Shows a four-step guide of screenshots and captions for saving media from one of three apps,
 * chosen by the app name in the launch intent. The saved language is applied as the locale before
 * the layout is inflated, and Arabic switches the layout to right-to-left. The toolbar's up arrow
 * acts like the back button.
 */
package com.cd.statussaver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cd.statussaver.R;
import com.cd.statussaver.databinding.LayoutHowToBinding;
import com.cd.statussaver.util.Constants;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;

import java.util.Locale;

public class HowItWorksActivity extends AppCompatActivity {

    /**
     * Puts the app name under Constants.EXTRA_APP. Only "Facebook", "Instagram" or "Twitter" swap
     * in matching pictures and captions. Any other string keeps the layout's default images and
     * texts.
     */
    public static void start(Context context, String app) {
        context.startActivity(new Intent(context, HowItWorksActivity.class).putExtra(Constants.EXTRA_APP, app));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorOrange));

        String language = SharePreferenceUtils.getInstance(this).getLanguage();
        // The locale is set before inflation so the inflated views pick up strings in the saved
        // language.
        Utils.setLocale(this, language);

        LayoutHowToBinding binding = LayoutHowToBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Arabic is the only language handled here, and there is no else branch, so other
        // languages keep the direction the root view inherits.
        if (language.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        String app = getIntent().getStringExtra(Constants.EXTRA_APP);
        // Matching is case-sensitive, so "instagram" matches no case. Only captions 1 and 4 change
        // per app, and captions 2 and 3 stay as the layout defines them.
        switch (app) {
            case "Facebook":
                binding.imHowto1.setImageResource(R.drawable.fb_1);
                binding.imHowto2.setImageResource(R.drawable.fb_2);
                binding.imHowto3.setImageResource(R.drawable.fb_3);
                binding.imHowto4.setImageResource(R.drawable.fb_4);
                binding.tvHowTo1.setText(R.string.open_facebook);
                binding.tvHowTo4.setText(R.string.open_facebook);
                break;
            case "Instagram":
                binding.imHowto1.setImageResource(R.drawable.insta_1);
                binding.imHowto2.setImageResource(R.drawable.insta_2);
                binding.imHowto3.setImageResource(R.drawable.insta_3);
                binding.imHowto4.setImageResource(R.drawable.insta_4);
                binding.tvHowTo1.setText(R.string.open_instagram);
                binding.tvHowTo4.setText(R.string.open_instagram);
                break;
            case "Twitter":
                binding.imHowto1.setImageResource(R.drawable.twitter_1);
                binding.imHowto2.setImageResource(R.drawable.twitter_2);
                binding.imHowto3.setImageResource(R.drawable.twitter_3);
                binding.imHowto4.setImageResource(R.drawable.twitter_4);
                binding.tvHowTo1.setText(R.string.open_twitter);
                binding.tvHowTo4.setText(R.string.open_twitter);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up pops this screen like back, returning to whichever activity started it.
        onBackPressed();
        return true;
    }
}
