// Plain stand-in for the Google Mobile Ads SDK: it never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
