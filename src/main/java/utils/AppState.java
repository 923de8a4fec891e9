package utils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** State shared by the guide's screens: the interstitial shown when a list closes, if one is loaded. */
public final class AppState {

    public static InterstitialAd exitHandler;

    private AppState() {
    }
}
