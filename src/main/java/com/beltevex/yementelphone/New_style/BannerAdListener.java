/*
 * Logs when a banner ad fails to load, with the error's message, and when it loads, both under one
 * shared tag; the open, close and click events do nothing.
 */
package com.beltevex.yementelphone.New_style;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends com.google.android.gms.ads.AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.e("mAdView ShowContent", "adError =: " + adError.getMessage());
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdLoaded() {
        Log.e("mAdView ShowContent", "onAdLoaded: ");
    }

    @Override
    public final void onAdClicked() {
    }
}
