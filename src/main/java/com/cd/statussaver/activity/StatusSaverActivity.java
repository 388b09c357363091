/*
 * Shows status media for one app chosen by the caller, in two tabs: images and videos. start puts
 * the app identifier under Constants.EXTRA_APP, and onCreate reads it into app before initTabs
 * builds the pager. The adapter passes each page position, together with app, to
 * MediaFragment.getInstance, while TabLayoutMediator labels the tabs from the titles array.
 * Language comes from stored preferences, and Urdu and Arabic get a right-to-left layout.
 */
package com.cd.statussaver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cd.statussaver.R;
import com.cd.statussaver.databinding.ActivityStausSaverBinding;
import com.cd.statussaver.fragment.MediaFragment;
import com.cd.statussaver.util.Constants;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Locale;

public class StatusSaverActivity extends AppCompatActivity {

    /**
     * Kept as a field because initTabs reads the view pager and tabs from it after onCreate has
     * inflated it.
     */
    private ActivityStausSaverBinding binding;
    private Activity activity;
    /**
     * The source app's identifier from the launching intent; it is null if the activity was
     * started without EXTRA_APP.
     */
    private String app;

    public static void start(Context context, String app) {
        context.startActivity(new Intent(context, StatusSaverActivity.class)
                .putExtra(Constants.EXTRA_APP, app));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorWhatsApp));
        String language = SharePreferenceUtils.getInstance(this).getLanguage();
        // The locale is applied before inflation so that the tab titles and layout strings use the
        // stored language.
        Utils.setLocale(this, language);

        binding = ActivityStausSaverBinding.inflate(LayoutInflater.from(this));

        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        //set Layout Direction
        if (language.equals(new Locale("ur").getLanguage()) || language.equals(new Locale("ar").getLanguage()))
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Must run before initTabs, because the adapter reads app whenever it creates a page
        // fragment.
        app = getIntent().getStringExtra(Constants.EXTRA_APP);
        initTabs();
    }


    private void initTabs() {

        // The tab at position p is labelled titles[p], so this order must match the page each
        // position shows: 0 for images, 1 for videos.
        String[] titles = new String[]{getString(R.string.images), getString(R.string.videos)};
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter((FragmentActivity) activity);
        binding.viewPager.setAdapter(viewPagerAdapter);

        // attach keeps tab selection and page swipes in step; the lambda runs once per tab, so
        // position 1 gets titles[1], the videos label.
        new TabLayoutMediator(binding.tabs, binding.viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * An inner, non-static class, so that createFragment can read app from the enclosing activity.
     */
    private class ViewPagerAdapter extends FragmentStateAdapter {

        public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            // Builds a new fragment for page 0 or 1. FragmentStateAdapter may call this again for
            // a position after that page's fragment has been destroyed.
            return MediaFragment.getInstance(position, app);
        }

        @Override
        public int getItemCount() {

            // Must equal titles.length; a count above two would make the mediator lambda index
            // past the end of titles.
            return 2;
        }

    }

}
