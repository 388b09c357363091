/*
 * Implements the status selection screen binding. It pulls the root LinearLayout, two
 * MaterialCardView cards and the toolbar out of the inflated tree and gives each card a click
 * listener with source id 1 or 2. Bit 2 of the dirty flags makes executeBindings attach both
 * listeners. setHandler sets bit 1 only, because each click reads mHandler again.
 * _internalCallbackOnClick maps source id 1 to onWhatsAppStatus and 2 to onWABusinessStatus.
 */
package com.cd.statussaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvonor.BR;
import com.cd.statussaver.R;
import com.cd.statussaver.activity.StatusSelectionActivity;
import com.cd.statussaver.generated.callback.OnClickListener;
import com.google.android.material.card.MaterialCardView;

/**
 * Wires each click of activity_status_selection to the handler: slot i is the view tagged
 * "binding_i", and its listener carries source id i.
 */
public class ActivityStatusSelectionBindingImpl extends ActivityStatusSelectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no binding tag, so it is placed by id into slot 3, after the
        // root and the two cards in slots 0 to 2.
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final MaterialCardView mboundView1;
    @NonNull
    private final MaterialCardView mboundView2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 is a handler change and bit 2 a full invalidation. The starting value of -1 becomes 2
     * once invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityStatusSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold index 0 for the root, 1 and 2 for the cards, and 3 for the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityStatusSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialCardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // invalidateAll runs after both callbacks are created, so the pending rebind attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setHandler((StatusSelectionActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable StatusSelectionActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // The change is only flagged; bit 1 alone makes executeBindings do nothing. Example:
            // flags of 0 become 1, the next pass computes 1 & 2 = 0 and leaves the listeners as
            // they are.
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Clicks that arrive before a handler is set are dropped, and any source id other than 1
        // or 2 matches no case.
        StatusSelectionActivity.ClickHandler Handler = mHandler;
        if (Handler == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                Handler.onWhatsAppStatus();
                break;
            case 2:
                Handler.onWABusinessStatus();
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
