/*
 * Gives typed access to the tabs, toolbar and ViewPager2 of the activity_staus_saver layout, whose
 * root is expected to be a LinearLayout. inflate always inflates detached and then passes the root
 * to bind, attaching it to the parent only on request. bind checks that each required child is
 * present and either returns the holder or throws a NullPointerException naming the missing id.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cd.statussaver.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStausSaverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityStausSaverBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
                                      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStausSaverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStausSaverBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root. When attachToParent is
        // true, the caller must pass a non-null parent.
        View root = inflater.inflate(R.layout.activity_staus_saver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStausSaverBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in the order tabs, toolbar, viewPager, and break at the first failure. For
        // example, if both toolbar and viewPager are absent, only the toolbar id appears in the
        // exception.
        missingId:
        {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with a different root type fails here.
            return new ActivityStausSaverBinding((LinearLayout) rootView, tabs, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
