/*
 * Shows the app's saved files in a grid and opens a tapped file in PagerActivity by its position.
 * onCreate sets up the toolbar, the layout direction and the list view. onResume rebuilds the list
 * from the storage folder, so it shows files added or removed while the screen was away.
 */
package com.cd.statussaver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cd.statussaver.R;
import com.cd.statussaver.adapter.DownloadAdapter;
import com.cd.statussaver.pager.PagerActivity;
import com.cd.statussaver.util.FileUtils;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Grid of the downloaded files, in the order PagerActivity pages them: the non-empty files of the
 * app folder, reversed.
 */
public class DownloadsActivity extends AppCompatActivity {

    /**
     * Found in onCreate and given a new adapter on each onResume.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = SharePreferenceUtils.getInstance(this).getLanguage();
        Utils.setLocale(this, language);
        setContentView(R.layout.activity_downloads);

        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The saved code is compared with the code Locale gives for Arabic, and only on a match is
        // the whole window turned right-to-left.
        if (language.equals(new Locale("ar").getLanguage())) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listed again on each return, so files deleted in the pager are gone.
        Utils.createFileFolder();
        List<File> files = new ArrayList<>();
        for (File file : FileUtils.storageDir.listFiles()) {
            // Zero-byte files are left out, so the positions handed to PagerActivity count only
            // the files that were kept.
            if (file.length() > 0)
                files.add(file);
        }
        Collections.reverse(files);
        // The adapter reports the tapped position, which is passed on as the "position" extra.
        recyclerView.setAdapter(new DownloadAdapter(this, files, position ->
                startActivity(new Intent(this, PagerActivity.class).putExtra("position", position))));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, and returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
