/*
 * Shows saved media full screen in a ViewPager and lets the user delete or share the page on
 * screen. The activity builds the file list once in onCreate and hands it to SlidingImageAdapter,
 * which calls back through VideoListener when a play icon is tapped. The activity then keeps that
 * page's video view, so a page change can stop playback. Deleting rebuilds the adapter from the
 * shortened list and closes the screen once the list is empty.
 */
package com.cd.statussaver.pager;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cd.statussaver.R;
import com.cd.statussaver.activity.ShareActivity;
import com.cd.statussaver.databinding.ActivityPagerBinding;
import com.cd.statussaver.util.FileUtils;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages through the non-empty files in FileUtils.storageDir, in reverse of listing order, with delete
 * and share for the current page.
 */
public class PagerActivity extends AppCompatActivity implements SlidingImageAdapter.VideoListener {

    private ActivityPagerBinding binding;
    /**
     * Shared with the adapter by reference; the share and delete handlers index it with the
     * pager's current item, so it must stay in the order the pager shows.
     */
    private List<File> videoList;
    private SlidingImageAdapter adapter;
    private Dialog deleteDialog;

    /**
     * Null until the first play tap; after that, the video view of the page most recently started.
     */
    private UniversalVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before inflation so the layout's strings use the saved language.
        Utils.setLocale(this, SharePreferenceUtils.getInstance(this).getLanguage());
        binding = ActivityPagerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        videoList = new ArrayList<>();
        deleteDialog();

        // Page to open first; it is -1 when the extra is absent.
        int position = getIntent().getIntExtra("position", -1);

        // Zero-length files are skipped, and reversing then puts the last listed file on page 0.
        // Example: a listing of a, b and an empty c gives the pages b, a.
        for (File value : FileUtils.storageDir.listFiles()) {
            if (value.length() > 0)
                videoList.add(value);
        }
        Collections.reverse(videoList);

        adapter = new SlidingImageAdapter(this, videoList, this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Before any video has played, videoView is null, and the resulting exception is
                // caught and printed here.
                try {
                    if (videoView.isPlaying()) {
                        videoView.stopPlayback();
                        Log.i("TAG", "stopped");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        binding.delete.setOnClickListener(view -> deleteDialog.show());

        // Shares the current page's file path with ShareActivity under the "path" extra.
        binding.share.setOnClickListener(view -> {
            int position1 = binding.viewPager.getCurrentItem();
            File file = videoList.get(position1);

            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("path", file.getPath());
            startActivity(intent);
        });


    }

    /**
     * Built once in onCreate; the yes handler runs on each confirmation.
     */
    private void deleteDialog() {
        deleteDialog = new Dialog(PagerActivity.this, R.style.Theme_Dialog);
        deleteDialog.setContentView(R.layout.delete_layout);

        deleteDialog.findViewById(R.id.yes).setOnClickListener(view -> {
            int position = binding.viewPager.getCurrentItem();
            // The file is deleted from disk before its entry leaves the list, both at the pager's
            // current index.
            videoList.get(position).delete();
            videoList.remove(position);
            // A fresh adapter is set because SlidingImageAdapter keeps the default item position,
            // which does not refresh existing pages.
            adapter = new SlidingImageAdapter(PagerActivity.this, videoList, PagerActivity.this);
            binding.viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Re-selects the same index, which now holds the next file. With three pages and the
            // third one deleted, index 2 is past the end and the pager shows page 1.
            binding.viewPager.setCurrentItem(position);
            deleteDialog.dismiss();
            if (videoList.size() == 0) {
                finish();
            }
        });

        deleteDialog.findViewById(R.id.no).setOnClickListener(view -> deleteDialog.dismiss());
    }


    @Override
    public void onPlayButtonClick(int position, UniversalVideoView videoView, FrameLayout layout, UniversalMediaController buttons) {

        this.videoView = videoView;
        videoView.setOnCompletionListener(mp -> {

        });
        videoView.setMediaController(buttons);
        // The file path is parsed as a URI with no scheme and played in the tapped page's own
        // video view.
        this.videoView.setVideoURI(Uri.parse(videoList.get(position).getPath()));
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
