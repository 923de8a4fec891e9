/*
 * Serves as a banner ad listener that logs only two events under one tag: a failed load with its
 * error message, and a finished load; the click, close and open callbacks do nothing.
 */
package com.beltevex.yementelphone.New_style;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ShowYemenAdListener extends AdListener {

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        Log.e("mAdView ShowContent", "adError =: " + loadError.getMessage());
    }

    @Override
    public final void onAdLoaded() {
        Log.e("mAdView ShowContent", "onAdLoaded: ");
    }

    @Override
    public final void onAdOpened() {
    }
}
