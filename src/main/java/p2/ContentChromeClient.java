/*
 * Shares the loader with ContentWebViewClient, and whichever reports the end first closes it.
 */
package p2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelvavo.khadamatal.activities.ActShow.ShowWebViewContentActivity;

/** The web page's chrome client (1: ShowWebViewContentActivity): closes the loader at full progress. */
public final class ContentChromeClient extends WebChromeClient {
    public final ShowWebViewContentActivity activity;
    public final int type;

    public ContentChromeClient(ShowWebViewContentActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The null and isShowing checks make repeated 100% reports harmless. They also cover a
        // loader that the page-finished callback has already dismissed.
        if (progress >= 100 && activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
