/*
 * Base binding class for the dialog_update layout, holding the title and message texts and the
 * update and later buttons as final fields. Its static inflate and bind overloads pass the layout
 * id to ViewDataBinding, which creates the concrete binding for that layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cd.statussaver.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogUpdateBinding extends ViewDataBinding {

    @NonNull  public final MaterialButton btnLater;
    @NonNull  public final MaterialButton btnUpdate;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView title;

    /**
     * The constructor arguments go straight into final fields; _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass watches.
     */
    protected DialogUpdateBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , MaterialButton btnLater
            , MaterialButton btnUpdate
            , TextView message
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLater = btnLater;
        this.btnUpdate = btnUpdate;
        this.message = message;
        this.title = title;
    }


    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates dialog_update and returns its binding; the cast depends on the layout being
        // mapped to this class.
        return (DialogUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, which suits a view that is later set as the
        // content of a dialog.
        return (DialogUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update, null, false, bindingComponent);
    }

    public static DialogUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Gets the binding for a view that was already inflated from dialog_update.
        return (DialogUpdateBinding) bind(bindingComponent, view, R.layout.dialog_update);
    }
}
