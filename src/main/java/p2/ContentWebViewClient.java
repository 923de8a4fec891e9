/*
 * Keeps every navigation of the content page inside its WebView. It closes the loader when a page
 * finishes, alongside ContentChromeClient's progress check.
 */
package p2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity;

/** The web page's client (1: ShowWebViewContentActivity): links stay in the page; the loader closes when it ends. */
public final class ContentWebViewClient extends WebViewClient {
    public final ShowWebViewContentActivity activity;
    public final int type;

    public ContentWebViewClient(ShowWebViewContentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in the same view and returning true stops it from being handed to an
        // external browser app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
    }
}
