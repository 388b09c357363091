/*
 * Implements the settings screen binding. It collects the root LinearLayout, five TextView rows
 * and the toolbar from the inflated tree, then attaches one click listener per row. Two dirty bits
 * drive rebinding: bit 2 marks the whole binding invalid and makes executeBindings attach the five
 * listeners, and bit 1 records a handler change. Clicks come back through
 * _internalCallbackOnClick, which reads the current handler and calls the method for that row's
 * source id, so the handler can be set or replaced at any time after construction.
 */
package com.cd.statussaver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvonor.BR;
import com.cd.statussaver.R;
import com.cd.statussaver.activity.SettingsActivity;
import com.cd.statussaver.generated.callback.OnClickListener;

/**
 * Wires each click of activity_settings to the handler: slot i is the view tagged
 * "binding_i", and its listener carries source id i.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding tag are placed by id. The toolbar goes into slot 6,
        // after the root and the five tagged rows in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Bit 1 marks a handler change and bit 2 a full invalidation. The starting value of -1 is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6: the root, the five rows and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        // This call comes last, after the callbacks exist, so the first executeBindings sees bit 2
        // and attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here, rather than OR-ing, drops a pending bit 1. executeBindings only
            // tests bit 2, so dropping it does not change what executeBindings does.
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
            setHandler((SettingsActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable SettingsActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // setHandler only flags the change. The listeners read mHandler on every click, so bit
            // 1 alone never re-attaches them. Example: flags go from 0 to 1, hasPendingBindings
            // becomes true, and the next executeBindings resets the flags to 0 without acting,
            // because 1 & 2 is 0.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change flagged during the view
            // updates is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The handler is read once into a local, so the whole dispatch uses the same handler. With
        // no handler set, clicks do nothing, and source ids outside 1 to 5 match no case.
        SettingsActivity.ClickHandler Handler = mHandler;
        if (Handler == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                Handler.onLanguage();
                break;
            case 2:
                Handler.onPrivacy();
                break;
            case 3:
                Handler.onAbout();
                break;
            case 4:
                Handler.onRate();
                break;
            case 5:
                Handler.onShare();
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
