/*
 * Gives typed access to the delete and share text views and the ViewPager in the activity_pager
 * layout, whose root is expected to be a FrameLayout. Both inflate overloads end in bind. bind
 * looks up each required child by id and builds the holder only when all three are found;
 * otherwise it throws a NullPointerException naming the missing id. The fields are final, so an
 * instance stays tied to the view tree it was built from.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cd.statussaver.R;

public final class ActivityPagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView share;

    @NonNull
    public final ViewPager viewPager;

    private ActivityPagerBinding(@NonNull FrameLayout rootView, @NonNull TextView delete,
                                 @NonNull TextView share, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.delete = delete;
        this.share = share;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, which is the view bind expects; attaching happens separately below. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPagerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with id still holding
        // the id that was not found. Lookups run in the order delete, share, viewPager, so only
        // the first missing one is reported.
        missingId:
        {
            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes rootView is a FrameLayout; any other root type fails here with a
            // ClassCastException.
            return new ActivityPagerBinding((FrameLayout) rootView, delete, share, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
