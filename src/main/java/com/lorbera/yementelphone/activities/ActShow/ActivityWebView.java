/*
 * Web page screen with two start paths, chosen by the hasPreloadedWebView extra. With that extra,
 * it takes the WebView held by WebViewCache, detaches it from any old parent and makes it the
 * whole content view. Without it, the layout is inflated, a Banner goes into bannerContainer, and
 * the contentUrl extra is loaded into the layout's WebView. A configured WebView gets the same
 * settings, a ContentWebViewClient and the progress dialog from showProgressDialog. Back and the
 * close menu item first step back through the WebView history.
 */
package com.lorbera.yementelphone.activities.ActShow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lorbera.yementelphone.R;
import com.startapp.sdk.ads.banner.Banner;

import dialogs.DialogButtonListener;

import helpers.ActivityHelper;

import listeners.LoadingChromeClient;

import webcache.WebViewCache;

import webclients.ContentWebViewClient;

public class ActivityWebView extends Activity {
	/**
	 * Holds the WebView that shows the page in both start paths.
	 */
	public WebView loadBanner;
	public FrameLayout bannerContainer;
	public ActivityWebView activity;
	public Bundle extras;
	public String contentUrl;
	public ActivityHelper lifecycleHelper;
	public ProgressDialog progressDialog;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.activity = this;
		extras = getIntent().getExtras();
		// Defaults to false, so an intent without this extra takes the layout path.
		boolean isPre = getIntent().getBooleanExtra("hasPreloadedWebView", false);
		lifecycleHelper = new ActivityHelper(activity);
		if (isPre) {
			// reuse the WebView that was loaded in advance
			loadBanner = (WebView) WebViewCache.getInstance().preloadedView;
			// When a_2.C returns false the activity shows the offline toast, finishes and returns,
			// since finish alone would not stop onCreate.
			if (!a_2.C(activity)) {
				Toast.makeText(activity, R.string.dialog_offline, Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			if (loadBanner != null) {
				// A View can have only one parent, so the cached WebView is removed from its old
				// one before setContentView, which would otherwise throw.
				if (loadBanner.getParent() != null) {
					((ViewGroup) loadBanner.getParent()).removeView(loadBanner);
				}
				setContentView(loadBanner);
				loadBanner.setWebViewClient(new ContentWebViewClient(1, this));
				WebSettings webSettings = loadBanner.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setSupportZoom(true);
				webSettings.setAllowFileAccess(false);
				webSettings.setDomStorageEnabled(false);
				showProgressDialog();
			} else {
				// Used when the cache holds no view: a fresh WebView becomes the content, with no
				// URL loaded and no settings applied here.
				loadBanner = new WebView(this);
				setContentView(loadBanner);
				setTitle(extras.getString(""));
			}
		} else {
			setContentView(R.layout.activity_web_view);
			bannerContainer = (FrameLayout) findViewById(2131361870);
			// bannerContainer is found first because loadBanner() reads it.
			loadBanner();
			if (extras != null) {
				contentUrl = extras.getString("contentUrl");
			}
			activity = this;
			if (!a_2.C(this)) {
				Toast.makeText(activity, R.string.dialog_offline, Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			this.loadBanner = (WebView)this.findViewById(R.id.webContent);
			this.loadBanner.setWebViewClient(new ContentWebViewClient(1, this));
			WebSettings webSettings = loadBanner.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setSupportZoom(true);
			webSettings.setAllowFileAccess(false);
			webSettings.setDomStorageEnabled(false);
			// The dialog is shown before loadUrl, so it is up while the page loads.
			showProgressDialog();
			loadBanner.loadUrl(contentUrl);
			// Second call: loadBanner clears the container's children first, so only one banner
			// remains.
			loadBanner();
		}
		// a_2.C is checked again after setup; a false result shows a non-cancelable alert whose
		// only button is handled by DialogButtonListener.
		if (!a_2.C(activity)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("للمتابعة يجب الاتصال بالانترنت !! ");
			builder.setCancelable(false);
			builder.setPositiveButton("موافق", new DialogButtonListener(activity, 2));
			builder.show();
		}
	}

	@Override
	public final void onBackPressed() {
		// Back walks the WebView history first and leaves the activity only when there is no
		// earlier page.
		if (loadBanner.canGoBack()) {
			loadBanner.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_web_view, menu);
		return true;
	}

	public final void loadBanner() {
		Banner startAppBanner = new Banner(this);
		// When a_2.C returns false the container is hidden and the new Banner is never added.
		if (!a_2.C(this)) {
			bannerContainer.setVisibility(View.GONE);
		} else {
			// Existing children are removed so repeated calls leave a single banner in the
			// container.
			if (bannerContainer.getChildCount() > 0) {
				bannerContainer.removeAllViews();
			}
			bannerContainer.addView(startAppBanner);
		}
	}


	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.web_view_menu_close) {
			if (loadBanner.canGoBack()) {
				loadBanner.goBack();
			} else {
				// With no history left, loading stops and the activity closes through
				// super.onBackPressed and finish.
				loadBanner.stopLoading();
				loadBanner.loadUrl("");
				loadBanner.reload();
				super.onBackPressed();
				finish();
			}
		}
		// Reached for every item, including after the close item was handled.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause() {
		super.onPause();

		lifecycleHelper.release();
	}

	public final void showProgressDialog() {
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setMessage(this.activity.getResources().getString(R.string.label_loading));
		this.progressDialog.setIcon(2131755008);
		// Cancelable, so back dismisses it; ShowWebViewContentActivity uses a non-cancelable
		// dialog instead.
		this.progressDialog.setCancelable(true);
		this.progressDialog.show();

		// The chrome client is attached after the dialog is shown and is given this activity,
		// whose progressDialog field now holds the new dialog.
		loadBanner.setWebChromeClient(new LoadingChromeClient(this, 0));
	}

}
