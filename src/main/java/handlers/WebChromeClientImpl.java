/*
 * Watches page-load progress in ActivityWebView's WebView and dismisses that activity's loading
 * dialog once progress reaches 100.
 */
package handlers;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvavo.khadamatal.activities.ActShow.ActivityWebView;

/**
 * Closes ActivityWebView's loading dialog (0) when the page has loaded.
 */
public final class WebChromeClientImpl extends WebChromeClient {

    public final ActivityWebView activity;
    public final int type;

    public WebChromeClientImpl(ActivityWebView activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The null and isShowing checks let this run when the dialog is absent or already closed,
        // so repeated reports of 100 cause no second dismiss.
        if (newProgress >= 100 && activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
