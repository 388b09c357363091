/*
 * Wraps the item_language layout: a LinearLayout root with a CheckBox, an ImageView and a
 * TextView, each exposed as a final field. inflate turns the layout into views without attaching
 * them, adds the root to the parent only when asked, and then binds it. bind looks up the children
 * by id and builds the object only when all three are present.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cd.statussaver.R;

public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSelected;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final TextView language;

    private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelected,
                                @NonNull ImageView ivFlag, @NonNull TextView language) {
        this.rootView = rootView;
        this.cbSelected = cbSelected;
        this.ivFlag = ivFlag;
        this.language = language;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Because false is passed to the inflater, nothing is attached yet; attachment happens
        // only through the addView call below, when the caller asks for it.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first id that is missing. For example, if ivFlag is absent, the
        // exception names ivFlag and language is never searched for, even if it is also absent.
        missingId:
        {
            id = R.id.cbSelected;
            CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
            if (cbSelected == null) {
                break missingId;
            }

            id = R.id.ivFlag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.language;
            TextView language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view whose root is of another type
            // throws ClassCastException here.
            return new ItemLanguageBinding((LinearLayout) rootView, cbSelected, ivFlag, language);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
