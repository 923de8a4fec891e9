/*
 * Writes an interstitial load result into one detail screen's interstitialAd field. Each
 * constructor sets one target and leaves the other null, and set writes to whichever one is
 * present.
 */
package listeners;

import androidx.annotation.NonNull;

import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.beltevex.yementelphone.activities.DetailContent;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps a loaded interstitial in the detail screen that asked for it, and clears it on failure. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final ActivityAdDetail placeDetail;
    public final DetailContent contentDetail;

    public InterstitialLoadCallback(ActivityAdDetail activity) {
        this.placeDetail = activity;
        this.contentDetail = null;
    }

    public InterstitialLoadCallback(DetailContent activity) {
        this.placeDetail = null;
        this.contentDetail = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        set(ad);
    }

    /**
     * On failure the field is set to null, so an ad from an earlier load is replaced rather than
     * kept.
     */
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        set(null);
    }

    private void set(InterstitialAd ad) {
        if (placeDetail != null) placeDetail.interstitialAd = ad;
        if (contentDetail != null) contentDetail.interstitialAd = ad;
    }
}
