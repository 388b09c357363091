/*
 * Lets the user paste a tweet link, checks it, sometimes shows a full-screen ad first, takes the
 * numeric tweet id from the link, sends it to a remote API and downloads the returned media into
 * Utils.StoragePath. PasteText fills the link field from an intent extra or the clipboard on each
 * resume. The layout calls ClickHandler, and onDownloadNow reaches GetTwitterData either directly
 * or through the interstitial's dismiss callback. One shared observer receives the API reply,
 * hides the progress dialog that callGetTwitterData showed, and chooses an image or video
 * download; onDestroy disposes it.
 */
package com.cd.statussaver.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cd.statussaver.R;
import com.cd.statussaver.api.CommonClassForAPI;
import com.cd.statussaver.databinding.ActivityTwitterNewBinding;
import com.cd.statussaver.model.TwitterResponse;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class TwitterActivity extends AppCompatActivity {

    private ActivityTwitterNewBinding binding;
    private Activity activity;
    /**
     * Created by loadInterstitialAd during onCreate; onDownloadNow reads it on every valid click,
     * so it must exist before any click arrives.
     */
    public InterstitialAd interstitialAd;
    private ClipboardManager clipBoard;

    /**
     * Obtained once in onCreate; callGetTwitterData does nothing when it is null.
     */
    private CommonClassForAPI commonClassForAPI;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorTwitter));

        String languageCode = SharePreferenceUtils.getInstance(this).getLanguage();
        Utils.setLocale(this, languageCode);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_twitter_new);
        clipBoard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        binding.setHandler(new ClickHandler());
        // new Locale("ar").getLanguage() yields "ar", so the layout is right-to-left only when the
        // stored code is exactly "ar"; every other code gets left-to-right.
        Locale locale = new Locale("ar");
        String language = locale.getLanguage();
        if (languageCode.equals(language)) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        } else {
            binding
                    .getRoot()
                    .setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }

        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        Utils.createFileFolder();
        loadInterstitialAd();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Disposing stops any pending API reply from reaching this activity's views after it is
        // gone.
        observer.dispose();
        super.onDestroy();
    }

    private void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            // The fetch that onDownloadNow put off while the ad was on screen runs here, after the
            // user closes it.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                GetTwitterData();
            }

            // A load failure is only logged and no new load is attempted here.
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("facebook", "onError: "+adError.getErrorMessage());
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The load is asynchronous; the listener above is attached through the load config, so its
        // callbacks fire later on.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Bound to the layout by setHandler in onCreate; the layout's click bindings call these
     * methods.
     */
    public class ClickHandler {
        public void onPaste() {
            PasteText();
        }

        public void onDownloadNow() {

            String data = binding.etLink.getText().toString();

            // Only an exactly empty string is caught here; text with just spaces goes on to the
            // WEB_URL check and fails it there.
            if (data.equals("")) {
                Utils.setToast(activity, getString(R.string.enter_url));

            } else if (!Patterns.WEB_URL.matcher(data).matches()) {
                Utils.setToast(activity, getString(R.string.enter_valid_url));

            } else {
                // When an ad is ready the fetch is not started now; onInterstitialDismissed starts
                // it once the ad is closed.
                if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated())
                {
                    interstitialAd.show();
                }
                else
                {
                    GetTwitterData();

                }

            }
        }



        public void onHowItWorks() {

            HowItWorksActivity.start(TwitterActivity.this, "Twitter");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so PasteText clears the field and refills it from
        // the current intent extra or clipboard.
        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        PasteText();
    }

    /**
     * Only hosts containing "twitter.com" continue. A link whose id cannot be parsed ends here
     * with no toast and no progress dialog. A malformed URL is caught below and reported as invalid.
     */
    private void GetTwitterData() {
        try {

            Utils.createFileFolder();
            URL url = new URL(binding.etLink.getText().toString());

            //For Twitter Url
            if (url.getHost().contains("twitter.com")) {
                // The id is parsed from the raw field text rather than from url, so the path must
                // have at least six slash-separated parts; when parsing fails nothing further
                // happens.
                Long tweetId = getTweetId(binding.etLink.getText().toString());
                if (tweetId != null) {
                    callGetTwitterData(tweetId.toString());
                }
            } else {
                Utils.hideProgressDialog();
                Utils.setToast(activity, getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.setToast(activity, getString(R.string.enter_valid_url));
        }
    }

    private Long getTweetId(String input) {
        try {
            return Long.parseLong(input.split("\\/")[5].split("\\?")[0]);
        } catch (Exception e) {
            Log.d("TAG", "getTweetId: "+e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * The field is cleared first, so any exception caught below leaves it empty. An empty
     * "CopyIntent" extra means the clipboard is read; otherwise the extra is used when it contains
     * "twitter.com".
     */
    private void PasteText() {
        try {
            binding.etLink.setText("");
            String stringExtra = getIntent().getStringExtra("CopyIntent");
            if (stringExtra.equals("")) {
                if (clipBoard.hasPrimaryClip()) {


                    ClipDescription description = clipBoard.getPrimaryClipDescription();
                    // Both branches take the text of the first clip item and accept it only when
                    // it contains "twitter.com"; the MIME check only decides how that item is
                    // read.
                    if (!description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("twitter.com")) {
                            binding.etLink.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());

                        }
                    } else {
                        ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains("twitter.com")) {
                            binding.etLink.setText(item.getText().toString());
                        }
                    }
                }
            } else {
                if (stringExtra.contains("twitter.com"))
                    binding.etLink.setText(stringExtra);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared by every request from this screen; each of its three callbacks hides the progress
     * dialog that callGetTwitterData showed.
     */
    private final DisposableObserver<TwitterResponse> observer = new DisposableObserver<TwitterResponse>() {
        @Override
        public void onNext(TwitterResponse response) {
            Utils.hideProgressDialog();
            try {
                String mediaUrl = response.getVideos().get(0).getUrl();
                // The type of the first entry decides the branch: "image" downloads that first
                // URL, and any other type downloads the URL of the last entry instead.
                if (response.getVideos().get(0).getType().equals("image")) {
                    Utils.startDownload(mediaUrl, Utils.StoragePath,
                            activity, TwitterActivity.this.getFilenameFromURL(mediaUrl, "image"));
                } else {
                    String videoUrl = response.getVideos().get(response.getVideos().size() - 1).getUrl();
                    Utils.startDownload(videoUrl, Utils.StoragePath,
                            activity, TwitterActivity.this.getFilenameFromURL(videoUrl, "mp4"));
                }
                // The field is cleared only after a download has started, so a failed reply leaves
                // the link in place for another try.
                binding.etLink.setText("");
            } catch (Exception e) {
                e.printStackTrace();
                Utils.hideProgressDialog();
                Utils.setToast(activity, getString(R.string.no_media_on_tweet_or_invalid_link));
            }
        }

        @Override
        public void onError(Throwable e) {
            Utils.hideProgressDialog();
            Utils.setToast(activity, getString(R.string.no_media_on_tweet_or_invalid_link));
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            Utils.hideProgressDialog();
        }
    };

    /**
     * The progress dialog is shown only when the network is available and the API client exists;
     * the observer hides it on next, error or complete.
     */
    private void callGetTwitterData(String id) {

        try {
            if (new Utils(activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    Utils.showProgressDialog(activity);
                    commonClassForAPI.callTwitterApi(observer, "https://twittervideodownloaderpro.com/twittervideodownloadv2/index.php", id);
                }

            } else
                Utils.setToast(activity, getString(R.string.no_internet));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches derive the name the same way, from the last segment of the URL path, which
     * leaves out any query. Example: ".../media/abc.mp4?tag=1" gives "abc.mp4". Only for a
     * malformed URL does the extension of the timestamp fallback depend on type.
     */
    public String getFilenameFromURL(String url, String type) {

        //For image
        if (type.equals("image")){
            try {
                return new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return System.currentTimeMillis() + ".jpg";
        }

        //For  video
        else{
            try {
                return new File(new URL(url).getPath()).getName();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return System.currentTimeMillis() + ".mp4";
        }

    }

}
