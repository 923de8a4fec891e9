/* Stand-in for the Google Mobile Ads SDK's native AdLoader (new API: forNativeAd), replacing play-services-ads 19.0.1's: loads report "no fill" unless a test asks StandInAds for a fill. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads for one ad unit. */
public class AdLoader {
    private final Builder builder;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        StandInAds.later(() -> {
            loading = false;
            if (StandInAds.fills() && builder.nativeListener != null) {
                builder.nativeListener.onNativeAdLoaded(new StandInAds.StandInNativeAd());
                if (builder.listener != null) {
                    builder.listener.onAdLoaded();
                }
            } else if (builder.listener != null) {
                builder.listener.onAdFailedToLoad(StandInAds.noFill());
            }
        });
    }

    /** Collects the ad unit, the listeners and the options. */
    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
