/*
 * Wraps the fragment_media layout, a FrameLayout root holding a TextView and a RecyclerView. The
 * two inflate overloads inflate the layout, optionally add it to a parent, and then hand it to
 * bind. bind can also take a view that is already inflated. It looks up each child by id, in a
 * fixed order, so an instance only exists when every child was found.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cd.statussaver.R;

public final class FragmentMediaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView noDataTxt;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentMediaBinding(@NonNull FrameLayout rootView, @NonNull TextView noDataTxt,
                                 @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noDataTxt = noDataTxt;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the inflater build layout params from
        // parent, while the caller's flag decides whether the view is really added.
        View root = inflater.inflate(R.layout.fragment_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMediaBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one exit for every failed lookup. When a lookup breaks out, id
        // still holds the id that was not found, and the lines after the block report it by its
        // resource name.
        missingId:
        {
            id = R.id.noDataTxt;
            TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
            if (noDataTxt == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentMediaBinding((FrameLayout) rootView, noDataTxt, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
