/*
 * Exposes the views and click handler of the activity_instagram_new layout, and creates instances
 * by inflating that layout or by binding a root that is already inflated. The inflate and bind
 * overloads that take no component pass DataBindingUtil's default component.
 * ActivityInstagramNewBindingImpl supplies setHandler and the click dispatch.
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
import com.cd.statussaver.activity.InstagramActivity;

public abstract class ActivityInstagramNewBinding extends ViewDataBinding {

    /**
     * The link field, taken from slot 4 of the bindings array, which the Impl maps by view id.
     */
    @NonNull
    public final EditText etLink;

    /**
     * Written by the subclass's setHandler and read at click time; while it is null, clicks do
     * nothing.
     */
    @Nullable
    protected InstagramActivity.ClickHandler mHandler;

    protected ActivityInstagramNewBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , EditText etLink
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLink = etLink;
    }

    public abstract void setHandler(@Nullable InstagramActivity.ClickHandler handler);

    @Nullable
    public InstagramActivity.ClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityInstagramNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInstagramNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityInstagramNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_instagram_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInstagramNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInstagramNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the layout is inflated without being attached.
        return (ActivityInstagramNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_instagram_new, null, false, bindingComponent);
    }

    public static ActivityInstagramNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInstagramNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view should be the root of an inflated activity_instagram_new layout; the layout id
        // passed here selects which binding is built.
        return (ActivityInstagramNewBinding) bind(bindingComponent, view, R.layout.activity_instagram_new);
    }
}
