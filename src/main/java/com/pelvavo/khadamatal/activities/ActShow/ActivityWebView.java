/*
 * Shows web content in a WebView taken from one of two sources. When the "hasPreloadedWebView"
 * extra is true, the WebView held by the AppPreferences singleton is detached from any old parent
 * and becomes the whole content view. Otherwise the layout's WebView loads the "contentUrl" extra.
 * Both paths finish the screen with a toast when there is no network. setupWebView must run after
 * webView is assigned; it shows a cancelable progress dialog and installs the chrome client. Back
 * and the close menu item step back through the WebView history before leaving the screen.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import helpers.AppPreferences;
import helpers.AppUtils;
import helpers.DialogClickListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.pelvavo.khadamatal.R;

import handlers.WebChromeClientImpl;
import handlers.WebViewClientImpl;

import android.app.AlertDialog;

public class ActivityWebView extends Activity {

    public ActivityWebView activity;
    public WebView webView;
    public ProgressDialog progressDialog;
    public String contentUrl;
    public Bundle extras;

    /**
     * Shows the loading dialog and installs the chrome client; webView must already be set, or
     * this throws.
     */
    public final void setupWebView() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.warning_message_load));
        progressDialog.setIcon(R.drawable.icon_app);
        progressDialog.setCancelable(true);
        progressDialog.show();

        webView.setWebChromeClient(new WebChromeClientImpl(this, 0));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }
    /**
     * Back moves through page history first and leaves only when no earlier page remains.
     */
    @Override
    public final void onBackPressed() {
        // If there is history to navigate back to, go back; otherwise allow default back behavior
        if (webView.canGoBack()) {
            webView.goBack(); // Navigate within the WebView history
        } else {
            super.onBackPressed(); // Exit the WebView screen normally
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        extras = getIntent().getExtras();
        // Defaults to false, so a plain launch takes the layout-based branch.
        boolean hasPreloadedWebView = getIntent().getBooleanExtra("hasPreloadedWebView", false);
        if (hasPreloadedWebView) {
            webView= (WebView) AppPreferences.getInstance().preloadedWebView;
            if(!AppUtils.isNetworkAvailable(activity)){
                Toast.makeText(activity, R.string.no_connectivity, Toast.LENGTH_LONG).show();
                // finish() does not return early, so onCreate returns right after this call.
                this.finish();
                return;
            }

            if (webView != null) {
                // A View can have only one parent, so the shared WebView is removed from its old
                // container before setContentView attaches it here.
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                setContentView(webView);
                webView.setWebViewClient(new WebViewClientImpl(this, 0));
                WebSettings webSettings = webView.getSettings();
                // The same settings are applied on both branches: JavaScript and zoom are on,
                // while file access and DOM storage are off.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(true);
                webSettings.setAllowFileAccess(false);
                webSettings.setDomStorageEnabled(false);
                setupWebView();
            }else {
                // With no preloaded instance, a blank WebView is shown; it loads no URL and gets
                // no clients or progress dialog.
                webView = new WebView(this);
                setContentView(webView);
                setTitle(extras.getString(""));
            }
        }else {
            setContentView(R.layout.activity_web_view);
            if (extras != null) {
                // contentUrl stays null when the intent has no extras.
                contentUrl = extras.getString("contentUrl");
            }
            activity= this;
            if(!AppUtils.isNetworkAvailable(activity)){
                Toast.makeText(activity, R.string.no_connectivity, Toast.LENGTH_LONG).show();
                this.finish();
                return;
            }

            webView = findViewById(R.id.webview);
            webView.setWebViewClient(new WebViewClientImpl(this, 0));
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setDomStorageEnabled(false);
            setupWebView();
            webView.loadUrl(contentUrl);
        }

        // Both offline paths return above; this non-cancelable dialog shows only if connectivity drops during setup.
        if (!AppUtils.isNetworkAvailable(activity)){
            // Both offline checks above return early, so this non-cancelable alert appears only if
            // connectivity is lost during setup.
            Context context = activity;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context).setTitle(R.string.no_connectivity);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setMessage(context.getString(R.string.warning_message_error_connection_network)).setPositiveButton(android.R.string.ok,
                    new DialogClickListener(context, 0));
            dialogBuilder.create().show();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_web_view, menu);
        return true;
    }

    /**
     * The close item goes back one page when it can. Otherwise it stops and reloads the WebView,
     * then closes the screen. Every call still returns the superclass result.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_close) {
            if (webView.canGoBack()) {
                webView.goBack();
            }else {
                webView.stopLoading();
                webView.loadUrl("");
                webView.reload();
                super.onBackPressed();
                this.finish();

            }
        }
        return super.onOptionsItemSelected(item);
    }
}
