/*
 * Shows a single web page whose address comes from the launching intent, read from the key
 * content_url first and from contentUrl when the first is missing or blank. onCreate stops early
 * with a toast and finish when no address is given or no network is reported. Otherwise it
 * configures the WebView, shows a non-cancelable progress dialog and starts the load, with the
 * WebView and Chrome clients both built with this activity. The back key asks for confirmation
 * through a dialog. The menu's check item steps back through page history and closes the screen
 * once history is empty.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import helpers.ButtonClickListener;
import helpers.AppUtils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelvavo.khadamatal.R;

import p2.ContentChromeClient;
import p2.ContentWebViewClient;
import p2.ConfirmExitListener;
import p2.DismissDialogListener;

public class ShowWebViewContentActivity extends AppCompatActivity {
    public String contentUrl;
    public WebView webView;
    /**
     * Created and shown just before loading and not cancelable by the user, so it stays on screen
     * until code holding this activity dismisses it.
     */
    public ProgressDialog loadingDialog;
    public ShowWebViewContentActivity activity;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }

    /**
     * Replaces the default back behaviour: nothing closes here. The yes button's listener gets
     * this activity, and the no button's listener is built with no arguments.
     */
    @Override
    public void onBackPressed() {
        // عرض نافذة حوار التأكيد
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.g_12));
        builder.setMessage(getString(R.string.g_3));
        builder.setPositiveButton(getString(R.string.yes), new ConfirmExitListener(this));
        builder.setNegativeButton(getString(R.string.no), new DismissDialogListener());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @SuppressLint({"SetJavaScriptEnabled", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_content);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Layout direction is forced to right-to-left for the whole window, whatever the device
        // locale.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // إعداد شريط أدوات Material 3
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(R.string.content);
            }
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new ButtonClickListener(this, 8));
        }



        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // أولوية للمفتاح content_url ثم fallback للمفتاح contentUrl.
            this.contentUrl = extras.getString("content_url");
            // A value of only spaces counts as missing, so the second key is tried.
            if (this.contentUrl == null || this.contentUrl.trim().isEmpty())
                this.contentUrl = extras.getString("contentUrl");
            String title = extras.getString("title");
            // A title extra replaces the default content title only when the action bar exists.
            if (title != null && getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
        }

        activity = this;

        // finish does not end onCreate, so each failing branch returns before the WebView is
        // looked up. With no extras at all, contentUrl stays null and the first branch is taken.
        if (this.contentUrl == null || this.contentUrl.trim().isEmpty()) {
            Toast.makeText(activity, R.string.m12, Toast.LENGTH_LONG).show();
            finish();
            return;
        } else if (!AppUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            webView = findViewById(R.id.showContentView);
            webView.setWebViewClient(new ContentWebViewClient(this, 1));
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            // JavaScript and zoom are enabled, while file access and DOM storage are turned off
            // for the loaded page.
            webSettings.setAllowFileAccess(false);
            webSettings.setDomStorageEnabled(false);

            this.loadingDialog = new ProgressDialog(this);
            this.loadingDialog.setMessage(getResources().getString(R.string.loading_please_wait));
            this.loadingDialog.setIcon(R.mipmap.ic_launcher);
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.show();
            webView.setWebChromeClient(new ContentChromeClient(this, 1));

            // The dialog is created and shown before this call, so it already exists when loading
            // starts and the clients are invoked.
            webView.loadUrl(this.contentUrl);


            return;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_compose_message, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        if (id == R.id.action_compose_message_check) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // With no history left, the page is stopped and cleared and super.onBackPressed is
                // called directly. This skips the confirmation dialog that this class's
                // onBackPressed would show, and finish then closes the activity.
                webView.stopLoading();
                webView.loadUrl("");
                webView.reload();
                super.onBackPressed();
                finish();
            }
        }


        // The check item is not consumed here; the method still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
