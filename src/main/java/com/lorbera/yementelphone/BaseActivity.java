/*
 * Shared helpers for the older screens, kept as static methods so that screens which do not extend
 * this class can call them too. They cover per-key preference storage, network checks, toasts and
 * snackbars, Custom Tabs, a dial prompt, company theme and menu lookup, adaptive banner sizing and
 * native ad binding. One progress dialog is held in a static field, and screens must use it in
 * order: setprogressDialog binds it to a context, showmprogressDialogFirstGetdata shows it, and
 * dismissprogressDialog hides it. onDestroy releases the dialog only when the destroyed activity
 * is the one that owns it.
 */
package com.lorbera.yementelphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Base of the older screens, with the shared helpers: prefs, network, messages, web, ads and progress. */
public class BaseActivity extends AppCompatActivity {

    public static String appPackageName = "com.lorbera.yementelphone";
    /** In ad-mixed lists every ITEMS_PER_AD-th row is an ad. */
    public static final int ITEMS_PER_AD = 8;
    public static InterstitialAd mInterstitialAd;
    /**
     * Shared by every screen; it stays null until setprogressDialog runs, and the show and dismiss
     * helpers do nothing while it is null.
     */
    private static ProgressDialog progressDialog;

    /** Each value lives in a prefs file of its key's name, under that key. */
    public static void saveVlue_Tyup_Ad(Context context, String value, String key) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getVlue_Tyup_Ad(Context context, String key) {
        // Returns null when the key was never saved.
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void saveVlue_int_cheks(Context context, int value, String key) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getVlue_int_cheks(Context context, String key) {
        // Returns 0 when the key was never saved, so a stored 0 cannot be told apart from a
        // missing value.
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no connectivity service or no active network, and otherwise
        // reports whether that network is connected.
        return cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /** Whether the current connection is Wi-Fi. */
    public static boolean getwifi_net(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any missing step (no service, no capabilities) gives false rather than an exception.
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** True where the shared banner is used; older systems get the native ad instead. */
    public static boolean cheksdkVERSION() {
        // Build.VERSION_CODES.N is API level 24, so devices from API 24 up take the true branch.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static void show_snackbar_massge(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showMessage(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Opens the address in a Custom Tab whose toolbar has the given colour. */
    public static void To_WebUrl(Activity activity, String url, int colorRes) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(activity, colorRes));
        builder.build().launchUrl(activity, Uri.parse(url));
    }

    /** Asks first, then opens the dialer on the number. */
    public static void ShowDilogACTION_DIAL(String title, String message, final String phone, final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static String getDatanow() {
        // The fixed English locale keeps ASCII digits on any device, and the pattern gives a
        // 24-hour time to the minute.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date());
    }

    /** Company 1 Sabafon, 2 Yemen Mobile, 3 MTN, 4 Y: the screen theme of each. */
    public static int get_Them_Compny(int id_compny) {
        switch (id_compny) {
            case 1:
                return R.style.SBA_Theme;
            case 2:
                return R.style.YEMEN2_Theme;
            case 3:
                return R.style.MTN_Theme;
            case 4:
                return R.style.Y_Theme;
            default:
                // 0 is not a valid resource id, so a company number outside 1 to 4 yields no
                // theme.
                return 0;
        }
    }

    /** The options menu of each company, numbered as in get_Them_Compny. */
    public static int get_menu_Compny(int id_compny) {
        switch (id_compny) {
            case 1:
                return R.menu.sba_menu;
            case 2:
                return R.menu.yemen_menu;
            case 3:
                return R.menu.mtn_menu;
            case 4:
                return R.menu.y_menu;
            default:
                // As with the theme lookup, any unknown company gives 0 and therefore no menu
                // resource.
                return 0;
        }
    }

    /** An adaptive banner as wide as the screen. */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        // Converts the screen width from pixels to dp, which is the unit the adaptive size
        // expects; for example, 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /** Puts the native ad's texts into the views of R.layout.ad_unified. */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView, Activity activity) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body or button becomes INVISIBLE and keeps its space, while a missing icon
        // below is set to GONE and collapses.
        adView.getBodyView().setVisibility(nativeAd.getBody() == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        adView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view is registered and filled, so that the ad is attached
        // to the complete view.
        adView.setNativeAd(nativeAd);
    }

    /** Binds the one shared progress dialog to this context; the helpers below use it. */
    public static void setprogressDialog(Context context) {
        // Each call replaces the shared dialog. The owner is recorded only for an Activity, which
        // lets onDestroy recognise its own dialog.
        progressDialog = new ProgressDialog(context);
        if (context instanceof Activity) {
            progressDialog.setOwnerActivity((Activity) context);
        }
    }

    public static void showmprogressDialogFirstGetdata(String title, String message) {
        // Does nothing until setprogressDialog has run at least once.
        if (progressDialog != null) {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    public static void dismissprogressDialog() {
        // The isShowing check makes repeated calls harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Only the owning activity releases the dialog, so an older screen being destroyed cannot
        // clear a dialog that a newer screen bound. A dialog built from a non-Activity context has
        // no owner and is never cleared here.
        if (progressDialog != null && progressDialog.getOwnerActivity() == this) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }
}
