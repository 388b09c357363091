/*
 * Declares the data-binding holder for the activity_twitter_new layout. It exposes the etLink
 * EditText and a nullable TwitterActivity.ClickHandler, and ActivityTwitterNewBindingImpl
 * implements setHandler and routes clicks to it. Each inflate overload passes the
 * activity_twitter_new layout id to ViewDataBinding.inflateInternal, and the two-argument bind
 * calls ViewDataBinding.bind with that id. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cd.statussaver.R;
import com.cd.statussaver.activity.TwitterActivity;

public abstract class ActivityTwitterNewBinding extends ViewDataBinding {

    @NonNull
    public final EditText etLink;

    /**
     * The handler is null until setHandler is called. Clicks in the subclass read it at click
     * time, so replacing it affects the next click.
     */
    @Nullable
    protected TwitterActivity.ClickHandler mHandler;

    protected ActivityTwitterNewBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , EditText etLink
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLink = etLink;
    }

    public abstract void setHandler(@Nullable TwitterActivity.ClickHandler handler);

    @Nullable
    public TwitterActivity.ClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityTwitterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTwitterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflated result is cast to this type, so the layout must map to an
        // ActivityTwitterNewBinding subclass.
        return (ActivityTwitterNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_twitter_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTwitterNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTwitterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityTwitterNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_twitter_new, null, false, bindingComponent);
    }

    public static ActivityTwitterNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTwitterNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a tree that was already inflated from this layout; the layout id selects the
        // binding class.
        return (ActivityTwitterNewBinding) bind(bindingComponent, view, R.layout.activity_twitter_new);
    }
}
