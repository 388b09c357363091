/*
 * Binds activity_media_preview. The constructor maps eight views into an array, passes the five
 * found by id to the base class, keeps the root and two buttons, and creates click listeners with
 * ids 1 and 2. The first executeBindings attaches the listeners, and a click calls onSave or
 * onShare on the handler current at that moment. In mDirtyFlags, bit 2 asks for a full rebind and
 * bit 1 marks a handler change.
 */
package com.cd.statussaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvonor.BR;
import com.cd.statussaver.R;
import com.cd.statussaver.activity.MediaPreviewActivity;
import com.cd.statussaver.generated.callback.OnClickListener;
import com.google.android.material.button.MaterialButton;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

/**
 * Wires each click of activity_media_preview to the handler: slot i is the view tagged
 * "binding_i", and its listener carries source id i.
 */
public class ActivityMediaPreviewBindingImpl extends ActivityMediaPreviewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 3 to 7, after the tagged slots 0 to 2. This order must match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.mediaController, 5);
        sViewsWithIds.put(R.id.videoPlayer, 6);
        sViewsWithIds.put(R.id.videoView, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final MaterialButton mboundView1;
    @NonNull
    private final MaterialButton mboundView2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public ActivityMediaPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: three tagged views plus five found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMediaPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (UniversalMediaController) bindings[5]
                , (FrameLayout) bindings[6]
                , (UniversalVideoView) bindings[7]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set outright; the full-rebind bit covers any pending handler change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts true, since the constructor leaves bit 2 set until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler == variableId) {
            setHandler((MediaPreviewActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable MediaPreviewActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that handler changed, then schedules a rebind; bit 1
        // alone attaches nothing.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared while the lock is held, so bits set during this pass wait for the next one.
            mDirtyFlags = 0;
        }
        // Listeners are attached once. They read mHandler at click time, so a new handler needs no
        // reattaching.
        if ((dirtyFlags & 2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MediaPreviewActivity.ClickHandler Handler = mHandler;
        if (Handler == null) {
            return;
        }
        // Example: the second button's listener was built with id 2, so its click reaches case 2
        // and calls onShare. Any id other than 1 or 2 does nothing.
        switch (sourceId) {
            case 1:
                Handler.onSave();
                break;
            case 2:
                Handler.onShare();
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change calls for a rebind.
        return false;
    }
}
