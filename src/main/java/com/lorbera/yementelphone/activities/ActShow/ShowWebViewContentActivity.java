/*
 * Page viewer for the contentUrl extra. onCreate adjusts the window before inflating the layout,
 * adds a Banner to bannerContainer and reads contentUrl, stopping early when a_2.C returns false.
 * Otherwise it configures the WebView, shows a non-cancelable progress dialog and starts the load
 * with a LoadingChromeClient attached. Back asks for confirmation through a dialog. The close menu
 * item steps back through history or stops the page and finishes.
 */
package com.lorbera.yementelphone.activities.ActShow;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lorbera.yementelphone.R;
import com.startapp.sdk.ads.banner.Banner;

import compat.BaseCompatActivity;

import helpers.ActivityHelper;

import listeners.LoadingChromeClient;
import listeners.NegativeButtonListener;
import listeners.PositiveButtonListener;

import webclients.ContentWebViewClient;

public class ShowWebViewContentActivity extends BaseCompatActivity {

	public WebView webView;
	public ShowWebViewContentActivity activity;
	public ActivityHelper lifecycleHelper;
	public String contentUrl;
	public ProgressDialog progressDialog;
	public FrameLayout bannerContainer;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, since requesting them after the
		// content is set throws.
		this.requestWindowFeature(1);
		this.getWindow().setFlags(1024, 1024);
		this.setContentView(R.layout.activity_show_web_view_content);
		this.getWindow().setFeatureInt(2, -1);
		this.bannerContainer = this.findViewById(2131361874);
		Banner startAppBanner = new Banner(this);
		// The parent check guards addView, which throws for a view that already has a parent.
		ViewGroup pa = (ViewGroup)startAppBanner.getParent();
		if (pa != null) {
			pa.removeView(startAppBanner);
		}
		this.bannerContainer.addView(startAppBanner);
		this.getWindow().addFlags(128);
		this.getWindow().getDecorView().setLayoutDirection(1);
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			// contentUrl stays null when the intent has no extras.
			this.contentUrl = extras.getString("contentUrl");
		}

		this.activity = this;
		// finish() does not end onCreate, so return right after it to skip the setup and loadUrl below.
		if (!a_2.C(this)) {
			Toast.makeText(this.activity, R.string.dialog_offline, Toast.LENGTH_LONG).show();
			this.finish();
			return;
		}

		// lifecycleHelper is created only after the a_2.C check, so an early return leaves it
		// null.
		this.lifecycleHelper = new ActivityHelper(this.activity);
		this.webView = (WebView)this.findViewById(R.id.webView);
		this.webView.setWebViewClient(new ContentWebViewClient(2, this));
		WebSettings webSettings = this.webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setDomStorageEnabled(false);
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage(this.getResources().getString(R.string.label_loading));
		this.progressDialog.setIcon(2131755008);
		// Not cancelable, so back does not dismiss it.
		this.progressDialog.setCancelable(false);
		this.progressDialog.show();
		// Attached before loadUrl, so it is in place from the start of the page load.
		this.webView.setWebChromeClient(new LoadingChromeClient(this, 1));
		this.webView.loadUrl(this.contentUrl);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.menu_web_view, menu);
		return true;
	}

	@Override
	public final void onPause() {
		super.onPause();

		// Swallowing exceptions covers the case where onCreate returned early and lifecycleHelper
		// was never assigned, which would otherwise throw a NullPointerException on pause.
		try {
			this.lifecycleHelper.release();
		} catch (Exception ignored) {
		}

	}

	@Override
	public final void onBackPressed() {
		// Back shows a confirmation dialog instead of the default back handling.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		String title = this.getString(2132017491);
		alertDialog.setTitle(title);
		String message = this.getString(2132017486);
		alertDialog.setMessage(message);
		String yesTxt = this.getString(2132017509);
		alertDialog.setPositiveButton(yesTxt, new PositiveButtonListener(this));
		String noTxt = this.getString(2132017497);
		alertDialog.setNegativeButton(noTxt, new NegativeButtonListener());
		alertDialog.create().show();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.web_view_menu_close) {
			if (this.webView.canGoBack()) {
				this.webView.goBack();
			} else {
				this.webView.stopLoading();
				this.webView.loadUrl("");
				this.webView.reload();
				// release runs here and again in onPause as the activity finishes.
				lifecycleHelper.release();
				super.onBackPressed();
				this.finish();
			}
		}

		// Called for every item, after the close item's handling.
		return super.onOptionsItemSelected(item);
	}


}
