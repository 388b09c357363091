/*
 * Static helpers handle several jobs: switching the app locale, short toasts, creating the
 * download folder, showing one shared progress dialog, handing URLs to DownloadManager, and
 * formatting durations. Only isNetworkAvailable needs an instance, because it uses the stored
 * context. The progress dialog field is shared by all callers. showProgressDialog replaces any
 * dialog that is already showing, and hideProgressDialog clears it.
 */
package com.cd.statussaver.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

public class Utils {

    /**
     * The app folder inside the public Downloads folder, as DownloadManager destinations take it.
     */
    public static final String StoragePath = "All Video Downloader/";

    /**
     * Both paths are built once, when the class loads, from whatever external storage directory is
     * reported at that moment.
     */
    public static final File whatsAppStatusFolder = new File(Environment.getExternalStorageDirectory()
            + "/WhatsApp/Media/.Statuses");
    public static final File waBusinessStatusFolder = new File(Environment.getExternalStorageDirectory()
            + "/WhatsApp Business/Media/.Statuses");

    /**
     * At most one dialog is tracked. A dialog that was shown and then replaced without being
     * dismissed would no longer be reachable through this field.
     */
    private static ProgressDialog progressDialog;

    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // Locale.setDefault changes the default for the whole process, so formatting that relies
        // on the default locale also follows the chosen language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void setToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void createFileFolder() {
        if (!FileUtils.storageDir.exists()) {
            FileUtils.storageDir.mkdirs();
        }
    }

    public static void showProgressDialog(Activity activity) {
        // Dismissing first means a second call replaces the visible dialog instead of leaving the
        // earlier one on screen.
        hideProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so a later hide call does
        // nothing.
        progressDialog = null;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Hands the URL to the system DownloadManager, saving it as fileName in the given folder of the
     * public Downloads folder.
     */
    public static void startDownload(String url, String path, Context context, String fileName) {
        // Makes sure the app's download folder exists before DownloadManager is asked to write
        // into external storage.
        createFileFolder();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // path and fileName are joined as-is. For example, StoragePath with "clip.mp4" gives "All
        // Video Downloader/clip.mp4" under Downloads, so path must end with a slash.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, path + fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    /** 65000 gives "01:05"; an hour or more adds the hours, "1:01:05". */
    public static String getFormattedMillis(long millis) {
        // Integer division truncates, so 1999 ms shows as "00:01". 3661000 ms gives 3661 s and 1
        // hour, and 3661 / 60 % 60 = 1, so the result is "1:01:01".
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
