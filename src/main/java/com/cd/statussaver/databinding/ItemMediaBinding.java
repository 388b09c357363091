/*
 * Wraps the item_media layout: a FrameLayout root holding two ImageViews, btnPlay and image. The
 * inflate overloads inflate the layout without a parent attachment, add it to the parent if asked,
 * and then call bind. bind resolves both children by id or throws with the name of the first one
 * it cannot find.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cd.statussaver.R;

public final class ItemMediaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final ImageView image;

    private ItemMediaBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnPlay,
                             @NonNull ImageView image) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps control with attachToParent; the root joins the parent
        // only through the addView call.
        View root = inflater.inflate(R.layout.item_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaBinding bind(@NonNull View rootView) {
        int id;
        // btnPlay is searched for first. If it is missing, the error names btnPlay and image is
        // not looked up at all.
        missingId:
        {
            id = R.id.btnPlay;
            ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ItemMediaBinding((FrameLayout) rootView, btnPlay, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
