/*
 * Base binding class for the dialog_status_folder_permission layout, holding the title, the
 * description and the next and cancel buttons as final fields. The static inflate and bind methods
 * pass the layout id to ViewDataBinding, which builds the concrete binding registered for that
 * layout. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cd.statussaver.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogStatusFolderPermissionBinding extends ViewDataBinding {

    @NonNull  public final MaterialButton btnNext;
    @NonNull
    public final AppCompatTextView desc;
    @NonNull
    public final TextView title;
    @NonNull  public final MaterialButton tvCancel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * in this package passes 0.
     */
    protected DialogStatusFolderPermissionBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , MaterialButton btnNext
            , AppCompatTextView desc
            , TextView title
            , MaterialButton tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.desc = desc;
        this.title = title;
        this.tvCancel = tvCancel;
    }


    @NonNull
    public static DialogStatusFolderPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStatusFolderPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // fails only if the layout is mapped to another binding class.
        return (DialogStatusFolderPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_status_folder_permission, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogStatusFolderPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStatusFolderPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null root and false, so the dialog view is created without a parent.
        return (DialogStatusFolderPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_status_folder_permission, null, false, bindingComponent);
    }

    public static DialogStatusFolderPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStatusFolderPermissionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view that was inflated from dialog_status_folder_permission, checked
        // against that layout id.
        return (DialogStatusFolderPermissionBinding) bind(bindingComponent, view, R.layout.dialog_status_folder_permission);
    }
}
