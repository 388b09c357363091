/*
 * Binds the delete_layout: a LinearLayout with head and body text views and yes and no buttons.
 * inflate creates the tree and optionally adds it to a parent, then bind finds the four children.
 * bind checks body, head, no and yes in that order and throws for the first one that is missing,
 * so a binding is never built with null fields.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cd.statussaver.R;

public final class DeleteLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView head;

    @NonNull
    public final Button no;

    @NonNull
    public final Button yes;

    private DeleteLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
                                @NonNull TextView head, @NonNull Button no, @NonNull Button yes) {
        this.rootView = rootView;
        this.body = body;
        this.head = head;
        this.no = no;
        this.yes = yes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view as the layout root; when attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.delete_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block works as an early exit: any failed lookup breaks out with id still
        // set to that view, and success returns from inside the block.
        missingId:
        {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.head;
            TextView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.no;
            Button no = ViewBindings.findChildViewById(rootView, id);
            if (no == null) {
                break missingId;
            }

            id = R.id.yes;
            Button yes = ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missingId;
            }

            // All four children were found; the root must be a LinearLayout or this cast throws.
            return new DeleteLayoutBinding((LinearLayout) rootView, body, head, no, yes);
        }
        // Converts the failing id into its resource name so the exception says which view the
        // layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
