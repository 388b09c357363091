/*
 * Copies content from a URI into a new timestamped file inside an "All Video Downloader" folder
 * under the public Downloads directory, and opens share choosers. saveFile gets its target from
 * getOutputMediaFile, which creates the folder that getAppFolder names.
 */
package com.cd.statussaver.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

   /**
    * Names the same folder as getAppFolder, but the path is computed once, when the class loads.
    */
   public static File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
         + "/All Video Downloader");

   public static File saveFile(Context context, Uri sourceUri,
                               String extension) throws IOException {
      // The file name is "all_downloader" plus the current milliseconds plus extension. The
      // extension must include its dot, e.g. ".mp4" gives all_downloader123.mp4.
      File destinationFilename = FileUtils.getOutputMediaFile(extension);
      Uri tempUri = Uri.fromFile(destinationFilename);

      try (InputStream inputStream = context.getContentResolver().openInputStream(sourceUri)) {
         // Returns null if the source cannot be opened; try-with-resources closes both streams on
         // success and on exception.
         if (inputStream == null) {
            return null;
         }

         try (OutputStream outputStream = context.getContentResolver().openOutputStream(tempUri)) {
            if (outputStream == null) {
               return null;
            }

            byte[] buffer = new byte[1024];
            int length;
            // Copies 1 KB at a time until read signals the end of the stream.
            while ((length = inputStream.read(buffer)) > 0) {
               outputStream.write(buffer, 0, length);
            }
         }
      }

      return destinationFilename;
   }

   public static File getOutputMediaFile(String extension) {

      File mediaStorageDir = getAppFolder();

      if (!mediaStorageDir.exists()) {
         mediaStorageDir.mkdirs();
      }

      // Two calls in the same millisecond with the same extension produce the same path.
      String timeStamp = "all_downloader" + System.currentTimeMillis();
      return new File(mediaStorageDir.getPath() + File.separator + timeStamp + extension);
   }

   public static File getAppFolder() {
      return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/All Video Downloader");
   }

   /**
    * Shares the URI as given; type is the MIME type shown to receiving apps, which get read access
    * through the flag.
    */
   public static void shareFile(Context ctx, Uri uri, String type) {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      intent.setType(type);
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      ctx.startActivity(Intent.createChooser(intent, "Share File"));
   }

   public static void shareFile(Context ctx, File file, String type) {
      Intent shareIntent = new Intent();

      // FileProvider turns the file into a content URI under this fixed authority. getUriForFile
      // throws IllegalArgumentException for a file outside the provider's configured paths.
      Uri uri = FileProvider.getUriForFile(
              ctx,
              "com.bestvideodownloader.mp4videodownloader.provider",
              file);

      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      shareIntent.setType(type);
      shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      ctx.startActivity(Intent.createChooser(shareIntent, "Share File"));
   }
}
