/*
 * Holds one shared manager per application context, which reads ad switches from AppPreferences
 * and drives StartApp ads. refreshConfig copies the stored switches and click interval into
 * settings and config. initialize re-reads them and, when interstitials are on, starts a load.
 * loadInterstitial keeps at most one load in flight through isLoading, and showBanner puts a new
 * banner into a container.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import helpers.AppPreferences;

/**
 * The StartApp ads of the app: banner and interstitial, switched by the ad settings that
 * SyncDataWorker stores (AppPreferences.saveAdmobSettings).
 */
public final class AdsManager {

    /**
     * The shared instance, replaced whenever getInstance is called with a different application
     * context.
     */
    public static AdsManager instance;

    /** Interstitial rules. */
    public static final class Config {
        public boolean interstitialEnabled;
        public boolean ignoreLimits;
        public int interstitialInterval = 5;
    }

    /** Which ads are on. */
    public static final class Settings {
        public boolean enabled;
        public boolean bannerEnabled;
        public boolean nativeEnabled;
    }

    public final Context context;
    public final AppPreferences appPreferences;
    public final Config config = new Config();
    public final Settings settings = new Settings();
    public StartAppAd interstitialAd;
    public long lastInterstitialTime;
    public Object pendingRequest;
    public boolean isLoading;
    public boolean autoLoad = true;

    private AdsManager(Context context) {
        this.context = context;
        this.appPreferences = new AppPreferences(context);
        refreshConfig();
    }

    public static synchronized AdsManager getInstance(Context context) {
        // The application context keeps the singleton from holding an activity; the fallback
        // covers a context that returns none.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Recreating on a changed context resets isLoading, the current ad and the pending
        // request.
        if (instance == null || instance.context != app) instance = new AdsManager(app);
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    /** Reads the stored ad settings. */
    public void refreshConfig() {
        SharedPreferences prefs = appPreferences.preferences;
        settings.bannerEnabled = prefs.getBoolean("admob_setting_banner_status", false);
        settings.nativeEnabled = prefs.getBoolean("admob_setting_native_advanced_status", false);
        config.interstitialEnabled = prefs.getBoolean("admob_setting_interstitial_status", false);
        // With no stored value the interval stays 5, the same as the field default.
        config.interstitialInterval = prefs.getInt("admob_setting_interstitial_clicks", 5);
        // Derived, not stored: ads count as enabled when any one kind is on, so banner off, native
        // off and interstitial on gives true.
        settings.enabled = settings.bannerEnabled || settings.nativeEnabled || config.interstitialEnabled;
    }

    public void refreshSettings() {
        refreshConfig();
    }

    /** Reads the settings, starts loading an interstitial when they allow one, then runs onReady. */
    public void initialize(Runnable onReady) {
        refreshConfig();
        // Setting autoLoad to false lets initialize read the settings without starting a load.
        if (config.interstitialEnabled && autoLoad) loadInterstitial(context);
        if (onReady != null) onReady.run();
    }

    /** Loads an interstitial unless one is loading or interstitials are off. */
    public void loadInterstitial(Context activity) {
        // Guards against overlapping loads; a call made while a load is pending is dropped, not
        // queued.
        if (!config.interstitialEnabled || isLoading) return;
        isLoading = true;
        StartAppAd ad = new StartAppAd(activity);
        // The new ad becomes current before loading starts, replacing any earlier one.
        interstitialAd = ad;
        ad.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad received) {
                isLoading = false;
                // Success clears the request stored by loadAd.
                pendingRequest = null;
            }

            @Override
            public void onFailedToReceiveAd(Ad failed) {
                isLoading = false;
                // Clears the field only if it still holds this ad, so a failure from an older load
                // cannot drop a newer one.
                if (interstitialAd == ad) interstitialAd = null;
            }
        });
    }

    /** Loads an interstitial for the request. */
    public void loadAd(Object request) {
        // Stored even when the load is skipped, so it stays set until a successful load clears it.
        pendingRequest = request;
        loadInterstitial(context);
    }

    /** Puts a banner in the container and shows it. */
    public void showBanner(Activity activity, ViewGroup container) {
        // Earlier views, including a previous banner, are removed so repeated calls leave a single
        // banner; the banner switch is not checked here.
        container.removeAllViews();
        container.addView(new Banner(activity));
        container.setVisibility(View.VISIBLE);
    }
}
