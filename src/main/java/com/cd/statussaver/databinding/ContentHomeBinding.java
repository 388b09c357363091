/*
 * Declares the data-binding holder for the content_home layout. It exposes twelve views: a
 * CardView, two MaterialButtons, four MaterialCardViews and five TextViews. It also holds a
 * nullable HomeActivity.ClickHandler whose setter is left abstract for a subclass. The constructor
 * only stores the views it is given. Every inflate overload passes the content_home layout id to
 * ViewDataBinding.inflateInternal, and the two-argument bind calls ViewDataBinding.bind with that
 * id; overloads without a component argument use DataBindingUtil's default component.
 */
package com.cd.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cd.statussaver.R;
import com.cd.statussaver.activity.HomeActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ContentHomeBinding extends ViewDataBinding {

    @NonNull
    public final CardView adView;
    @NonNull
    public final MaterialButton download;
    @NonNull
    public final MaterialCardView facebook;
    @NonNull
    public final MaterialCardView instagram;
    @NonNull
    public final MaterialButton settings;
    @NonNull
    public final MaterialCardView twitter;
    @NonNull
    public final TextView txtDownloadVideoFrom;
    @NonNull
    public final TextView txtFacebook;
    @NonNull
    public final TextView txtInstagram;
    @NonNull
    public final TextView txtTwitter;
    @NonNull
    public final TextView txtWhatsapp;
    @NonNull
    public final MaterialCardView whatsapp;

    /**
     * The handler stays null until a subclass's setHandler stores it; getHandler returns this
     * field as it stands.
     */
    @Nullable
    protected HomeActivity.ClickHandler mHandler;

    /**
     * The constructor forwards the component, the root and the local field count to
     * ViewDataBinding, then stores each view in its matching final field. The arguments are
     * positional, so a caller passing two views of the same type in the wrong order would swap the
     * fields without any error.
     */
    protected ContentHomeBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , CardView adView
            , MaterialButton download
            , MaterialCardView facebook
            , MaterialCardView instagram
            , MaterialButton settings
            , MaterialCardView twitter
            , TextView txtDownloadVideoFrom
            , TextView txtFacebook
            , TextView txtInstagram
            , TextView txtTwitter
            , TextView txtWhatsapp
            , MaterialCardView whatsapp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.download = download;
        this.facebook = facebook;
        this.instagram = instagram;
        this.settings = settings;
        this.twitter = twitter;
        this.txtDownloadVideoFrom = txtDownloadVideoFrom;
        this.txtFacebook = txtFacebook;
        this.txtInstagram = txtInstagram;
        this.txtTwitter = txtTwitter;
        this.txtWhatsapp = txtWhatsapp;
        this.whatsapp = whatsapp;
    }

    public abstract void setHandler(@Nullable HomeActivity.ClickHandler handler);

    @Nullable
    public HomeActivity.ClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires content_home to map to a ContentHomeBinding subclass. When
        // attachToRoot is true, the inflated tree is added to root.
        return (ContentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This overload inflates with no parent, so the returned root is detached until the caller
        // adds it somewhere.
        return (ContentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_home, null, false, bindingComponent);
    }

    public static ContentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view tree inflated from content_home instead of inflating a new one.
        return (ContentHomeBinding) bind(bindingComponent, view, R.layout.content_home);
    }
}
