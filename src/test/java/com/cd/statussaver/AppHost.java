/*
 * Runs the app inside Robolectric as one long test. run applies each system property to the
 * emulated device before building the launch intent, so the first screen already starts with that
 * setup. It then clicks through the app, using follow to move to any screen an action starts and
 * show to print and save the current screen or dialog. settle lets background work finish between
 * steps. The step counter is the only state shared across steps; it numbers the saved images in
 * the order they were taken.
 */
package com.cd.statussaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.cd.statussaver.activity.StatusDocs;
import com.cd.statussaver.api.CommonClassForAPI;
import com.cd.statussaver.util.Constants;
import com.cd.statussaver.util.FileUtils;
import com.cd.statussaver.util.PermissionUtils;
import com.cd.statussaver.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import remote.MediaServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The app's host for README's start command: starts the launcher activity that the manifest
 * declares, follows the screens it opens, clicks the views named in -Dapp.clicks (id names, comma
 * separated; "recyclerView#2" clicks that item), and after each step prints the screen with its
 * texts and writes it to target/screens as a PNG. -Dapp.grant=true grants the storage permission;
 * -Dapp.clipboard puts a text on the clipboard; -Dapp.media serves that folder with the stand-in
 * of the remote APIs (stubs/remote) and points the app at it; -Dapp.downloads copies that
 * folder's files into the app's download folder; -Dapp.statuses=<dir>/Media installs WhatsApp and
 * grants that folder, whose .Statuses the status tabs list; the downloads handed to the system
 * DownloadManager are printed at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    /**
     * Incremented in show before each PNG is named, so the files are numbered 1, 2, 3 in the order
     * the screens were shown.
     */
    private int step;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean is true only when the property equals "true" ignoring case; when it
        // is absent, no permission is granted.
        if (Boolean.getBoolean("app.grant")) {
            shadowOf(app).grantPermissions(PermissionUtils.STORAGE_PERMISSION);
        }
        if (System.getProperty("app.clipboard") != null) {
            ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("link", System.getProperty("app.clipboard")));
        }
        if (System.getProperty("app.media") != null) {
            // The media server's base URL is stored under the property the API class reads, before
            // any activity exists.
            System.setProperty(CommonClassForAPI.BASE_PROPERTY, MediaServer.start(new File(System.getProperty("app.media"))).baseUrl());
        }
        // As on a device, the public Downloads folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(FileUtils.storageDir.getParentFile().getParentFile().toPath());
        if (System.getProperty("app.downloads") != null) {
            FileUtils.storageDir.mkdirs();
            // app.downloads must name an existing directory, because listFiles returns null
            // otherwise. Files.copy also throws if a file of the same name is already in the
            // download folder.
            for (File file : new File(System.getProperty("app.downloads")).listFiles()) {
                Files.copy(file.toPath(), new File(FileUtils.storageDir, file.getName()).toPath());
            }
        }
        if (System.getProperty("app.statuses") != null) {
            // For a value such as /tmp/wa/Media, /tmp/wa is registered and the tree URI gets
            // document id "primary:Media".
            File media = new File(System.getProperty("app.statuses")).getAbsoluteFile();
            StatusDocs.register(media.getParentFile());
            PackageInfo whatsApp = new PackageInfo();
            whatsApp.packageName = Constants.WHATSAPP_PACKAGE;
            // The package is installed with only its name set, which is enough for the package
            // manager to report it as present.
            shadowOf(app.getPackageManager()).installPackage(whatsApp);
            SharePreferenceUtils.getInstance(app).setIsWhatsAppStatusPermissionAllowed(true);
            SharePreferenceUtils.getInstance(app).setWhatsAppStatusPath(
                    DocumentsContract.buildTreeDocumentUri(StatusDocs.AUTHORITY, "primary:" + media.getName()).toString());
        }
        // The launcher activity comes from the manifest's launcher entry, not from a class named
        // here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = follow(start(launch));
        show(activity);
        // With the default "", split yields one empty entry, which the isEmpty check skips.
        // "btnNext,recyclerView#2" clicks btnNext, then item 2 of recyclerView.
        for (String click : System.getProperty("app.clicks", "").split(",")) {
            if (click.isEmpty()) continue;
            String[] parts = click.split("#");
            // The id name is resolved at run time in the app's own package, and the lookup prefers
            // a visible dialog, through find.
            View view = find(activity, app.getResources().getIdentifier(parts[0], "id", app.getPackageName()));
            if (view == null) throw new IllegalStateException("No view " + click + " on " + activity.getLocalClassName());
            if (parts.length > 1) {
                // The list is measured and laid out at 1080 by 1920 so it creates view holders.
                // Without a layout pass, findViewHolderForAdapterPosition returns null, and so
                // does an item that lies outside that area.
                RecyclerView list = (RecyclerView) view;
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                view = list.findViewHolderForAdapterPosition(Integer.parseInt(parts[1])).itemView;
            }
            System.out.println("click " + click);
            // The toast record is reset so the toast printed afterwards can only come from this
            // click.
            ShadowToast.reset();
            view.performClick();
            settle();
            if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            // A click may start further screens, and those are followed before the screen is
            // shown.
            activity = follow(activity);
            show(activity);
        }
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow keeps every request passed to enqueue, so this loop lists all downloads
        // started during the run.
        for (int i = 0; i < shadowOf(downloads).getRequestCount(); i++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(i));
            System.out.println("download: " + request.getUri() + " -> " + request.getDestination());
        }
    }

    private Activity start(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the component names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets background work (API calls, image loading) finish and reach the main thread. */
    private void settle() throws InterruptedException {
        // Twenty rounds of 50 ms give background threads about a second of real time, and each
        // idle runs what they have posted to the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Goes on to each screen that the current one starts. */
    private Activity follow(Activity activity) throws Exception {
        Intent next;
        // Screens are chained until none is started. An intent without a component, such as an
        // implicit one, cannot be built here, so the chain stops and the intent is printed.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("started outside the app: " + next);
                break;
            }
            activity = start(next);
        }
        return activity;
    }

    private View find(Activity activity, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog wins only if it contains the id; otherwise the activity's view
        // hierarchy is searched.
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        return activity.findViewById(id);
    }

    private void show(Activity activity) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // When a dialog is showing, its window is drawn and printed instead of the activity.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        // Comparing root with the activity's decor view tells which of the two was picked.
        System.out.println("screen: " + activity.getLocalClassName() + (root == activity.getWindow().getDecorView() ? "" : " (dialog)"));
        printTexts(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        // The width is fixed at 720 px, which is the 360dp of the configured qualifiers at the
        // xhdpi factor of 2. The height can grow up to 1280 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // The height is clamped to at least 1 because createBitmap rejects a zero height, which an
        // empty root would otherwise produce.
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter is pre-incremented, so the first image is named like "1-HomeActivity.png".
        File png = new File(dir, (++step) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + png);
    }

    private void printTexts(View view) {
        // A view that is invisible or gone is skipped together with all its children, so the texts
        // printed match what is on screen.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
