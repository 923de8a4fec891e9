/*
 * Refreshes the app's stored configuration and data in one background pass, and reports success
 * only when the final step does. It reads the current country, pulls the countries config, reads
 * the country again, then pulls app settings into preferences and ad settings. It then pulls
 * currency and gold rates for that country into the local database. Each network call is a Volley
 * request that the worker thread blocks on through a RequestFuture. Failures in these earlier
 * steps are only logged. Two DetailResponseListener tasks then get this worker, so they can reach
 * the countryCode field and the public helpers; their results decide success or retry.
 */
package com.pelvavo.khadamatal.task;

import settings.CountrySettings;

import listeners.DetailResponseListener;

import helpers.ApiConfig;
import helpers.AppUtils;
import helpers.AppPreferences;

import ads.AdsManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.lorbera.yementelphone.models.CategoryModel;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.models.Currency;
import com.lorbera.yementelphone.models.Gold;
import com.lorbera.yementelphone.utils.AppController;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import data.AppInitializer;

public class SyncDataWorker extends Worker {

    public final String logTag = "SyncDataWorkerLog";
    public final Context context;
    public final AppInitializer database;
    public final AppPreferences prefs;
    /**
     * Holds the country for this run; "YE" is the fallback at each read in doWork, and the fill
     * helpers copy whatever value it holds at the time they are called.
     */
    public String countryCode = "YE";

    public static final String[] CONTENT_TYPE_IDS = {"23", "15", "16", "28", "25"};

    /**
     * Each worker instance opens its own AppInitializer and AppPreferences on the given context.
     */
    public SyncDataWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
        this.database = new AppInitializer(context);
        this.prefs = new AppPreferences(context);
    }

    /**
     * Treats a flag as on only for a number whose int value is 1 or the exact string "1"; a
     * missing or null key gives false. For example 1 and "1" give true, "01" and "true" give
     * false, and 1.7 truncates to 1 and gives true.
     */
    public static boolean isFlagEnabled(String key, JSONObject object) {
        if (!object.has(key) || object.isNull(key)) return false;
        Object value = object.opt(key);
        if (value instanceof Number) return ((Number) value).intValue() == 1;
        return "1".equals(String.valueOf(value));
    }

    @Override
    public Result doWork() {
        // 1️⃣ جلب الدولة الحالية
        try {
            // Either a thrown exception or an empty code falls back to "YE", so countryCode is
            // never empty after this step.
            countryCode = CountrySettings.getInstance(context).getCurrentCountry(context).code;
            if (TextUtils.isEmpty(countryCode)) countryCode = "YE";
        } catch (Exception e) { countryCode = "YE"; }

        // 2️⃣ مزامنة قائمة الدول من السيرفر
        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        // The future serves as both the success and the error listener, so get() returns the
        // response or throws with the Volley error wrapped.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                ApiConfig.countriesUrl + "?api_key=YOUR_API_KEY", null, future, future);
        AppController.getInstance().addToRequestQueue(request);
        try {
            // Waits at most 20 seconds; a timeout or error is caught below and only logged, so
            // later steps still run on the stored config.
            JSONObject response = future.get(20, TimeUnit.SECONDS);
            if (response != null) {
                CountrySettings settings = CountrySettings.getInstance(context);
                boolean ok;
                // Locks the shared settings instance so loading and saving happen as one step for
                // other code locking it; the config is saved only when loadConfig accepts it, so a
                // rejected response never replaces the stored one.
                synchronized (settings) {
                    String config = CountrySettings.normalizeConfig(response).toString();
                    if (!settings.loadConfig(config)) {
                        ok = false;
                    } else {
                        CountrySettings.saveConfig(context, config);
                        ok = true;
                    }
                }
                Log.d(logTag, "Countries config synced from server: " + ok);
            }
        } catch (Exception e) { Log.e(logTag, "Error in downloadAndSyncCountries: " + e.getMessage()); }

        // ⚠️ إعادة جلب الدولة بعد مزامنة السيرفر
        try {
            // Read again because the config just loaded may change which country is current.
            countryCode = CountrySettings.getInstance(context).getCurrentCountry(context).code;
            if (TextUtils.isEmpty(countryCode)) countryCode = "YE";
        } catch (Exception e) { countryCode = "YE"; }

        // 3️⃣ إعدادات التطبيق العامة
        String url = ApiConfig.appSettingsUrl + "?api_key=YOUR_API_KEY&app_id=1";
        RequestFuture<JSONArray> futureApp = RequestFuture.newFuture();
        JsonArrayRequest requestApp = new JsonArrayRequest(Request.Method.GET, url, null, futureApp, futureApp);
        AppController.getInstance().addToRequestQueue(requestApp);
        try {
            // Waits up to 30 seconds; a failure here skips every app setting, but the currency and
            // gold steps below still run.
            JSONArray data = futureApp.get(30, TimeUnit.SECONDS);

            // Each element is handled in its own try, so a bad element stops only its own
            // remaining writes; values it already committed stay saved.
            for (int i = 0; i < data.length(); i++) {
                try {
                    JSONObject obj = data.getJSONObject(i);

                    // getString throws when a key is missing, which ends this element's
                    // processing; a flag is true only for exactly "1".
                    AppPreferences.editor.putBoolean("show_btn_plus_app", "1".equals(obj.getString("show_view_btn_ad")));
                    AppPreferences.editor.commit();
                    AppPreferences.editor.putBoolean("show_view_slider_customad", "1".equals(obj.getString("show_view_slider_customad")));
                    AppPreferences.editor.commit();
                    AppPreferences.editor.putBoolean("show_view_txtinfo_guide", "1".equals(obj.getString("show_view_txtinfo_guide")));
                    AppPreferences.editor.commit();
                    AppPreferences.editor.putBoolean("show_view_laytools1", "1".equals(obj.getString("show_view_laytools1")));
                    AppPreferences.editor.commit();
                    AppPreferences.editor.putString("url_local_ad", obj.getString("url_local_ad"));
                    AppPreferences.editor.commit();
                    AppPreferences.editor.putString("text_slider", obj.getString("text_slider"));
                    AppPreferences.editor.commit();
                    AppPreferences.editor.putString("URL_CurrencyRate", obj.getString("url_currency_rate"));
                    AppPreferences.editor.commit();
                    // Stored as the raw string from show_view_card_guide, not turned into a
                    // boolean.
                    AppPreferences.editor.putString("show_category_rss", obj.getString("show_view_card_guide"));
                    AppPreferences.editor.commit();

                    // A non-empty about_content always wins. setting_app_desc is used only when
                    // about_content is absent or null and no about text is stored yet. A present
                    // but blank about_content changes nothing.
                    if (obj.has("about_content") && !obj.isNull("about_content")) {
                        String content = obj.optString("about_content", "").trim();
                        if (!content.isEmpty()) AppPreferences.setAboutContent(content);
                    } else if (obj.has("setting_app_desc")) {
                        String fallbackDesc = obj.optString("setting_app_desc", "").trim();
                        if (!fallbackDesc.isEmpty()
                                && ((SharedPreferences) prefs.preferences).getString("about_content", "").isEmpty())
                            AppPreferences.setAboutContent(fallbackDesc);
                    }

                    if (obj.has("show_advertise_about")) {
                        boolean showAd = "1".equals(obj.optString("show_advertise_about", "0"));
                        AppPreferences.editor.putBoolean("show_advertise_about", showAd);
                        AppPreferences.editor.commit();
                    }

                    // Wraps the countries value under a "countries" key for mergeCountries; errors
                    // are ignored. countryCode is not read again after this merge, so it does not
                    // change the country used in this run.
                    if (obj.has("countries")) {
                        try {
                            JSONObject seedObj = new JSONObject();
                            seedObj.put("countries", obj.get("countries"));
                            CountrySettings.getInstance(context).mergeCountries(seedObj);
                        } catch (Exception ignored) {}
                    }

                    // The cast and parseInt throw if the application is not an AppController or
                    // the version code is not numeric; that error reaches the element's catch and
                    // skips the ad settings below.
                    AppController appController = (AppController) context.getApplicationContext();
                    appController.latestVersionCode = Integer.parseInt(obj.getString("setting_version_code"));

                    // optString and optInt fall back to "ADAPTIVE_BANNER", 5 clicks and an
                    // interval of 8 when a key is missing; optInt also falls back for a
                    // non-numeric value.
                    String bannerId = obj.optString("admob_setting_banner_unit_id", "");
                    String bannerSize = obj.optString("admob_setting_banner_size", "ADAPTIVE_BANNER");
                    boolean bannerStatus = isFlagEnabled("admob_setting_banner_status", obj);

                    String interId = obj.optString("admob_setting_interstitial_unit_id", "");
                    int interClicks = obj.optInt("admob_setting_interstitial_clicks", 5);
                    boolean interStatus = isFlagEnabled("admob_setting_interstitial_status", obj);

                    String nativeId = obj.optString("admob_setting_native_advanced_unit_id", "");
                    int nativeInterval = obj.optInt("admob_setting_native_interval", 8);
                    boolean nativeStatus = isFlagEnabled("admob_setting_native_advanced_status", obj);

                    AppPreferences.saveAdmobSettings(bannerId, bannerSize, bannerStatus, interId, interClicks, interStatus,
                            nativeId, nativeInterval, nativeStatus);

                    // The manager may not exist yet. If it does, it rereads the saved settings.
                    // When ads are now disabled, its pending request and loading state are
                    // cleared; otherwise it loads again only when autoLoad is set.
                    AdsManager manager = AdsManager.instance;
                    if (manager != null) {
                        manager.refreshSettings();
                        if (!manager.settings.enabled) {
                            manager.pendingRequest = null;
                            manager.isLoading = false;
                        } else if (manager.autoLoad) {
                            manager.loadAd(null);
                        }
                    }
                } catch (Exception e) {
                    Log.e(logTag, "get_confing_app_LOG Exception = " + e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "get_confing_app_LOG Future error = " + e.getMessage());
        }

        // 4️⃣ مزامنة أسعار العملات
        String currencyCountry = countryCode;
        // Without a special id for this country the currency step is skipped and logged, so no
        // request is made.
        String currencyId = CountrySettings.getInstance(context).getSpecialId(currencyCountry, "currency");
        if (currencyId != null && !currencyId.isEmpty()) {
            RequestFuture<JSONArray> futureCurrency = RequestFuture.newFuture();
            String currencyCategory = currencyId.isEmpty() ? "140" : currencyId;
            String currencyUrl = ApiConfig.appendCountry(ApiConfig.currencyUrl
                    + "?api_key=YOUR_API_KEY&category_id=" + currencyCategory, currencyCountry);
            JsonArrayRequest requestCurrency = new JsonArrayRequest(Request.Method.GET, currencyUrl, null, futureCurrency, futureCurrency);
            AppController.getInstance().addToRequestQueue(requestCurrency);
            try {
                JSONArray currencyArray = futureCurrency.get(30, TimeUnit.SECONDS);
                Gson gson = new Gson();
                ArrayList<Currency> currencyList = new ArrayList<>();
                for (int i = 0; i < currencyArray.length(); i++) {
                    try {
                        // Only JSONException is handled per element; any other exception from Gson
                        // or the constructor ends the whole currency step at the outer catch, and
                        // nothing is saved.
                        ContentEntity entity = (ContentEntity) gson.fromJson(currencyArray.getJSONObject(i).toString(),
                                TypeToken.get(ContentEntity.class));
                        currencyList.add(new Currency(entity.t2_1, entity.e1, entity.e2, entity.t2_2, entity.updatadata,
                                AppUtils.getIconResource(entity.t2_1), currencyCountry));
                    } catch (JSONException e) {
                        Log.e(logTag, "Error parsing currency json: " + e.getMessage());
                    }
                }
                // saveCurrencies is not called for an empty list, so an empty response makes no
                // database call.
                if (!currencyList.isEmpty()) {
                    database.saveCurrencies(currencyList);
                    currencyList.clear();
                }
            } catch (Exception e) {
                Log.e(logTag, "Error in downloadAndSyncCurrency Future: " + e.getMessage());
            }
        } else {
            Log.e(logTag, "No currency specialId for country " + currencyCountry + " \u2014 skip sync");
        }

        // 5️⃣ مزامنة أسعار الذهب
        String goldCountry = countryCode;
        // Follows the same shape as the currency step, keyed by the "gold" special id.
        String goldId = CountrySettings.getInstance(context).getSpecialId(goldCountry, "gold");
        if (goldId != null && !goldId.isEmpty()) {
            RequestFuture<JSONArray> futureGold = RequestFuture.newFuture();
            String goldCategory = goldId.isEmpty() ? "342" : goldId;
            String goldUrl = ApiConfig.appendCountry(ApiConfig.goldUrl
                    + "?api_key=YOUR_API_KEY&category_id=" + goldCategory, goldCountry);
            JsonArrayRequest requestGold = new JsonArrayRequest(Request.Method.GET, goldUrl, null, futureGold, futureGold);
            AppController.getInstance().addToRequestQueue(requestGold);
            try {
                JSONArray goldArray = futureGold.get(30, TimeUnit.SECONDS);
                Gson gson = new Gson();
                ArrayList<Gold> goldList = new ArrayList<>();
                for (int i = 0; i < goldArray.length(); i++) {
                    try {
                        ContentEntity entity = (ContentEntity) gson.fromJson(goldArray.getJSONObject(i).toString(),
                                TypeToken.get(ContentEntity.class));
                        // Gold takes the icon resource id as a string, while Currency above takes
                        // it as is.
                        String icon = String.valueOf(AppUtils.getIconResource(entity.t2_1));
                        goldList.add(new Gold(entity.content_id, entity.t2_1, entity.e1, entity.e2, entity.t2_2,
                                entity.updatadata, icon, goldCountry));
                        // Overwritten and committed for each element, so the stored value ends as
                        // the updatadata of the last element parsed.
                        AppPreferences.editor.putString("lastupata_gold_rate", entity.updatadata);
                        AppPreferences.editor.commit();
                    } catch (JSONException e) {
                        Log.e(logTag, "Error parsing gold json: " + e.getMessage());
                    }
                }
                if (!goldList.isEmpty()) {
                    database.saveGold(goldList);
                    goldList.clear();
                }
            } catch (Exception e) {
                Log.e(logTag, "Error in downloadAndSyncGold Future: " + e.getMessage());
            }
        } else {
            Log.e(logTag, "No gold specialId for country " + goldCountry + " \u2014 skip sync");
        }

        // 6️⃣ تشغيل مهمتي المزامنة بالتوازي
        ExecutorService executor = Executors.newCachedThreadPool();
        try {
            Future<Boolean> f1 = executor.submit(new DetailResponseListener(this, 0));
            Future<Boolean> f2 = executor.submit(new DetailResponseListener(this, 1));
            // f1 is awaited first, then f2 gets up to its own 180 seconds, so the total wait can
            // reach about 360 seconds.
            boolean r1 = f1.get(180, TimeUnit.SECONDS);
            boolean r2 = f2.get(180, TimeUnit.SECONDS);
            // 7️⃣ إذا فشلت أي مرحلة → نعيد المحاولة
            if (!r1 || !r2) return Result.retry();
            // 8️⃣ إذا نجحت كل المراحل → نحفظ كود الدولة الناجحة
            AppPreferences.editor.putString("last_synced_country_code", countryCode == null ? "" : countryCode);
            // Reached only when both tasks return true; apply writes asynchronously, unlike the
            // commit calls above, and a null code is stored as "".
            AppPreferences.editor.apply();
            return Result.success();
        } catch (TimeoutException e) {
            // Either get() timing out lands here and schedules a retry.
            Log.e(logTag, "Operation timed out: " + e.getMessage());
            return Result.retry();
        } catch (Exception e) {
            // Covers a task that threw (ExecutionException) and an interrupted wait; both lead to
            // a retry.
            Log.e(logTag, "Error in doWork: " + e.getMessage());
            return Result.retry();
        } finally {
            // shutdown blocks new submissions but does not interrupt running tasks, so a task that
            // timed out may still run after doWork returns.
            executor.shutdown();
        }
    }

    /**
     * Fills empty fields in a fixed order, since later fields copy earlier ones. The country code
     * comes from the worker, and sector_key gets "telecom" only when both sector fields are empty.
     * The provider is the category's own id when the parent is "0", otherwise the parent id; for
     * example id "7" with parent "0" gives "7", and with parent "3" gives "3".
     */
    public final void fillCategoryDefaults(CategoryModel category) {

        if (category == null) {
            return;
        }

        if (TextUtils.isEmpty(category.category_country_code)) {
            category.category_country_code = countryCode;
        }

        // country_code copies category_country_code only after that field has been filled, so both
        // end up the same when both start empty.
        if (TextUtils.isEmpty(category.country_code)) {
            category.country_code = category.category_country_code;
        }

        if (TextUtils.isEmpty(category.category_sector_key)
                && TextUtils.isEmpty(category.sector_id)) {

            category.category_sector_key = "telecom";
        }

        // When sector_id was set but category_sector_key was empty, the key stays empty; only the
        // copy from key to sector_id happens.
        if (TextUtils.isEmpty(category.sector_id)) {
            category.sector_id = category.category_sector_key;
        }

        if (TextUtils.isEmpty(category.category_provider_id)
                && TextUtils.isEmpty(category.provider_id)) {

            if ("0".equals(category.category_parent_id)) {
                category.category_provider_id = category.category_id;
            } else {
                category.category_provider_id = category.category_parent_id;
            }
        }

        if (TextUtils.isEmpty(category.provider_id)) {
            category.provider_id = category.category_provider_id;
        }
    }

    /**
     * Fills an empty country with the worker's countryCode. Only content type ids "23", "16" and
     * "25" get a default sector of "telecom" and a provider taken from the category id. Other
     * types keep empty sector and provider fields.
     */
    public final void fillContentDefaults(ContentEntity content) {

        if (content == null) {
            return;
        }

        if (TextUtils.isEmpty(content.country_code)) {
            content.country_code = countryCode;
        }

        if (TextUtils.isEmpty(content.sector_id)) {

            String contentTypeId = content.content_type_id;

            if ("23".equals(contentTypeId)
                    || "16".equals(contentTypeId)
                    || "25".equals(contentTypeId)) {

                content.sector_id = "telecom";
            }
        }

        // The provider copy needs a non-empty content_category_id, so it never writes an empty
        // provider.
        if (TextUtils.isEmpty(content.provider_id)
                && !TextUtils.isEmpty(content.content_category_id)) {

            String contentTypeId = content.content_type_id;

            if ("23".equals(contentTypeId)
                    || "16".equals(contentTypeId)
                    || "25".equals(contentTypeId)) {

                content.provider_id = content.content_category_id;
            }
        }
    }

    // ✅ دالة تحديث الأقسام مع retry عند قفل قاعدة البيانات
    public final synchronized void updateCategoriesInDatabase(ArrayList<CategoryModel> list) {
        // Synchronized on this worker, so concurrent callers run their updates one at a time; a
        // null list throws here.
        Log.d(logTag, "updateCategoriesInDatabase  categoryList  =" + list.size());
        // Makes up to five attempts 100 ms apart, and only a SQLiteDatabaseLockedException
        // triggers another attempt. Any other exception leaves the method at once with the list
        // not cleared.
        int retries = 0, maxRetries = 5;
        boolean success = false;
        while (retries < maxRetries && !success) {
            try {
                database.updateCategories(list);
                success = true;
            } catch (SQLiteDatabaseLockedException e) {
                retries++;
                try { Thread.sleep(100); } catch (InterruptedException ie) {
                    Log.e(logTag, "Error in updateCategoriesInDatabase : " + ie.getMessage());
                    // Restores the interrupt flag; later sleeps then throw at once, so the
                    // remaining attempts run with no delay.
                    Thread.currentThread().interrupt();
                }
            }
        }
        if (!success) Log.e(logTag, "Failed to update categories after " + maxRetries + " retries.");
        // Empties the caller's list whether or not the update succeeded.
        list.clear();
    }
}
