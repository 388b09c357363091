/*
 * Lets the user pick the app language from a list supplied by LanguageAdapter, with the saved
 * language applied to this screen before inflation. Next either opens HomeActivity on the first
 * run and clears the first-run flag, or returns RESULT_OK to the caller. Back and up both return
 * RESULT_CANCELED. Arabic gets a right-to-left layout and every other language left-to-right.
 */
package com.cd.statussaver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cd.statussaver.R;
import com.cd.statussaver.adapter.LanguageAdapter;
import com.cd.statussaver.databinding.ActivityLanguageBinding;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;

import java.util.Locale;

public class LanguageActivity extends AppCompatActivity {

    /**
     * Request code 555 lets the calling activity recognise this result in onActivityResult.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LanguageActivity.class), 555);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = SharePreferenceUtils.getInstance(this).getLanguage();
        Utils.setLocale(this, language);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorOrange));
        ActivityLanguageBinding binding = ActivityLanguageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Direction is set explicitly both ways, so returning from Arabic to another language also
        // resets it.
        if (language.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        LanguageAdapter languageAdapter = new LanguageAdapter(this);
        binding.recyclerView.setAdapter(languageAdapter);
        binding.btnNext.setOnClickListener(view -> {
            // On the first run there is no result to return, so HomeActivity is opened and the
            // flag cleared; later visits take the RESULT_OK branch instead. The screen finishes
            // either way.
            if (SharePreferenceUtils.getInstance(this).getFirstRun()) {
                startActivity(new Intent(this, HomeActivity.class));
                SharePreferenceUtils.getInstance(this).setFirstRun(false);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED, unlike the RESULT_OK that Next gives after the first run.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        setResult(RESULT_CANCELED);
        finish();
        return true;
    }
}
