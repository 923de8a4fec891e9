/* Stand-in for the Google Mobile Ads SDK's new-API RewardedAdLoadCallback, replacing play-services-ads 19.0.1's (old API). */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Told whether a RewardedAd loaded. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
