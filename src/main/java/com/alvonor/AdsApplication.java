/*
 * Stores the application instance in a static field when the app starts, then initializes both ad
 * SDKs. getContext returns null until onCreate has run.
 */
package com.alvonor;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class AdsApplication extends MultiDexApplication {
    public static Context mContext;

    public AdsApplication() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this);
    }

    public static Context getContext() {
        return mContext;
    }
}
