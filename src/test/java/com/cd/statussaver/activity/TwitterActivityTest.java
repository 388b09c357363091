package com.cd.statussaver.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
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

@RunWith(RobolectricTestRunner.class)
public class TwitterActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private MediaServer server;

    @Before public void setUp() throws Exception {
        server = MediaServer.start(tmp.getRoot());
        System.setProperty(CommonClassForAPI.BASE_PROPERTY, server.baseUrl());
    }

    @After public void tearDown() {
        System.clearProperty(CommonClassForAPI.BASE_PROPERTY);
        server.stop();
    }

    private TwitterActivity open(String link) {
        return Robolectric.buildActivity(TwitterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TwitterActivity.class).putExtra("CopyIntent", link)).setup().get();
    }

    private ShadowDownloadManager download(TwitterActivity a) throws Exception {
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

    @Test public void imageTweetAndVideoTweetDownloadImageOrLastVideo() throws Exception {
        for (String n : new String[]{"111/pic.jpg", "222/low.mp4", "222/best.mp4"}) {
            new File(tmp.getRoot(), n).getParentFile().mkdirs();
            Files.write(new File(tmp.getRoot(), n).toPath(), n.getBytes());
        }
        TwitterActivity a = open("https://twitter.com/u/status/111?s=20");
        ShadowDownloadManager dm = download(a);
        assertEquals(1, dm.getRequestCount());
        assertEquals(server.baseUrl() + "/media/111/pic.jpg", shadowOf(dm.getRequest(0)).getUri().toString());
        assertEquals(new File(FileUtils.getAppFolder(), "pic.jpg"),
                new File(shadowOf(dm.getRequest(0)).getDestination().getPath()));
        assertEquals("", ((EditText) a.findViewById(R.id.etLink)).getText().toString());

        ((EditText) a.findViewById(R.id.etLink)).setText("https://twitter.com/u/status/222");
        dm = download(a);
        assertEquals(2, dm.getRequestCount());
        assertEquals(new File(FileUtils.getAppFolder(), "best.mp4"),
                new File(shadowOf(dm.getRequest(1)).getDestination().getPath()));
    }

    @Test public void rejectsEmptyInvalidForeignUnknownAndIdlessLinks() throws Exception {
        String[] links = {"", "not a link", "https://example.com/u/status/1", "https://twitter.com/u/status/999", "https://twitter.com/u"};
        int[] toasts = {R.string.enter_url, R.string.enter_valid_url, R.string.enter_valid_url, R.string.no_media_on_tweet_or_invalid_link, 0};
        for (int i = 0; i < links.length; i++) {
            TwitterActivity a = open("https://www.instagram.com/p/one/");
            EditText field = a.findViewById(R.id.etLink);
            assertEquals("", field.getText().toString());
            field.setText(links[i]);
            assertEquals(0, download(a).getRequestCount());
            assertEquals(toasts[i] == 0 ? null : a.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
    }
}
