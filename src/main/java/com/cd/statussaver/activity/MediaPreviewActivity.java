/*
 * Previews one status as an image or a video and lets the user save or share it. mediaFormat 0
 * means image and any other value means video. When PermissionUtils.isSDKGreaterOr29() is true,
 * path is parsed as a URI string, otherwise it is used as a file path. Save copies through
 * FileUtils.saveFile, asking for storage permission first if needed and finishing from the
 * permission callback, then registers the copy with MediaStore. Share hands the same source to
 * FileUtils.shareFile.
 */
package com.cd.statussaver.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cd.statussaver.R;
import com.cd.statussaver.databinding.ActivityMediaPreviewBinding;
import com.cd.statussaver.util.Constants;
import com.cd.statussaver.util.FileUtils;
import com.cd.statussaver.util.PermissionUtils;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class MediaPreviewActivity extends AppCompatActivity {

    private Activity activity;
    private Context context;

    /**
     * Its form follows the isSDKGreaterOr29 split: passed to Uri.parse when true, treated as a
     * file path when false. Every use below keeps that split.
     */
    private String path;
    /**
     * Defaults to 0, meaning image, when the extra is absent.
     */
    private int mediaFormat;

    public static void start(Context context, int format, String path) {
        context.startActivity(new Intent(context, MediaPreviewActivity.class)
                .putExtra(Constants.EXTRA_MEDIA_FORMAT, format)
                .putExtra(Constants.EXTRA_URI_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;

        String language = SharePreferenceUtils.getInstance(this).getLanguage();
        Utils.setLocale(context, language);
        ActivityMediaPreviewBinding binding = ActivityMediaPreviewBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Urdu and Arabic both get a right-to-left layout, and all other languages get
        // left-to-right.
        if (language.equals(new Locale("ur").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (language.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        binding.setHandler(new ClickHandler());

        path = getIntent().getStringExtra(Constants.EXTRA_URI_PATH);
        mediaFormat = getIntent().getIntExtra(Constants.EXTRA_MEDIA_FORMAT, 0);

        // Image mode loads the picture with Glide and hides the video player.
        if (mediaFormat == 0) {
            if (PermissionUtils.isSDKGreaterOr29()) {
                Glide.with(context).load(Uri.parse(path)).into(binding.image);
            } else {
                Glide.with(context).load(path).into(binding.image);
            }
            binding.videoPlayer.setVisibility(View.GONE);
        } else {
            binding.image.setVisibility(View.GONE);
            // Video mode hides the image and attaches the layout's media controller before
            // playback starts right away.
            binding.videoView.setMediaController(binding.mediaController);

            if (PermissionUtils.isSDKGreaterOr29()) {
                binding.videoView.setVideoURI(Uri.parse(path));
            } else {
                File file = new File(path);
                binding.videoView.setVideoURI(Uri.fromFile(file));
            }
            binding.videoView.start();
        }

        binding.btnBack.setOnClickListener(view -> finish());
    }


    /**
     * Inserts a row describing the saved copy so it appears in the gallery. On the
     * isSDKGreaterOr29 branch only the data path and MIME type are set. The other branch also sets
     * title, date taken, bucket id and bucket name.
     */
    private void addFileToGallery(File file) {
        ContentValues values = new ContentValues();
        if (PermissionUtils.isSDKGreaterOr29()) {
            if (mediaFormat == 0) {
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            } else {
                values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Audio.Media.MIME_TYPE, "video/mp4");
            }
        } else {
            // The bucket id is the hash of the full path lowercased with Locale.US, so "/x/A.jpg"
            // and "/x/a.jpg" get the same id.
            int hashCodeResult = file.toString().toLowerCase(Locale.US).hashCode();

            if (mediaFormat == 0) {
                values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.BUCKET_ID, hashCodeResult);
                values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getName().toLowerCase(Locale.US));
                values.put("_data", file.getAbsolutePath());

            } else {
                values.put(MediaStore.Video.Media.TITLE, getString(R.string.app_name));
                values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Video.VideoColumns.BUCKET_ID, hashCodeResult);
                values.put(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, file.getName().toLowerCase(Locale.US));
                values.put(MediaStore.Video.VideoColumns.DATA, file.getAbsolutePath());
            }
        }
        // The target collection follows mediaFormat, not the copied file's extension.
        if (mediaFormat == 0)
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        else
            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Saves only for the storage permission request with the first permission granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty results
        if (requestCode == PermissionUtils.RC_READ_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveFile();
        }
    }

    private void saveFile() {
        // The extension handed to saveFile is ".jpg" for images and ".mp4" otherwise.
        String mime = mediaFormat == 0 ? ".jpg" : ".mp4";
        try {
            File file;
            if (PermissionUtils.isSDKGreaterOr29())
                file = FileUtils.saveFile(context, Uri.parse(path), mime);
            else
                file = FileUtils.saveFile(context, Uri.fromFile(new File(path)), mime);
            // A null file and an IOException both end in the not-saved toast; only a non-null file
            // gets a gallery row.
            if (file != null) {
                addFileToGallery(file);
                showToast(getString(R.string.file_saved));
            } else {
                showToast(getString(R.string.error_image_not_saved));
            }
        } catch (IOException e) {
            showToast(getString(R.string.error_image_not_saved));
            e.printStackTrace();
        }
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public class ClickHandler {
        public void onSave() {
            // Without permission only the request is made, and onRequestPermissionsResult calls
            // saveFile later if it is granted.
            if (PermissionUtils.hasStoragePermission(activity)) {
                saveFile();
            } else {
                PermissionUtils.requestStoragePermission(activity);
            }
        }

        public void onShare() {
            // Wildcard MIME types are used. Below the SDK 29 split the File overload of shareFile
            // is used instead of a Uri.
            String mime = mediaFormat == 0 ? "image/*" : "video/*";
            if (PermissionUtils.isSDKGreaterOr29())
                FileUtils.shareFile(context, Uri.parse(path), mime);
            else
                FileUtils.shareFile(context, new File(path), mime);
        }

    }

}
