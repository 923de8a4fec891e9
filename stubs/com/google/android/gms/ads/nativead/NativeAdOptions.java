/* Stand-in for the Google Mobile Ads SDK (AdMob) API that the served play-services-ads 19.0.1 lacks: an ad service is not rebuilt; loads report "no fill" (see StandInAds). */
package com.google.android.gms.ads.nativead;

/** Options for native ad loads (none change the stand-in's answer). */
public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    /** Builds the options. */
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
