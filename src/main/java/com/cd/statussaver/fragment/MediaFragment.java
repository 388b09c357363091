/*
 * Lists one app's saved status images or videos in a RecyclerView and opens a preview when an item
 * is tapped. The factory puts a tab position and an app key in the arguments, and onViewCreated
 * reads them and picks a loader by SDK level. On 29 and above, fetchImages scans a document tree
 * URI taken from preferences inside an observable. Below 29, getFilesForBelow29 scans a plain
 * folder directly. Both loaders fill the shared mediaModelList and then either bind a new
 * MediaAdapter or show the no-data text.
 */
package com.cd.statussaver.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.cd.statussaver.ObservableProvider;
import com.cd.statussaver.activity.MediaPreviewActivity;
import com.cd.statussaver.adapter.MediaAdapter;
import com.cd.statussaver.databinding.FragmentMediaBinding;
import com.cd.statussaver.model.MediaModel;
import com.cd.statussaver.util.Constants;
import com.cd.statussaver.util.PermissionUtils;
import com.cd.statussaver.util.SharePreferenceUtils;
import com.cd.statussaver.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaFragment extends Fragment {

    /**
     * Media type codes passed to the loaders and the adapter; they also match the tab positions 0
     * and 1 handled in onViewCreated.
     */
    public static final int IMAGES = 0;
    public static final int VIDEOS = 1;


    /**
     * Tab index read from the arguments; it selects which media type is loaded.
     */
    private int position;
    private String app;
    private Context context;
    /**
     * Filled by whichever loader runs and handed to the adapter as is, so the adapter and the
     * click callback see the same list object.
     */
    private List<MediaModel> mediaModelList;
    private FragmentMediaBinding binding;

    /**
     * Values go in the arguments Bundle, which the framework keeps when it re-creates the
     * fragment; onViewCreated reads them back.
     */
    public static MediaFragment getInstance(int position, String app) {
        Bundle args = new Bundle();
        args.putInt(Constants.EXTRA_POSITION, position);
        args.putString(Constants.EXTRA_APP, app);
        MediaFragment fragment = new MediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // context is set here so it is available from inflation onward; onViewCreated sets it
        // again.
        binding = FragmentMediaBinding.inflate(LayoutInflater.from(context = requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = requireContext();
        mediaModelList = new ArrayList<>();
        Bundle args = getArguments();
        // Without arguments, position stays 0, so images load, and app stays null.
        if (args != null) {
            position = args.getInt(Constants.EXTRA_POSITION, 0);
            app = args.getString(Constants.EXTRA_APP);
        }

        // A position other than 0 or 1 loads nothing and leaves the view as inflated.
        switch (position) {
            case 0:
                if (PermissionUtils.isSDKGreaterOr29()) {
                    getStatuses(IMAGES);
                } else {
                    getFilesForBelow29(IMAGES);
                }
                break;
            case 1:
                if (PermissionUtils.isSDKGreaterOr29()) {
                    getStatuses(VIDEOS);
                } else {
                    getFilesForBelow29(VIDEOS);
                }
                break;
        }
    }

    private void setMediaAdapter(List<MediaModel> list, int type) {
        //init adapter here
        MediaAdapter adapter = new MediaAdapter(context, list, type, position -> MediaPreviewActivity.start(context, type, list.get(position).getPath()));
        binding.recyclerView.setAdapter(adapter);
    }

    void getStatuses(final int type) {

        // fetchImages fills mediaModelList inside the emitter and emits no items, so completion
        // alone tells the observer that the list is ready.
        ObservableProvider.getSmartObservable(emitter -> {
            fetchImages(type);
            emitter.onComplete();
        }).subscribe(new Observer<MediaModel>() {

            @Override
            public void onSubscribe(Disposable d) {
                //do nothing
            }

            @Override
            public void onNext(MediaModel model) {
                //do nothing
            }

            @Override
            public void onError(Throwable e) {
                //do nothing
            }

            // fetchImages catches its own exceptions, so completion is still signalled after a
            // failed scan, with whatever entries were added before the failure.
            @Override
            public void onComplete() {
                // An empty result shows the no-data text and sets no adapter.
                if (mediaModelList.size() > 0) {
                    MediaFragment.this.setMediaAdapter(mediaModelList, type);
                    binding.noDataTxt.setVisibility(View.GONE);
                } else {
                    binding.noDataTxt.setVisibility(View.VISIBLE);
                }
            }

        });


    }


    /**
     * The preference path is parsed as a tree URI from the document framework, and any app value
     * other than the WhatsApp constant falls to the business path. The list is cleared before
     * scanning, and below SDK 29 nothing is added, so only the clear takes effect.
     */
    public void fetchImages(int type) {

        String path;
        if (app.equals(Constants.WHATSAPP)) {
            path = SharePreferenceUtils.getInstance(context).getWhatsAppStatusPath();
        } else {
            path = SharePreferenceUtils.getInstance(context).getWABusinessStatusPath();
        }

        mediaModelList.clear();

        try {
            if (PermissionUtils.isSDKGreaterOr29()) {
                DocumentFile[] files = DocumentFile.fromTreeUri(context, Uri.parse(path)).listFiles();
                for (int i = 0; i < files.length; i++) {

                    DocumentFile file = files[i];

                    // Only direct children of the tree whose URI ends in ".Statuses" are searched,
                    // and only one level inside them. Example: a child ending in .Statuses that
                    // holds a.jpg, b.png and c.mp4 yields two entries for IMAGES and one for
                    // VIDEOS.
                    if (file.getUri().toString().endsWith(".Statuses")) {
                        DocumentFile[] files1 = file.listFiles();
                        for (int j = 0; j < files1.length; j++) {
                            DocumentFile file1 = files1[j];
                            String name = file1.getName();
                            if (type == IMAGES) {
                                // Suffixes are matched case-sensitively, so a name ending in .JPG
                                // is skipped; entries with no name are skipped too.
                                if (name != null && (name.endsWith(".jpg") || name.endsWith(".png"))) {
                                    MediaModel model = new MediaModel();
                                    model.setName(name);
                                    model.setPath(file1.getUri().toString());
                                    model.setSelected(false);
                                    model.setMediaType(IMAGES);
                                    mediaModelList.add(model);
                                }
                            } else {
                                if (name != null && (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".avi") || name.endsWith(".flv"))) {
                                    MediaModel model = new MediaModel();
                                    model.setName(name);
                                    model.setPath(file1.getUri().toString());
                                    model.setSelected(false);
                                    model.setMediaType(VIDEOS);
                                    mediaModelList.add(model);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A null tree, a failed listing or any other exception ends the scan here, and entries
            // added before it are kept.
            e.printStackTrace();
        }

    }


    /**
     * Runs synchronously on the calling thread and binds the adapter itself, unlike the observable
     * path.
     */
    private void getFilesForBelow29(final int type) {
        mediaModelList.clear();

        File file = app.equals(Constants.WHATSAPP) ? Utils.whatsAppStatusFolder : Utils.waBusinessStatusFolder;
        // When the folder is missing or cannot be listed, neither the adapter nor the no-data text
        // is changed.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File value : files) {
                    if (type == IMAGES) {
                        // A path matches when it contains ".jpg" anywhere, and only JPG files
                        // count on this path; videos likewise need ".mp4" in the path.
                        if (value.getAbsolutePath().contains(".jpg")) {
                            // The name is the literal string "null" and the mime type a plain
                            // word; duration, size and date are zero.
                            MediaModel model = new MediaModel(value.getAbsolutePath(), "null", "image", 0, 0, 0, type);
                            mediaModelList.add(model);
                        }
                    } else {
                        if (value.getAbsolutePath().contains(".mp4")) {
                            MediaModel model = new MediaModel(value.getAbsolutePath(), "null", "video", 0, 0, 0, type);
                            mediaModelList.add(model);
                        }
                    }
                }
                if (mediaModelList.size() > 0) {
                    setMediaAdapter(mediaModelList, type);
                    binding.noDataTxt.setVisibility(View.GONE);
                } else {
                    binding.noDataTxt.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
