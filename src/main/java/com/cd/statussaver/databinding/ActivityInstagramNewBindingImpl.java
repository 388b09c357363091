/*
 * Binds activity_instagram_new. The constructor maps the layout's views into an array, keeps the
 * three buttons, and builds one click listener per button with ids 1 to 3. The first
 * executeBindings attaches those listeners, and each click reads the current handler and calls
 * onPaste, onDownloadNow or onHowItWorks by id. In mDirtyFlags, bit 2 means rebind everything and
 * bit 1 means the handler changed.
 */
package com.cd.statussaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvonor.BR;
import com.cd.statussaver.R;
import com.cd.statussaver.activity.InstagramActivity;
import com.cd.statussaver.generated.callback.OnClickListener;
import com.google.android.material.button.MaterialButton;

/**
 * Wires each click of activity_instagram_new to the handler: slot i is the view tagged
 * "binding_i", and its listener carries source id i.
 */
public class ActivityInstagramNewBindingImpl extends ActivityInstagramNewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The EditText is found by id, not by tag, and lands in slot 4, after the tagged slots 0
        // to 3.
        sViewsWithIds.put(R.id.etLink, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final MaterialButton mboundView1;
    @NonNull
    private final MaterialButton mboundView2;
    @NonNull
    private final MaterialButton mboundView3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public ActivityInstagramNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slots 0 to 3 come from tags and slot 4 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityInstagramNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so a pending handler bit is replaced by the full-rebind bit,
            // which covers it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler == variableId) {
            setHandler((InstagramActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable InstagramActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a change made during binding sets
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners. A handler change (bit 1) needs no rebind,
        // because clicks read mHandler when they happen.
        if ((dirtyFlags & 2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Example: a tap on the second button arrives with sourceId 2 and calls onDownloadNow on
        // whatever handler is set at that moment; with no handler set, the tap is dropped.
        InstagramActivity.ClickHandler Handler = mHandler;
        if (Handler == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                Handler.onPaste();
                break;
            case 2:
                Handler.onDownloadNow();
                break;
            case 3:
                Handler.onHowItWorks();
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count is 0), so there is never a change to
        // report.
        return false;
    }
}
