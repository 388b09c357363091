package com.cd.statussaver.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cd.statussaver.util.FileUtils;

import java.io.File;

/**
 * Shares the file in the "path" extra, as a video when its name holds ".mp4", then closes.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getIntent().getStringExtra("path"));
        FileUtils.shareFile(this, file, file.getName().contains(".mp4") ? "video/*" : "image/*");
        finish();
    }
}
