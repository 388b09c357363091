/*
 * Exposes the views and click handler of the activity_media_preview layout, and builds instances
 * by inflating that layout or by binding a root that is already inflated.
 * ActivityMediaPreviewBindingImpl fills the fields from its bindings array and provides
 * setHandler. The overloads without a component pass DataBindingUtil's default component.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cd.statussaver.R;
import com.cd.statussaver.activity.MediaPreviewActivity;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public abstract class ActivityMediaPreviewBinding extends ViewDataBinding {

    /**
     * Filled from slot 3 of the Impl's bindings array and found by id, not by tag. image,
     * mediaController, videoPlayer and videoView take slots 4 to 7 the same way.
     */
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView image;
    @NonNull
    public final UniversalMediaController mediaController;
    @NonNull
    public final FrameLayout videoPlayer;
    @NonNull
    public final UniversalVideoView videoView;

    /**
     * Set through setHandler and read when a button is clicked; while it is null, clicks are
     * ignored.
     */
    @Nullable
    protected MediaPreviewActivity.ClickHandler mHandler;

    protected ActivityMediaPreviewBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , ImageView btnBack
            , ImageView image
            , UniversalMediaController mediaController
            , FrameLayout videoPlayer
            , UniversalVideoView videoView
    ) {
        // _localFieldCount is the number of observable fields tracked; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.image = image;
        this.mediaController = mediaController;
        this.videoPlayer = videoPlayer;
        this.videoView = videoView;
    }

    public abstract void setHandler(@Nullable MediaPreviewActivity.ClickHandler handler);

    @Nullable
    public MediaPreviewActivity.ClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMediaPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_media_preview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attach false, so the new views have no parent yet.
        return (ActivityMediaPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_media_preview, null, false, bindingComponent);
    }

    public static ActivityMediaPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMediaPreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view should be the root of an inflated activity_media_preview layout; the layout id
        // passed here selects which binding is built.
        return (ActivityMediaPreviewBinding) bind(bindingComponent, view, R.layout.activity_media_preview);
    }
}
