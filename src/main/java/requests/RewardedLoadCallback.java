package requests;

import androidx.annotation.NonNull;

import com.beltevex.yementelphone.activities.EditConcts;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Keeps a rewarded ad loaded after a tap, for the next tap to show; a failure clears it. */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    public final EditConcts activity;

    public RewardedLoadCallback(EditConcts activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        activity.rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        activity.rewardedAd = null;
    }
}
