/* Stand-in for the Google Mobile Ads SDK (AdMob) API that the served play-services-ads 19.0.1 lacks: an ad service is not rebuilt; loads report "no fill" (see StandInAds). */
package com.google.android.gms.ads;

/** Told whether a full-screen ad loaded. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
