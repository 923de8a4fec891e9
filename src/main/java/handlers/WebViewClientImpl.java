/*
 * Keeps navigation inside ActivityWebView's WebView and dismisses the activity's loading dialog
 * when a page finishes. WebChromeClientImpl closes the same dialog at full progress, so whichever
 * callback comes first closes it.
 */
package handlers;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvavo.khadamatal.activities.ActShow.ActivityWebView;

/**
 * Keeps ActivityWebView's (0) links inside its WebView and closes the loading dialog when a page
 * finishes.
 */
public final class WebViewClientImpl extends WebViewClient {

    public final ActivityWebView activity;
    public final int type;

    public WebViewClientImpl(ActivityWebView activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load the request itself instead of handing the URL to
        // another app.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
