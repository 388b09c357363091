/*
 * Declares the data-binding holder for the activity_settings layout. It keeps the toolbar view and
 * a nullable SettingsActivity.ClickHandler, while ActivitySettingsBindingImpl supplies setHandler
 * and the click wiring. Every inflate and bind overload funnels into ViewDataBinding with the
 * activity_settings layout id, using DataBindingUtil's default component when none is given.
 * getHandler returns the handler last stored, or null before setHandler is first called.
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
import com.cd.statussaver.activity.SettingsActivity;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass reads this field at click time, so a handler set after the listeners are
     * attached still receives the clicks.
     */
    @Nullable
    protected SettingsActivity.ClickHandler mHandler;

    protected ActivitySettingsBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setHandler(@Nullable SettingsActivity.ClickHandler handler);

    @Nullable
    public SettingsActivity.ClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the layout must map to an ActivitySettingsBinding
        // subclass. root and attachToRoot behave as they do in LayoutInflater.inflate.
        return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, bindingComponent);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view tree instead of inflating a new one; the layout id
        // selects which binding class is built.
        return (ActivitySettingsBinding) bind(bindingComponent, view, R.layout.activity_settings);
    }
}
