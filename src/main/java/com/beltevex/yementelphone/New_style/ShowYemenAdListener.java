package com.beltevex.yementelphone.New_style;

import android.util.Log;

import ads.AdEventListener;
import ads.LoadError;

/**
 * Only load success and failure are logged, at error level under one tag; click, open and close
 * events are ignored.
 */
public final class ShowYemenAdListener extends AdEventListener {

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        Log.e("mAdView ShowContent", "adError =: " + loadError.message);
    }

    @Override
    public final void onAdLoaded() {
        Log.e("mAdView ShowContent", "onAdLoaded: ");
    }

    @Override
    public final void onAdOpened() {
    }
}
