package callbacks;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsManager;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * Display results of an interstitial, by index. 19 (HomeBottom.showInterstitialThen): when the ad
 * closes or could not show, note the time, load the next one and run the continuation.
 */
public final class EntertainmentBinding implements AdDisplayListener {
    public final AdsManager ads;
    public final AppCompatActivity activity;
    public final Runnable next;
    public final int type;
    public final boolean flag;

    public EntertainmentBinding(AdsManager ads, AppCompatActivity activity, Runnable next, int type, boolean flag) {
        this.ads = ads;
        this.activity = activity;
        this.next = next;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public void adHidden(Ad ad) {
        ads.lastInterstitialTime = System.currentTimeMillis();
        ads.loadInterstitial(activity);
        next.run();
    }

    @Override
    public void adDisplayed(Ad ad) {
        ads.lastInterstitialTime = System.currentTimeMillis();
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        ads.loadInterstitial(activity);
        next.run();
    }
}
