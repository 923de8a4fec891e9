package helpers;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.CameraUpdate;
import android.graphics.Canvas;
import android.graphics.Bitmap;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.Glide;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's shared helpers: network state, window and action-bar styling, images, HTML, links,
 * formatting and the content dispatcher.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Installs the app font (Calligraphy through ViewPump) in an activity's base context. */
    public static Context wrapContext(Context base) {
        return ViewPumpContextWrapper.wrap(base);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    // ---- window and action bar ----

    /** Paints the status and navigation bars in the theme colours (content stays below them). */
    public static void setEdgeToEdge(Activity activity, boolean enabled) {
        if (enabled) {
            configureWindow(activity.getWindow());
            activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }

    public static void applyEdgeToEdge(Activity activity) {
        setEdgeToEdge(activity, true);
    }

    public static void setHomeEnabled(Activity activity, boolean enabled) {
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) bar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public static void enableHomeButton(Activity activity, boolean enabled) {
        setHomeEnabled(activity, enabled);
    }

    public static void initToolbar(Activity activity, boolean home) {
        setHomeEnabled(activity, home);
    }

    public static void setupTopBar(Activity activity, boolean home) {
        setHomeEnabled(activity, home);
    }

    /** The default action bar: theme colour and an up arrow. */
    public static void setupToolbar(Activity activity, ActionBar bar) {
        if (bar == null) return;
        bar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.colorPrimary)));
        bar.setDisplayHomeAsUpEnabled(true);
    }

    public static void setupActionBar(Activity activity, ActionBar bar) {
        setupToolbar(activity, bar);
    }

    public static void styleActionBar(Activity activity, ActionBar bar) {
        setupToolbar(activity, bar);
    }

    public static void attachActionBar(Activity activity, ActionBar bar) {
        setupToolbar(activity, bar);
    }

    /** Theme colour on the action bar and, when a window is given, on the status bar. */
    public static void styleActionBar(ActionBar bar, Window window) {
        Context context = AppController.getInstance();
        if (bar != null && context != null) {
            bar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimary)));
        }
        if (window != null) configureWindow(window);
    }

    public static void configureActionBar(ActionBar bar, Window window) {
        styleActionBar(bar, window);
    }

    /** Status bar in the theme's dark colour. */
    public static void configureWindow(Window window) {
        if (window == null) return;
        window.setStatusBarColor(ContextCompat.getColor(window.getContext(), R.color.colorPrimaryDark));
    }

    public static void setupWindow(Window window) {
        configureWindow(window);
    }

    public static void styleWindow(Window window) {
        configureWindow(window);
    }

    public static void setupWindow(Activity activity, boolean home) {
        configureWindow(activity.getWindow());
        setHomeEnabled(activity, home);
    }

    /** Right-to-left layout, the app's language direction. */
    public static void applyLocale(Activity activity) {
        activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    public static void configureActivity(Activity activity) {
        applyLocale(activity);
    }

    public static void configureActivity(Activity activity, boolean home) {
        applyLocale(activity);
        setHomeEnabled(activity, home);
    }

    public static void initActivity(Activity activity) {
        configureActivity(activity);
    }

    public static void setupActivity(Activity activity) {
        configureActivity(activity);
    }

    public static void applyTheme(Activity activity) {
        configureWindow(activity.getWindow());
        applyLocale(activity);
    }

    /** Dark status-bar icons on a light screen (light true), light icons otherwise. */
    public static void setStatusBarMode(Activity activity, boolean light) {
        Window window = activity.getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void applyStatusBarStyle(Activity activity, boolean light) {
        setStatusBarMode(activity, light);
    }

    /** The app's day look: dark status-bar icons unless dark is asked for. */
    public static void applyAppMode(Activity activity, boolean dark) {
        setStatusBarMode(activity, !dark);
    }

    // ---- images and HTML ----

    public static void loadImage(Context context, ImageView view, String url) {
        if (view == null || TextUtils.isEmpty(url)) return;
        Glide.with(context).load(url).into(view);
    }

    public static void loadIcon(Activity activity, View view, String path) {
        if (view instanceof ImageView) loadImage(activity, (ImageView) view, resolveImageUrl(path));
    }

    public static void loadCategoryImage(Activity activity, ImageView view, String url) {
        loadImage(activity, view, url);
    }

    /** Shows html in the WebView at fontSize px, right-to-left when rtl. */
    public static void loadHtml(Activity activity, WebView webView, String html, int fontSize, boolean rtl) {
        if (webView == null) return;
        String page = "<html dir=\"" + (rtl ? "rtl" : "ltr") + "\"><head><meta name=\"viewport\""
                + " content=\"width=device-width, initial-scale=1\"><style>body{font-size:" + fontSize
                + "px;word-wrap:break-word;}img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(ApiConfig.baseUrl, page, "text/html", "utf-8", null);
    }

    public static void loadWebContent(Activity activity, WebView webView, String html, int fontSize, boolean rtl) {
        loadHtml(activity, webView, html, fontSize, rtl);
    }

    /** A full URL for an image path of the backend; a URL stays as it is, null gives "". */
    public static String resolveImageUrl(String path) {
        if (TextUtils.isEmpty(path)) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return ApiConfig.imagesUrl + path;
    }

    public static String resolveUrl(String path) {
        return resolveImageUrl(path);
    }

    public static String toUrl(String path) {
        return resolveImageUrl(path);
    }

    // ---- formatting ----

    /** "2024-05-01 14:30:00" → "01-05-2024 02:30 PM"; text in another form comes back as it is. */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) return "";
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
            return new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }

    /** Trimmed text; null, blank, "." and "0" (no value) show as "-". */
    public static String formatText(String text) {
        if (text == null || text.trim().isEmpty() || ".".equals(text.trim()) || "0".equals(text.trim())) return "-";
        return text.trim();
    }

    public static String formatBytes(long bytes) {
        if (bytes < 1024) return bytes + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return formatDecimal(value, 1) + " " + units[unit];
    }

    public static String formatDecimal(double value, int digits) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }

    /** part as a whole percentage of total, 0 when total is not positive. */
    public static int percentOf(long part, long total) {
        if (total <= 0) return 0;
        return (int) Math.round(part * 100.0 / total);
    }

    /** The number on a file's first line (sysfs values), 0 when it can't be read. */
    public static long readLongFile(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Printable text: control characters dropped, trimmed, null gives "". */
    public static String sanitize(String text) {
        if (text == null) return "";
        return text.replaceAll("\\p{Cntrl}", "").trim();
    }

    // ---- links, calls, content ----

    /** Opens this app's page in the store; on a device with no store app nothing opens. */
    public static void openStorePage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException ignored) {
            // no app on this device handles the store link
        }
    }

    public static void openUrl(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) return;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens a link in the app's web screen. Callers pass (title, url) or (url, colour): the
     * argument that is a link is the URL, the other one the title; with no link nothing opens.
     */
    public static void openUrl(Activity activity, String first, String second) {
        boolean secondIsLink = second != null && (second.startsWith("http") || second.startsWith("www."));
        String url = secondIsLink ? second : first;
        String title = secondIsLink ? first : "";
        if (url == null || !(url.startsWith("http") || url.startsWith("www."))) return;
        Intent intent = new Intent().setClassName(activity,
                "com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity");
        intent.putExtra("content_url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public static void openLink(Activity activity, String first, String second) {
        openUrl(activity, first, second);
    }

    /** Opens the dialer with the number. */
    public static void callPhone(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) return;
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone))));
    }

    /** Opens a WhatsApp chat with the number (digits only). */
    public static void openWhatsApp(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) return;
        openUrl(activity, "https://api.whatsapp.com/send?phone=" + phone.replaceAll("[^0-9]", ""));
    }

    /**
     * Opens a content row on the screen of its type: "30" adverts, "23" bundles, "28" tools,
     * anything else the content detail; each gets the id as the String extra content_id.
     */
    public static void openContent(Activity activity, ContentEntity entity) {
        String type = entity.content_type_id == null ? "" : entity.content_type_id;
        String screen;
        switch (type) {
            case "30":
                screen = "com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail";
                break;
            case "23":
                screen = "com.pelvavo.khadamatal.activities.ActShow.Show_Bundle";
                break;
            case "28":
                screen = "com.pelvavo.khadamatal.activities.ActShow.MiniTools.NewTools";
                break;
            default:
                screen = "com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail";
        }
        Intent intent = new Intent().setClassName(activity, screen);
        intent.putExtra("content_id", String.valueOf(entity.content_id));
        activity.startActivity(intent);
    }

    /** The bundle's first (t3) or second (t4) contact number, "" when it has none. */
    public static String getContactNumber(ContentEntity content, boolean primary) {
        if (content == null) return "";
        String number = primary ? content.t3 : content.t4;
        return number == null ? "" : number.trim();
    }

    /** Sets a drawable on the ImageView. */
    public static void setIconDrawable(Activity activity, ImageView view, int drawableRes) {
        if (view != null) view.setImageDrawable(ContextCompat.getDrawable(activity, drawableRes));
    }

    /**
     * Remembers the rate under key; when a different rate was remembered before, returns
     * "old → new", else "".
     */
    public static String checkPriceAlert(Context context, String key, float rate) {
        SharedPreferences prefs = context.getSharedPreferences("price_alerts", Context.MODE_PRIVATE);
        float old = prefs.getFloat(key, Float.NaN);
        prefs.edit().putFloat(key, rate).apply();
        if (Float.isNaN(old) || old == rate) return "";
        return old + " → " + rate;
    }

    /** The flag drawable for a currency name (ic_flag_xx), 0 when the app has none. */
    public static int getIconResource(String currencyName) {
        Context context = AppController.getInstance();
        if (currencyName == null || context == null) return 0;
        String flag;
        if (currencyName.contains("دولار")) flag = "usa";
        else if (currencyName.contains("سعودي")) flag = "sa";
        else if (currencyName.contains("جنيه") || currencyName.contains("مصري")) flag = "eg";
        else if (currencyName.contains("يورو")) flag = "euro";
        else if (currencyName.contains("درهم") || currencyName.contains("اماراتي")) flag = "are";
        else if (currencyName.contains("يمني")) flag = "yem";
        else return 0;
        return context.getResources().getIdentifier("ic_flag_" + flag, "drawable", context.getPackageName());
    }

    // ---- the city guide ----

    /** Shows html in the WebView at the app's usual 14 px, right-to-left. */
    public static void loadHtml(Activity activity, WebView webView, String html) {
        loadHtml(activity, webView, html, 14, true);
    }

    public static String toImageUrl(String path) {
        return resolveImageUrl(path);
    }

    /** Grid columns for the guide's lists: 2, and 3 on a wide (landscape or tablet) screen. */
    public static int getColumnCount(Context context) {
        return context.getResources().getConfiguration().screenWidthDp >= 600 ? 3 : 2;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Draws a view (laid out at its own wanted size) into a bitmap, as map markers use. */
    public static Bitmap createBitmapFromView(Activity activity, View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, int zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }
}
