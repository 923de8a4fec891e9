package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The countries config (from the backend's countries endpoint, kept in preferences): per country
 * its code, name, base currency, rate mode, special category ids, features and home lists.
 */
public final class CountrySettings {

    public static final String PREFS_NAME = "country_settings";
    public static final String KEY_CONFIG = "countries_config";
    public static final String KEY_SELECTED = "selected_country_code";

    private static CountrySettings instance;

    public final Context context;
    public final HashMap<String, JSONObject> countryConfigs = new HashMap<>();
    public String defaultCountryCode = "YE";

    /** One country of the config. */
    public static final class Country {
        public final String code;
        public final String name;

        public Country(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String displayName() {
            return TextUtils.isEmpty(name) ? code : name;
        }
    }

    private CountrySettings(Context context) {
        this.context = context;
        String saved = prefs(context).getString(KEY_CONFIG, null);
        if (saved != null) loadConfig(saved);
    }

    /** The settings of the running app, read from the saved config on first use. */
    public static synchronized CountrySettings getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new CountrySettings(app);
        return instance;
    }

    public static CountrySettings get(Context context) {
        return getInstance(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Brings a countries response to the stored form {"default_country", "countries": [..]}: a
     * "data" wrapper is taken off, and countries given as an object keyed by code become a list.
     */
    public static JSONObject normalizeConfig(JSONObject response) throws JSONException {
        JSONObject source = response.optJSONObject("data") != null ? response.optJSONObject("data") : response;
        JSONArray countries = new JSONArray();
        Object raw = source.opt("countries");
        if (raw instanceof JSONArray) {
            countries = (JSONArray) raw;
        } else if (raw instanceof JSONObject) {
            JSONObject byCode = (JSONObject) raw;
            for (Iterator<String> it = byCode.keys(); it.hasNext(); ) {
                String code = it.next();
                JSONObject country = byCode.getJSONObject(code);
                if (!country.has("code")) country.put("code", code);
                countries.put(country);
            }
        }
        JSONObject result = new JSONObject();
        result.put("default_country", source.optString("default_country", "YE"));
        result.put("countries", countries);
        return result;
    }

    /** Takes the config; false (and nothing changed) when it is not JSON or names no country. */
    public synchronized boolean loadConfig(String json) {
        HashMap<String, JSONObject> parsed = new HashMap<>();
        String defaultCode;
        try {
            JSONObject config = new JSONObject(json);
            JSONArray countries = config.optJSONArray("countries");
            if (countries == null) return false;
            for (int i = 0; i < countries.length(); i++) {
                JSONObject country = countries.optJSONObject(i);
                if (country != null && !TextUtils.isEmpty(country.optString("code"))) {
                    parsed.put(country.optString("code"), country);
                }
            }
            defaultCode = config.optString("default_country", "YE");
        } catch (JSONException e) {
            return false;
        }
        if (parsed.isEmpty()) return false;
        countryConfigs.clear();
        countryConfigs.putAll(parsed);
        defaultCountryCode = parsed.containsKey(defaultCode) ? defaultCode : parsed.keySet().iterator().next();
        return true;
    }

    public static void saveConfig(Context context, String json) {
        prefs(context).edit().putString(KEY_CONFIG, json).commit();
    }

    /** Adds the seed's countries, a known code taking the seed's keys over its own; then saves. */
    public synchronized void mergeCountries(JSONObject seed) throws JSONException {
        JSONArray countries = normalizeConfig(seed).getJSONArray("countries");
        for (int i = 0; i < countries.length(); i++) {
            JSONObject country = countries.getJSONObject(i);
            String code = country.optString("code");
            if (TextUtils.isEmpty(code)) continue;
            JSONObject merged = countryConfigs.containsKey(code) ? countryConfigs.get(code) : new JSONObject();
            for (Iterator<String> it = country.keys(); it.hasNext(); ) {
                String key = it.next();
                merged.put(key, country.get(key));
            }
            countryConfigs.put(code, merged);
        }
        JSONObject config = new JSONObject();
        config.put("default_country", defaultCountryCode);
        config.put("countries", new JSONArray(countryConfigs.values()));
        saveConfig(context, config.toString());
    }

    /** The chosen country when the config knows it, else the config's default. */
    public Country getCurrentCountry(Context context) {
        String code = prefs(context).getString(KEY_SELECTED, null);
        if (code == null || !countryConfigs.containsKey(code)) code = defaultCountryCode;
        JSONObject config = countryConfigs.get(code);
        return new Country(code, config == null ? "" : config.optString("name", ""));
    }

    public Country getCountry(Context context) {
        return getCurrentCountry(context);
    }

    public Country getSelectedCountry(Context context) {
        return getCurrentCountry(context);
    }

    private JSONObject config(String code) {
        JSONObject config = code == null ? null : countryConfigs.get(code);
        return config == null ? new JSONObject() : config;
    }

    /** The country's category id for key ("currency", "gold"…), "" when it has none. */
    public String getSpecialId(String code, String key) {
        JSONObject ids = config(code).optJSONObject("special_ids");
        return ids == null ? "" : ids.optString(key, "");
    }

    public String getCategoryId(String code, String key) {
        return getSpecialId(code, key);
    }

    /** "market" unless the country says otherwise (for example "reference"). */
    public String getRateMode(String code) {
        return config(code).optString("rate_mode", "market");
    }

    public boolean isFeatureEnabled(String code, String feature) {
        JSONObject features = config(code).optJSONObject("features");
        return features != null && features.optBoolean(feature, false);
    }

    /** Ids of the content shown on the country's home screen. */
    public ArrayList<String> getContentList(String code) {
        return strings(config(code).optJSONArray("home_contents"));
    }

    /** Ids of the category items shown on the country's home screen. */
    public ArrayList<String> getCategoryList(String code) {
        return strings(config(code).optJSONArray("home_categories"));
    }

    /** The ids of the providers whose FCM topics the country offers. */
    public ArrayList<String> getTopics(String code) {
        return strings(config(code).optJSONArray("fcm_topics"));
    }

    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) list.add(array.optString(i));
        }
        return list;
    }
}
