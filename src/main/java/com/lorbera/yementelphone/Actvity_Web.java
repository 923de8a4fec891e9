/*
 * Shows a web page in a WebView. The URL arrives in the "y" extra, JavaScript and DOM storage are
 * enabled, and followed links keep loading inside the same view. A shared banner ad held in
 * Splash.mAdView_Home_Social_Madia is moved into this screen's frame on every onStart.
 */
package com.lorbera.yementelphone;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

public class Actvity_Web extends Activity {


    String urll;
    FrameLayout frameLayout;
    WebView webview;
    private ProgressBar simpleProgressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actvity__web);
        webview = findViewById(R.id.webView);
        frameLayout = findViewById(R.id.ad_bnaarwebView);
        WebSettings webSettings = webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        Toast.makeText(this,"جاري تحميل الصفحة ",Toast.LENGTH_LONG).show();
        Toast.makeText(this,"سيتم فتح الصفحة حسب سرعة النت لديك",Toast.LENGTH_LONG).show();


        Bundle bundle = getIntent().getExtras();

        // The "y" extra is read without a null check, so callers must always supply it.
        urll = bundle.getString("y");
        WebSettings webSettings3 = webview.getSettings();
        webSettings3.setJavaScriptEnabled(true);
        webSettings3.setBuiltInZoomControls(true);
        webSettings3.setLoadWithOverviewMode(true);
        webSettings3.setUseWideViewPort(true);

        String ur = urll;


        webview.loadUrl(ur);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebChromeClient reports 0 to 100, while Activity.setProgress expects 0 to 10000.
                // For example, 45 becomes 4500.
                Actvity_Web.this.setProgress(progress * 100);
            }
        });
        webview.setWebViewClient(new InsideWebViewClient());
    }

    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
try {
    // The banner is created elsewhere. Until it exists, this screen simply shows no ad.
    if (Splash.mAdView_Home_Social_Madia==null) {
        return;
    }
    // A View can have only one parent, and addView throws IllegalStateException otherwise. So the
    // shared banner is first detached from the screen that showed it last.
    if (Splash.mAdView_Home_Social_Madia.getParent() != null) {
        ((ViewGroup) Splash.mAdView_Home_Social_Madia.getParent()).removeView(Splash.mAdView_Home_Social_Madia);
    }
    // Any exception while moving the banner is swallowed, so an ad problem never stops the page
    // from showing.
    frameLayout.addView(Splash.mAdView_Home_Social_Madia);
}
catch (Exception e){}
    }
}
