/* Stand-in for the Google Mobile Ads SDK (AdMob) API that the served play-services-ads 19.0.1 lacks: an ad service is not rebuilt; loads report "no fill" (see StandInAds). */
package com.google.android.gms.ads;

/** Told when a full-screen ad is shown, fails to show, or is closed. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
