/*
 * Tests the downloads screen and the pager it opens, working on real files in the app's download
 * folder. setUp fixes the language, creates the folder and empties it, and points external storage
 * at the folder's grandparent. clean runs again after each test. The first test goes from the grid
 * to the pager, plays the video page, deletes one file and shares the rest. The second test opens
 * the pager on a single file and checks that answering no keeps it, while answering yes deletes it
 * and closes the pager.
 */
package com.cd.statussaver.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cd.statussaver.R;
import com.cd.statussaver.pager.PagerActivity;
import com.cd.statussaver.util.FileUtils;
import com.cd.statussaver.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * The same folder the app lists, so the test files and the app's view of them always agree.
     */
    private final File dir = FileUtils.storageDir;

    @Before
    public void setUp() {
        SharePreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setLanguage("en");
        dir.mkdirs();
        // Emptying the folder before each test also removes files left by an earlier run that did
        // not reach @After.
        clean();
        // As on a device: the public Download folder lies in external storage, the provider's root.
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().getParentFile().toPath());
    }

    @After
    public void clean() {
        // Only plain files directly in the folder are removed; the folder itself stays.
        for (File f : dir.listFiles()) f.delete();
    }

    private File file(String name, int size) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The file holds size zero bytes, so a size of 0 makes an empty file.
            out.write(new byte[size]);
        }
        return f;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void delete(Activity pager, int button) {
        pager.findViewById(R.id.delete).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    @Test
    public void gridOpensPagerThatPlaysDeletesAndShares() throws Exception {
        file("a.jpg", 3);
        file("b.mp4", 5);
        // This empty file is expected to be left out, which is why the grid must show 2 items for
        // 3 files.
        file("c.jpg", 0);
        List<File> files = new ArrayList<>();
        // The expected list keeps only files with content, reversed from the listing order, so
        // index i here should match grid position i.
        for (File f : dir.listFiles()) if (f.length() > 0) files.add(f);
        Collections.reverse(files);

        Activity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        idle();
        RecyclerView grid = downloads.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // The play icon must be visible exactly for the .mp4 item and hidden for the image.
            View play = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.icon_play);
            assertEquals(files.get(i).getName().endsWith(".mp4"), play.getVisibility() == View.VISIBLE);
        }
        // Opening position 1 should make the pager start on that same page.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The pager is built from the intent the grid click started, so the position extra set by
        // the grid is what gets tested.
        Activity pager = Robolectric.buildActivity(PagerActivity.class,
                shadowOf(downloads).getNextStartedActivity()).setup().get();
        idle();
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(1, viewPager.getCurrentItem());
        // Both pages are children at once, because the pager keeps the page next to the current
        // one created.
        assertEquals(2, viewPager.getChildCount());
        int played = 0;
        for (int i = 0; i < 2; i++) {
            View page = viewPager.getChildAt(i), icon = page.findViewById(R.id.video_icon);
            // Only pages whose play icon is visible are clicked, so with one video among two
            // files, played must end at 1.
            if (icon.getVisibility() != View.VISIBLE) continue;
            icon.performClick();
            assertEquals(View.VISIBLE, page.findViewById(R.id.video_layout).getVisibility());
            ShadowVideoView video = shadowOf((VideoView) page.findViewById(R.id.video_view));
            // The video view is given the plain file path of b.mp4.
            assertEquals(new File(dir, "b.mp4").getPath(), video.getVideoURIString());
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
            played++;
        }
        assertEquals(1, played);

        // Confirming deletes the page being shown, index 1. One file remains, so the adapter drops
        // to 1 page and the pager stays open.
        delete(pager, R.id.yes);
        assertFalse(files.get(1).exists());
        assertTrue(files.get(0).exists());
        assertEquals(1, viewPager.getAdapter().getCount());
        assertFalse(pager.isFinishing());

        // Sharing goes through ShareActivity, which must wrap a send intent in a chooser and then
        // finish.
        pager.findViewById(R.id.share).performClick();
        Intent toShare = shadowOf(pager).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), toShare.getComponent().getClassName());
        Activity share = Robolectric.buildActivity(ShareActivity.class, toShare).setup().get();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream is a content URI from the app's file provider, not a file path.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.bestvideodownloader.mp4videodownloader.provider", uri.getAuthority());
        // Querying the provider must report the remaining file's name and byte length.
        try (Cursor c = share.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(files.get(0).getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(files.get(0).length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertTrue(share.isFinishing());
    }

    @Test
    public void noKeepsTheFileAndDeletingTheLastClosesThePager() throws Exception {
        File only = file("a.jpg", 3);
        Activity pager = Robolectric.buildActivity(PagerActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        // Answering no only closes the dialog: the file stays and the pager remains open.
        delete(pager, R.id.no);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(only.exists());
        assertFalse(pager.isFinishing());
        // Deleting the only file leaves no page to show, so the pager finishes.
        delete(pager, R.id.yes);
        assertFalse(only.exists());
        assertTrue(pager.isFinishing());
    }
}
