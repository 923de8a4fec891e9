package p2;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorbera.yementelphone.models.ContentEntity;
import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;

import helpers.AppPreferences;

/** ActivityAdDetail steps: 2 preloads a type "21" page for the web view screen. */
public final class DetailRunnable implements Runnable {
    public final ActivityAdDetail activity;
    public final int type;

    public DetailRunnable(ActivityAdDetail activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** Loads the content's URL into a WebView kept in the preferences for ActivityWebView. */
    public static void preload(Activity activity, ContentEntity content) {
        if (!"21".equals(content.content_type_id) || content.content_url == null) return;
        WebView web = new WebView(activity);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(content.content_url);
        AppPreferences.getInstance().preloadedWebView = web;
    }

    @Override
    public void run() {
        if (type == 2 && activity.content != null) preload(activity, activity.content);
    }
}
