package helpers;

import android.content.Context;
import android.text.TextUtils;

import com.lorbera.yementelphone.R;

/**
 * The backend's endpoints. The base URL is a setting: the string resource api_base_url (this
 * machine by default), or the system property api.base.url, or setBaseUrl at run time.
 */
public final class ApiConfig {

    public static String baseUrl;
    public static String BASE_URL;
    public static String countriesUrl;
    public static String appSettingsUrl;
    public static String currencyUrl;
    public static String goldUrl;
    public static String categoriesUrl;
    public static String contentUrl;
    public static String contentDetailUrl;
    public static String categoryContentUrl;
    public static String searchUrl;
    public static String sliderUrl;
    public static String triggersUrl;
    public static String aboutUrl;
    public static String NETWORK_DETAIL_URL;
    public static String imageBaseUrl;
    public static String imagesUrl;
    public static String sliderImageBase;
    /** The city guide's endpoints. */
    public static String CATEGORIES_URL;
    public static String PLACES_URL;
    public static String ADD_PLACE_URL;
    public static String TOTAL_POST_VIEW;
    public static String updateCoinUrl;

    static {
        setBaseUrl("http://127.0.0.1:8080/api/");
    }

    private ApiConfig() {
    }

    /** Takes the base URL from the system property api.base.url, else from the string resource. */
    public static void init(Context context) {
        String url = System.getProperty("api.base.url");
        if (TextUtils.isEmpty(url)) url = context.getString(R.string.api_base_url);
        setBaseUrl(url);
    }

    /** Points every endpoint at the given base URL ("/" is added when missing). */
    public static synchronized void setBaseUrl(String url) {
        String base = url.endsWith("/") ? url : url + "/";
        baseUrl = base;
        BASE_URL = base;
        countriesUrl = base + "countries";
        appSettingsUrl = base + "app_settings";
        currencyUrl = base + "currency";
        goldUrl = base + "gold";
        categoriesUrl = base + "categories";
        contentUrl = base + "contents";
        contentDetailUrl = base + "content_detail";
        categoryContentUrl = base + "category_content";
        searchUrl = base + "search";
        sliderUrl = base + "sliders";
        triggersUrl = base + "triggers";
        aboutUrl = base + "about";
        NETWORK_DETAIL_URL = base + "network_detail";
        imageBaseUrl = base + "images/";
        imagesUrl = imageBaseUrl;
        sliderImageBase = imageBaseUrl;
        CATEGORIES_URL = base + "guide_categories";
        PLACES_URL = base + "guide_places";
        ADD_PLACE_URL = base + "guide_add_place";
        TOTAL_POST_VIEW = base + "guide_post_view";
        updateCoinUrl = base + "update_coin";
    }

    /** Adds country_code=code to the query of url; a blank code leaves url as it is. */
    public static String appendCountry(String url, String code) {
        if (TextUtils.isEmpty(code)) return url;
        return url + (url.contains("?") ? "&" : "?") + "country_code=" + code;
    }

    public static String withCountry(String url, String code) {
        return appendCountry(url, code);
    }
}
