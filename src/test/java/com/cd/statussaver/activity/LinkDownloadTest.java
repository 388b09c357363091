/*
 * Drives InstagramActivity and TwitterActivity against a MediaServer rooted in a temporary folder.
 * It checks which DownloadManager requests a download tap enqueues, with their source URL and
 * destination file, and which toast appears when a link is refused. Each test gets a new server,
 * whose base URL is published through CommonClassForAPI.BASE_PROPERTY before any screen is built
 * and cleared afterwards. media() lays out the files the server serves, open() builds a screen
 * from a CopyIntent link, and download() taps the button and waits for the outcome.
 */
package com.cd.statussaver.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cd.statussaver.R;
import com.cd.statussaver.api.CommonClassForAPI;
import com.cd.statussaver.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import remote.MediaServer;

/** The Instagram and Twitter screens' downloads, through the stand-in of the remote APIs. */
@RunWith(RobolectricTestRunner.class)
public class LinkDownloadTest {
    /**
     * Root of the server's files. For example, car/b.mp4 here is expected at /media/car/b.mp4
     * under the server's base URL.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private MediaServer server;

    @Before public void setUp() throws Exception {
        server = MediaServer.start(tmp.getRoot());
        // Set before any screen is built in the test, and cleared in tearDown so the value does
        // not carry into other tests in the same JVM.
        System.setProperty(CommonClassForAPI.BASE_PROPERTY, server.baseUrl());
    }

    @After public void tearDown() {
        System.clearProperty(CommonClassForAPI.BASE_PROPERTY);
        server.stop();
    }

    /**
     * Each file's content is its own relative name as bytes, which is enough to tell files apart.
     * Parent folders are created first because each name carries a post or tweet folder.
     */
    private void media(String... names) throws Exception {
        for (String n : names) {
            new File(tmp.getRoot(), n).getParentFile().mkdirs();
            Files.write(new File(tmp.getRoot(), n).toPath(), n.getBytes());
        }
    }

    /**
     * The link goes in the CopyIntent extra. With an empty extra, the carousel case below relies
     * on the clipboard instead.
     */
    private <T extends Activity> T open(Class<T> screen, String link) {
        return Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("CopyIntent", link)).setup().get();
    }

    private static EditText field(Activity a) {
        return a.findViewById(R.id.etLink);
    }

    /**
     * Requests build up on the shared DownloadManager, so success shows as the count rising above
     * its value before the tap. Toasts are reset first so that a refusal toast from this tap also
     * ends the wait. The loop polls up to 250 times at 20 ms (about 5 seconds), idling the main
     * looper each round so posted results run. On timeout it returns without failing, and the
     * caller's count assertion reports the problem.
     */
    private ShadowDownloadManager download(Activity a) throws Exception {
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        int before = dm.getRequestCount();
        ShadowToast.reset();
        a.findViewById(R.id.btnDownload).performClick();
        for (int i = 0; i < 250 && dm.getRequestCount() == before && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dm;
    }

    /**
     * Turns the destination URI of request id into a File, for comparison against
     * FileUtils.getAppFolder().
     */
    private File dest(ShadowDownloadManager dm, int id) {
        return new File(shadowOf(dm.getRequest(id)).getDestination().getPath());
    }

    @Test public void instagramSinglePostAndCarouselDownloadEveryItem() throws Exception {
        media("one/photo.jpg", "car/a.jpg", "car/b.mp4");
        // The igsh query must not matter: post one still maps to one/photo.jpg.
        InstagramActivity a = open(InstagramActivity.class, "https://www.instagram.com/p/one/?igsh=x");
        ShadowDownloadManager dm = download(a);
        assertEquals(1, dm.getRequestCount());
        assertEquals(server.baseUrl() + "/media/one/photo.jpg", shadowOf(dm.getRequest(0)).getUri().toString());
        assertEquals(new File(FileUtils.getAppFolder(), "photo.jpg"), dest(dm, 0));
        // A successful download clears the link field.
        assertEquals("", field(a).getText().toString());

        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "https://www.instagram.com/p/car/"));
        // An empty CopyIntent while the clipboard holds the car link. The two carousel items raise
        // the count from 1 to 3, with a.jpg as request 1 and b.mp4 as request 2.
        InstagramActivity b = open(InstagramActivity.class, "");
        dm = download(b);
        assertEquals(3, dm.getRequestCount());
        assertEquals(new File(FileUtils.getAppFolder(), "a.jpg"), dest(dm, 1));
        assertEquals(server.baseUrl() + "/media/car/b.mp4", shadowOf(dm.getRequest(2)).getUri().toString());
        assertEquals(new File(FileUtils.getAppFolder(), "b.mp4"), dest(dm, 2));

        field(b).setText("https://www.instagram.com/p/one/");
        // Typing post one over the field and tapping again adds one request, for 4 in total.
        assertEquals(4, download(b).getRequestCount());
    }

    @Test public void instagramRejectsEmptyInvalidForeignAndUnknownLinks() throws Exception {
        // The private folder exists on the server but is empty, while none does not exist at all.
        // Both cases expect the generic "Error!" toast, marked by 0 in toasts.
        new File(tmp.getRoot(), "private").mkdirs();
        String[] links = {"", "not a link", "https://example.com/p/one/", "https://www.instagram.com/p/none/",
                "https://www.instagram.com/p/private/"};
        // toasts[i] pairs with links[i]. An empty link gives enter_url, and text that is not a
        // link or a foreign host gives enter_valid_url.
        int[] toasts = {R.string.enter_url, R.string.enter_valid_url, R.string.enter_valid_url, 0, 0};
        for (int i = 0; i < links.length; i++) {
            // A new screen for each link keeps one case's field from affecting the next.
            InstagramActivity a = open(InstagramActivity.class, "");
            field(a).setText(links[i]);
            assertEquals(0, download(a).getRequestCount());
            assertEquals(toasts[i] == 0 ? "Error!" : a.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test public void twitterImageTweetAndVideoTweetDownloadImageOrLastVideo() throws Exception {
        media("111/pic.jpg", "222/low.mp4", "222/best.mp4");
        // Tweet 111 holds one image, so one request for pic.jpg is expected. The s query must not
        // matter.
        TwitterActivity a = open(TwitterActivity.class, "https://twitter.com/u/status/111?s=20");
        ShadowDownloadManager dm = download(a);
        assertEquals(1, dm.getRequestCount());
        assertEquals(server.baseUrl() + "/media/111/pic.jpg", shadowOf(dm.getRequest(0)).getUri().toString());
        assertEquals(new File(FileUtils.getAppFolder(), "pic.jpg"), dest(dm, 0));
        assertEquals("", field(a).getText().toString());

        // Tweet 222 holds two videos, but only best.mp4 is enqueued, as request 1, so the count
        // goes from 1 to 2.
        field(a).setText("https://twitter.com/u/status/222");
        dm = download(a);
        assertEquals(2, dm.getRequestCount());
        assertEquals(new File(FileUtils.getAppFolder(), "best.mp4"), dest(dm, 1));
    }

    @Test public void twitterRejectsEmptyInvalidForeignUnknownAndIdlessLinks() throws Exception {
        String[] links = {"", "not a link", "https://example.com/u/status/1", "https://twitter.com/u/status/999", "https://twitter.com/u"};
        // The link with no status id expects no toast at all (null), unlike the Instagram test's
        // "Error!" for its 0 entries. With neither a toast nor a request, download() waits its
        // full loop here.
        int[] toasts = {R.string.enter_url, R.string.enter_valid_url, R.string.enter_valid_url, R.string.no_media_on_tweet_or_invalid_link, 0};
        for (int i = 0; i < links.length; i++) {
            // Opening with an Instagram link checks that the Twitter screen keeps that CopyIntent
            // out of its field.
            TwitterActivity a = open(TwitterActivity.class, "https://www.instagram.com/p/one/");
            assertEquals("", field(a).getText().toString());
            field(a).setText(links[i]);
            assertEquals(0, download(a).getRequestCount());
            assertEquals(toasts[i] == 0 ? null : a.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
    }
}
