// Stand-in for the StartApp ads SDK (not served): init records the app id; no ads are served.
package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in: the SDK entry point. */
public final class StartAppSDK {

    public static String appId;
    public static boolean returnAds;

    private StartAppSDK() {
    }

    public static void init(Context context, String id, boolean returnAdsEnabled) {
        appId = id;
        returnAds = returnAdsEnabled;
    }
}
