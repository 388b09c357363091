/*
 * Binds the custom_ad_menu layout, which has the same three child ids as custom_ad_menu2: an icon
 * image, a tag button and a title. inflate builds the tree and optionally adds it to a parent, and
 * bind finds each child under the LinearLayout root. A missing child makes bind throw a
 * NullPointerException that names the id.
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

public final class CustomAdMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button tag;

    @NonNull
    public final TextView title;

    private CustomAdMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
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
    public static CustomAdMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAdMenuBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself; adding to the
        // parent is done separately. That step needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_ad_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomAdMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so when any lookup fails and breaks out, id still
        // identifies that view for the error message.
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

            // Reached only when all three views were found; the cast requires a LinearLayout root.
            return new CustomAdMenuBinding((LinearLayout) rootView, icon, tag, title);
        }
        // getResourceName gives the id's full resource name, for example in package:id/name form,
        // for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
