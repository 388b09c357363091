/*
 * Runs the status flow from StatusSelectionActivity, through the document-tree picker and
 * StatusSaverActivity's tabs, to MediaPreviewActivity's save and share. StatusDocs serves a
 * temporary folder as the storage documents. setUp creates Media/.Statuses there, registers it,
 * and resets the saved language, folder-permission flag and status path. tearDown empties
 * FileUtils.getAppFolder so saved files do not carry over. The helpers follow the app's order:
 * selection installs packages and builds the selection screen, picker or saver taps the WhatsApp
 * card, tab waits for a page to load, and tap opens a preview from a row.
 */
package com.cd.statussaver.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cd.statussaver.R;
import com.cd.statussaver.util.FileUtils;
import com.cd.statussaver.util.PermissionUtils;
import com.cd.statussaver.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tree URI for id primary:Media, which StatusDocs maps to tmp/Media. Status documents under it
     * have ids like primary:Media/.Statuses/b.png.
     */
    private final Uri tree = DocumentsContract.buildTreeDocumentUri(StatusDocs.AUTHORITY, "primary:Media");
    private final SharePreferenceUtils prefs = SharePreferenceUtils.getInstance(app);
    private File statuses;

    @Before public void setUp() {
        statuses = new File(tmp.getRoot(), "Media/.Statuses");
        statuses.mkdirs();
        StatusDocs.register(tmp.getRoot());
        prefs.setLanguage("en");
        // Cleared so that each test starts with no folder granted unless the test saves one
        // itself.
        prefs.setIsWhatsAppStatusPermissionAllowed(false);
        prefs.setWhatsAppStatusPath("");
    }

    @After public void tearDown() {
        File[] saved = FileUtils.getAppFolder().listFiles();
        // listFiles is null when the folder is missing, and the null check keeps tearDown from
        // failing then.
        if (saved != null) for (File f : saved) f.delete();
    }

    private void write(String name) throws Exception {
        // The content is the file's own name as bytes, so a saved copy can be checked byte for
        // byte.
        Files.write(new File(statuses, name).toPath(), name.getBytes());
    }

    /**
     * Each package name is installed before the screen is built. With none installed, both cards
     * report not installed.
     */
    private StatusSelectionActivity selection(String... installed) {
        for (String pkg : installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        return Robolectric.buildActivity(StatusSelectionActivity.class).setup().get();
    }

    /**
     * The card opens a dialog whose next button starts the tree picker for a result. The returned
     * Intent is the one receiveResult must be given back.
     */
    private Intent picker(StatusSelectionActivity sel) {
        sel.findViewById(R.id.cardWhatsApp).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNext).performClick();
        return shadowOf(sel).getNextStartedActivityForResult().intent;
    }

    private StatusSaverActivity saver(StatusSelectionActivity sel) {
        sel.findViewById(R.id.cardWhatsApp).performClick();
        // Once a folder is granted, the card starts StatusSaverActivity directly, and the started
        // Intent is reused to build it.
        return Robolectric.buildActivity(StatusSaverActivity.class, shadowOf(sel).getNextStartedActivity()).setup().get();
    }

    /**
     * Pages load asynchronously. ViewPager2's fragment adapter tags each page f plus its item id,
     * which is the position with default ids. The method polls up to 250 times at 20 ms (about 5
     * seconds), idling the main looper, until the page's list has an adapter or noDataTxt is
     * visible. Otherwise it fails with an AssertionError.
     */
    private View tab(StatusSaverActivity saver, int position) throws Exception {
        ((ViewPager2) saver.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        for (int i = 0; i < 250; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment f = saver.getSupportFragmentManager().findFragmentByTag("f" + position);
            if (f != null && f.getView() != null && (((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter() != null
                    || f.getView().findViewById(R.id.noDataTxt).getVisibility() == View.VISIBLE)) return f.getView();
        }
        throw new AssertionError("tab " + position + " not loaded");
    }

    /**
     * Taps row item and builds the MediaPreviewActivity from the Intent the tap started.
     */
    private MediaPreviewActivity tap(StatusSaverActivity saver, RecyclerView list, int item) {
        list.findViewHolderForAdapterPosition(item).itemView.performClick();
        return Robolectric.buildActivity(MediaPreviewActivity.class, shadowOf(saver).getNextStartedActivity()).setup().get();
    }

    @Test public void grantedFolderListsImagesAndSavesOne() throws Exception {
        write("a.jpg");
        write("b.png");
        write("c.mp4");
        StatusSelectionActivity sel = selection("com.whatsapp");
        Intent picker = picker(sel);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The picker must start at a document id ending in :WhatsApp/Media, which appears
        // URL-encoded with %3A for the colon and %2F for the slash.
        assertTrue(picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString().endsWith("%3AWhatsApp%2FMedia"));
        // Returning the Media tree from the picker grants it: a toast confirms the grant, and
        // later card taps open the saver.
        shadowOf(sel).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());

        StatusSaverActivity saver = saver(sel);
        RecyclerView list = tab(saver, 0).findViewById(R.id.recyclerView);
        // Tab 0 lists images only, a.jpg and b.png, so two rows. Row 1 is b.png because StatusDocs
        // sorts children by name.
        assertEquals(2, list.getAdapter().getItemCount());
        MediaPreviewActivity preview = tap(saver, list, 1);
        Uri b = DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Media/.Statuses/b.png");
        assertEquals(b.toString(), preview.getIntent().getStringExtra("extra_uri_path"));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.image).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.videoPlayer).getVisibility());

        // Storage is granted only here, just before Save, after all the earlier steps ran without
        // it.
        shadowOf(app).grantPermissions(PermissionUtils.STORAGE_PERMISSION);
        preview.findViewById(R.id.btnSave).performClick();
        assertEquals("File saved", ShadowToast.getTextOfLatestToast());
        File[] saved = FileUtils.getAppFolder().listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals("b.png".getBytes(), Files.readAllBytes(saved[0].toPath()));
        // The saved copy must also be recorded as an insert into the external images collection,
        // with its absolute path in the _data column. This is read from the resolver's recorded
        // inserts.
        ShadowContentResolver.InsertStatement gallery = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getUri());
        assertEquals(saved[0].getAbsolutePath(), gallery.getContentValues().getAsString(MediaStore.MediaColumns.DATA));

        // Share wraps a send Intent in a chooser, and its stream is the document URI itself, not
        // the saved copy.
        preview.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(b, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * With no packages installed, each card only toasts, and no dialog or screen appears.
     */
    @Test public void notInstalledAppsOnlyToast() {
        StatusSelectionActivity sel = selection();
        sel.findViewById(R.id.cardWhatsApp).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        sel.findViewById(R.id.cardWABusiness).performClick();
        assertEquals("WA Business is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(sel).getNextStartedActivity());
    }

    @Test public void otherTreeIsRefused() {
        StatusSelectionActivity sel = selection("com.whatsapp");
        // Returning primary:Download instead of the Media tree must be refused: a toast names
        // Media, the flag stays false, and no URI permission is persisted.
        shadowOf(sel).receiveResult(picker(sel), Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(StatusDocs.AUTHORITY, "primary:Download")));
        assertEquals("Please choose the right folder: Media", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getIsWhatsAppStatusPermissionAllowed());
        assertTrue(app.getContentResolver().getPersistedUriPermissions().isEmpty());
    }

    @Test public void emptyFolderShowsNoDataAndVideosTabPlaysVideo() throws Exception {
        // A tree already saved in preferences skips the picker, so the card opens the saver at
        // once.
        prefs.setIsWhatsAppStatusPermissionAllowed(true);
        prefs.setWhatsAppStatusPath(tree.toString());
        StatusSelectionActivity sel = selection("com.whatsapp");
        // The statuses folder is still empty, so tab 0 shows noDataTxt.
        assertEquals(View.VISIBLE, tab(saver(sel), 0).findViewById(R.id.noDataTxt).getVisibility());

        // These files are added after the first saver was built, so a new saver is built to list
        // them.
        write("a.jpg");
        write("c.mp4");
        StatusSaverActivity saver = saver(sel);
        // Tab 1 lists only c.mp4. Its preview must play the document URI in videoView, in the
        // started state.
        RecyclerView list = tab(saver, 1).findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        VideoView video = tap(saver, list, 0).findViewById(R.id.videoView);
        Uri c = DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Media/.Statuses/c.mp4");
        assertEquals(c.toString(), shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
