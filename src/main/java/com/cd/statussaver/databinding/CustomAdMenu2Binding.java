/*
 * Binds the custom_ad_menu2 layout: inflate creates the view tree and bind finds the icon image,
 * the tag button and the title text inside the LinearLayout root. The three views become final
 * fields, and getRoot returns the layout root. If any of the three ids is absent, bind throws
 * instead of returning a partial binding.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cd.statussaver.R;

public final class CustomAdMenu2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button tag;

    @NonNull
    public final TextView title;

    private CustomAdMenu2Binding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                                 @NonNull Button tag, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.tag = tag;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomAdMenu2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAdMenu2Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned root is the layout's own LinearLayout;
        // attaching happens below. Passing attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.custom_ad_menu2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomAdMenu2Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the first view
        // that was not found, and only a full pass reaches the return.
        missingId:
        {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tag;
            Button tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CustomAdMenu2Binding((LinearLayout) rootView, icon, tag, title);
        }
        // Turns the numeric id into its full resource name, so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
