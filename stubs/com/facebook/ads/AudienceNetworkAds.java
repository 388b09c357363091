// Plain stand-in for the Facebook Audience Network SDK: it never loads an ad.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
