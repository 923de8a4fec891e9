// Stand-in for the StartApp ads SDK (not served): every load reports "no fill", so the app's
// no-ad path runs; nothing is ever ready or shown.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** Stand-in: the interstitial. */
public class StartAppAd extends Ad {

    public static boolean splashDisabled;

    public final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    /** Reports no fill to the listener on the main thread. */
    public void loadAd(AdEventListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    public void loadAd() {
        loadAd(null);
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing to show: tells the listener so and returns false. */
    public boolean showAd(AdDisplayListener listener) {
        if (listener != null) listener.adNotDisplayed(this);
        return false;
    }

    public boolean showAd() {
        return showAd(null);
    }

    public void onBackPressed() {
    }
}
