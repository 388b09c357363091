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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cd.statussaver.R;
import com.cd.statussaver.api.CommonClassForAPI;
import com.cd.statussaver.databinding.ActivityInstagramNewBinding;
import com.cd.statussaver.model.Edge;
import com.cd.statussaver.model.EdgeSidecarToChildren;
import com.cd.statussaver.model.ResponseModel;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Locale;

public class InstagramActivity extends AppCompatActivity {

    /**
     * Same object as this, kept so the anonymous callbacks and ClickHandler can pass it as a
     * Context.
     */
    private Activity activity;
    private ActivityInstagramNewBinding binding;

    private CommonClassForAPI commonClassForAPI;
    private ClipboardManager clipBoard;
    private AdView mAdView;
    /**
     * Loaded once in onCreate. When shown, its dismiss callback is what starts the fetch, so a
     * shown ad delays the download until the user closes it.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorInstagram));

        String language = SharePreferenceUtils.getInstance(this).getLanguage();
        Utils.setLocale(this, language);

        binding = DataBindingUtil.setContentView(activity, R.layout.activity_instagram_new);
        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        binding.setHandler(new ClickHandler());

        if (language.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        commonClassForAPI = CommonClassForAPI.getInstance(activity);
        Utils.createFileFolder();

        // Loading starts at creation so an ad may already be ready by the time download is
        // pressed.
        loadInterstitialAd();

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_id));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            // The fetch is chained here instead of in onDownloadNow so the request only begins
            // after the ad is closed.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                GetInstagramData();
            }

            // The error is only logged, and no fetch is started from this path.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.i("facebook", "onError: " + adError.getErrorMessage());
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

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard is read again on each resume, so a link copied in another app is pasted on
        // return.
        clipBoard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        PasteText();
    }

    private void GetInstagramData() {
        try {
            Utils.createFileFolder();
            URL url = new URL(binding.etLink.getText().toString());
            if (url.getHost().equals("www.instagram.com")) {
                callDownload(binding.etLink.getText().toString());
            } else {
                Utils.setToast(activity, getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.setToast(activity, getString(R.string.enter_valid_url));
        }
    }

    private void PasteText() {
        try {
            // The field is cleared first, so it ends empty when no matching link is found instead
            // of keeping the old one.
            binding.etLink.setText("");
            String intentText = getIntent().getStringExtra("CopyIntent");
            // An empty extra means the clipboard is tried. A non-empty extra containing
            // "instagram.com" wins over the clipboard. Any exception thrown in this block is only
            // printed, leaving the field cleared.
            if (intentText.equals("")) {
                if (clipBoard.hasPrimaryClip()) {
                    // Plain-text clips and other clips go through the same test: the text of item
                    // 0 must contain "instagram.com".
                    if (clipBoard.getPrimaryClipDescription().hasMimeType(
                            ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        ClipData.Item item = clipBoard.getPrimaryClip().getItemAt(0);
                        if (item.getText().toString().contains("instagram.com")) {
                            binding.etLink.setText(item.getText().toString());
                        }
                    } else {
                        if (clipBoard.getPrimaryClip().getItemAt(0).getText().toString().contains("instagram.com")) {
                            binding.etLink.setText(clipBoard.getPrimaryClip().getItemAt(0).getText().toString());
                        }
                        // Clipboard content is not text data.
                    }
                }
            } else if (intentText.contains("instagram.com")) {
                binding.etLink.setText(intentText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getUrlWithoutParameters(String url) {
        try {
            URI uri = new URI(url);
            return new URI(uri.getScheme(),
                    uri.getAuthority(),
                    uri.getPath(),
                    null,
                    uri.getFragment()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.setToast(activity, getString(R.string.enter_valid_url));
            return "";
        }
    }

    private void callDownload(String shortcodeURL) {
        shortcodeURL = getUrlWithoutParameters(shortcodeURL);
        // A link that is no URI was reported by getUrlWithoutParameters and is not fetched.
        if (shortcodeURL.isEmpty()) return;
        shortcodeURL += "?__a=1";
        try {
            // The progress dialog opens only when a request is actually sent, and each observer
            // callback hides it again.
            if (new Utils(activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    Utils.showProgressDialog(activity);
                    commonClassForAPI.callResult(InstaObserver, shortcodeURL);
                }
            } else {
                Utils.setToast(activity, getString(R.string.no_internet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single observer instance serves every request from this screen and is disposed in
     * onDestroy.
     */
    private final DisposableObserver<JsonObject> InstaObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(@NonNull JsonObject response) {
            Utils.hideProgressDialog();
            try {
                Log.e("onNext: ", response.toString());
                Type type = new TypeToken<ResponseModel>() {
                }.getType();
                ResponseModel responseModel = new Gson().fromJson(response.toString(), type);
                // The path is graphql, then shortcode_media. A non-null edge_sidecar_to_children
                // selects the per-item loop, and null falls to the single-media branch.
                EdgeSidecarToChildren edgeSidecarToChildren = responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                if (edgeSidecarToChildren != null) {
                    List<Edge> edgeList = edgeSidecarToChildren.getEdges();
                    for (int i = 0; i < edgeList.size(); i++) {
                        if (edgeList.get(i).getNode().isIs_video()) {
                            String url = edgeList.get(i).getNode().getVideo_url();
                            // The file name is the last segment of the media URL's path; see
                            // getVideoFilenameFromURL.
                            Utils.startDownload(url, Utils.StoragePath, activity, getVideoFilenameFromURL(url));
                        } else {
                            // The last entry of display_resources is used; with 3 entries that is
                            // index 2. An empty list throws here and ends in the error toast.
                            String url = edgeList.get(i).getNode().getDisplay_resources().get(edgeList.get(i).getNode().getDisplay_resources().size() - 1).getSrc();
                            Utils.startDownload(url, Utils.StoragePath, activity, getImageFilenameFromURL(url));
                        }
                        binding.etLink.setText("");
                    }
                } else {
                    // The single-media branch mirrors the loop body: video_url for videos,
                    // otherwise the last display_resources entry.
                    if (responseModel.getGraphql().getShortcode_media().isIs_video()) {
                        String url = responseModel.getGraphql().getShortcode_media().getVideo_url();
                        Utils.startDownload(url, Utils.StoragePath, activity, getVideoFilenameFromURL(url));
                    } else {
                        String url = responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc();
                        Utils.startDownload(url, Utils.StoragePath, activity, getImageFilenameFromURL(url));
                    }
                    binding.etLink.setText("");
                }
            } catch (Exception e) {
                // Any parse or missing-field failure, such as a response without graphql, lands
                // here. Items earlier in the loop have already been handed to startDownload.
                e.printStackTrace();
                Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            Utils.hideProgressDialog();
            Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            Utils.hideProgressDialog();
        }
    };

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Disposing the observer stops it from receiving a late result after the views are gone.
        InstaObserver.dispose();
        super.onDestroy();
    }

    /**
     * Bound to the layout through binding.setHandler, so the layout's click bindings call these
     * methods.
     */
    public class ClickHandler {
        public void onHowItWorks() {
            HowItWorksActivity.start(InstagramActivity.this, "Instagram");
        }

        public void onPaste() {
            PasteText();
        }

        /**
         * Two checks run before any network work: empty text, then Patterns.WEB_URL. The stricter
         * host check comes later in GetInstagramData.
         */
        public void onDownloadNow() {
            String urlLink = binding.etLink.getText().toString();
            if (urlLink.equals("")) {
                Utils.setToast(activity, getString(R.string.enter_url));
            } else if (!(Patterns.WEB_URL.matcher(urlLink).matches())) {
                Utils.setToast(activity, getString(R.string.enter_valid_url));
            } else {
                // The ad is shown only if it is loaded and not invalidated; otherwise the fetch
                // runs right away. When it is shown, onInterstitialDismissed does the fetch.
                if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
                } else {
                    GetInstagramData();
                }
            }
        }
    }

    /**
     * Returns the last path segment, e.g. ".../abc_n.jpg?x=1" gives "abc_n.jpg". A
     * MalformedURLException falls back to current millis plus ".png".
     */
    public String getImageFilenameFromURL(String url) {
        try {
            return new File(new URL(url).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".png";
        }
    }

    /**
     * Same as getImageFilenameFromURL except that the fallback name ends in ".mp4".
     */
    public String getVideoFilenameFromURL(String url) {
        try {
            return new File(new URL(url).getPath()).getName();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + ".mp4";
        }
    }

}
