/* Stand-in for the Google Mobile Ads SDK's AdListener, replacing play-services-ads 19.0.1's, which lacks onAdFailedToLoad(LoadAdError): the SDK's own failure codes are passed on to it. */
package com.google.android.gms.ads;

/** Told of a banner's or native loader's ad events. */
public class AdListener {
    public AdListener() {
    }

    public void onAdClosed() {
    }

    /** The 19.0.1 SDK reports failures as a code; this passes them on as a LoadAdError. */
    public void onAdFailedToLoad(int errorCode) {
        onAdFailedToLoad(new LoadAdError(errorCode, errorCode == 3 ? "No fill." : "Error " + errorCode, StandInAds.DOMAIN));
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
