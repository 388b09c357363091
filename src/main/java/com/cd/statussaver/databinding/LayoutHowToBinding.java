/*
 * Wraps the layout_how_to layout: a LinearLayout root with four ImageViews, a Toolbar and two
 * TextViews, all kept in final fields. inflate builds the views from the layout, attaches them to
 * the parent only when the flag asks for it, and always finishes through bind. bind resolves the
 * seven children one by one in the order the fields are declared. It returns a binding only when
 * every one is found, and otherwise throws, naming the first missing id.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cd.statussaver.R;

public final class LayoutHowToBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imHowto1;

    @NonNull
    public final ImageView imHowto2;

    @NonNull
    public final ImageView imHowto3;

    @NonNull
    public final ImageView imHowto4;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvHowTo1;

    @NonNull
    public final TextView tvHowTo4;

    private LayoutHowToBinding(@NonNull LinearLayout rootView, @NonNull ImageView imHowto1,
                               @NonNull ImageView imHowto2, @NonNull ImageView imHowto3,
                               @NonNull ImageView imHowto4, @NonNull Toolbar toolbar,
                               @NonNull TextView tvHowTo1, @NonNull TextView tvHowTo4) {
        this.rootView = rootView;
        this.imHowto1 = imHowto1;
        this.imHowto2 = imHowto2;
        this.imHowto3 = imHowto3;
        this.imHowto4 = imHowto4;
        this.toolbar = toolbar;
        this.tvHowTo1 = tvHowTo1;
        this.tvHowTo4 = tvHowTo4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHowToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHowToBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the caller's attachToParent flag alone decides
        // whether the root is added to parent.
        View root = inflater.inflate(R.layout.layout_how_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHowToBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id it is about to look up before searching. A break therefore
        // leaves id pointing at the view that failed, and the code after the block turns that into
        // the error message.
        missingId:
        {
            id = R.id.imHowto1;
            ImageView imHowto1 = ViewBindings.findChildViewById(rootView, id);
            if (imHowto1 == null) {
                break missingId;
            }

            id = R.id.imHowto2;
            ImageView imHowto2 = ViewBindings.findChildViewById(rootView, id);
            if (imHowto2 == null) {
                break missingId;
            }

            id = R.id.imHowto3;
            ImageView imHowto3 = ViewBindings.findChildViewById(rootView, id);
            if (imHowto3 == null) {
                break missingId;
            }

            id = R.id.imHowto4;
            ImageView imHowto4 = ViewBindings.findChildViewById(rootView, id);
            if (imHowto4 == null) {
                break missingId;
            }

            // The looked-up view is assigned to the androidx Toolbar type, so a view with this id
            // that is of another class throws ClassCastException here rather than the missing-view
            // exception.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvHowTo1;
            TextView tvHowTo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHowTo1 == null) {
                break missingId;
            }

            id = R.id.tvHowTo4;
            TextView tvHowTo4 = ViewBindings.findChildViewById(rootView, id);
            if (tvHowTo4 == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null. The root must itself be a
            // LinearLayout for the cast to succeed.
            return new LayoutHowToBinding((LinearLayout) rootView, imHowto1, imHowto2, imHowto3,
                    imHowto4, toolbar, tvHowTo1, tvHowTo4);
        }
        // getResourceName turns the numeric id back into its package-qualified name, so the
        // message shows which layout child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
