/*
 * Declares the data-binding holder for the activity_status_selection layout. It keeps the toolbar
 * and a nullable StatusSelectionActivity.ClickHandler, and leaves setHandler to
 * ActivityStatusSelectionBindingImpl. Each inflate overload passes the activity_status_selection
 * layout id to ViewDataBinding.inflateInternal, and the two-argument bind calls
 * ViewDataBinding.bind with that id. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cd.statussaver.R;
import com.cd.statussaver.activity.StatusSelectionActivity;

public abstract class ActivityStatusSelectionBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    /**
     * The handler stays null until setHandler runs. The subclass ignores clicks while it is null
     * and reads it anew on each click, so it can be replaced at any time.
     */
    @Nullable
    protected StatusSelectionActivity.ClickHandler mHandler;

    protected ActivityStatusSelectionBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setHandler(@Nullable StatusSelectionActivity.ClickHandler handler);

    @Nullable
    public StatusSelectionActivity.ClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityStatusSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStatusSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the layout to map to an ActivityStatusSelectionBinding subclass. When
        // attachToRoot is true, the inflated tree is added to root.
        return (ActivityStatusSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_status_selection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStatusSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStatusSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This overload inflates with no parent, so the returned root is detached and the caller
        // must add it to a parent itself.
        return (ActivityStatusSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_status_selection, null, false, bindingComponent);
    }

    public static ActivityStatusSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStatusSelectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view tree that was inflated from this layout instead of inflating a
        // new one.
        return (ActivityStatusSelectionBinding) bind(bindingComponent, view, R.layout.activity_status_selection);
    }
}
