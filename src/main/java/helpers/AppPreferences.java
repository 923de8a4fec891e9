package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

/**
 * The app's shared preferences. Creating one makes it the current instance and sets the static
 * editor that callers write through.
 */
public final class AppPreferences {

    public static final String PREFS_NAME = "app_prefs";

    public static SharedPreferences.Editor editor;
    private static AppPreferences instance;

    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    /** A WebView prepared before ActivityWebView opens with hasPreloadedWebView. */
    public WebView preloadedWebView;
    private final Context appContext;

    public AppPreferences(Context context) {
        appContext = context.getApplicationContext();
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sharedPreferences = preferences;
        editor = preferences.edit();
        instance = this;
    }

    /** The last created instance, or one for the running Application when none exists yet. */
    public static synchronized AppPreferences getInstance() {
        Context app = com.lorbera.yementelphone.utils.AppController.getInstance();
        if (instance == null || (app != null && instance.appContext != app)) instance = new AppPreferences(app);
        return instance;
    }

    /** When the currency rates were last stored (AppInitializer.saveCurrencies), "" if never. */
    public String getLastUpdate() {
        return preferences.getString("lastupata_currency_rate", "");
    }

    public static void setAboutContent(String content) {
        editor.putString("about_content", content);
        editor.commit();
    }

    /** Stores the ad settings of the app-settings feed under their feed names. */
    public static void saveAdmobSettings(String bannerId, String bannerSize, boolean bannerStatus,
                                         String interstitialId, int interstitialClicks, boolean interstitialStatus,
                                         String nativeId, int nativeInterval, boolean nativeStatus) {
        editor.putString("admob_setting_banner_unit_id", bannerId);
        editor.putString("admob_setting_banner_size", bannerSize);
        editor.putBoolean("admob_setting_banner_status", bannerStatus);
        editor.putString("admob_setting_interstitial_unit_id", interstitialId);
        editor.putInt("admob_setting_interstitial_clicks", interstitialClicks);
        editor.putBoolean("admob_setting_interstitial_status", interstitialStatus);
        editor.putString("admob_setting_native_advanced_unit_id", nativeId);
        editor.putInt("admob_setting_native_interval", nativeInterval);
        editor.putBoolean("admob_setting_native_advanced_status", nativeStatus);
        editor.commit();
    }
}
