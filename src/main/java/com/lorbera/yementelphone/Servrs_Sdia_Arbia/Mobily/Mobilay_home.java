/*
 * Shows a menu whose two click handlers, bound by name from the layout, each open another menu
 * activity with a popup-enter transition and then show the shared interstitial ad held by Splash,
 * if one is loaded. Back simply finishes the screen.
 */
package com.lorbera.yementelphone.Servrs_Sdia_Arbia.Mobily;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;

public class Mobilay_home extends Activity {

	public static String showInterstitialaAD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobilay_home);
		// The static flag is shared by every instance, so clearing it here resets it each time
		// this screen is created.
		showInterstitialaAD=null;

	}

	public void run1(View v) {

		Intent i = new Intent(this, Mobilay_B1_menu.class);

		overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);

		startActivity(i);
		overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);

		if (Splash.mInterstitialAd3 != null) {
			Splash.mInterstitialAd3.show(this);
		}

	}

	public void run2(View v) {
		Intent i = new Intent(this, Mobilay_B2_menu.class);
		overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);

		startActivity(i);
		if (Splash.mInterstitialAd3 != null) {
			Splash.mInterstitialAd3.show(this);
		}

		overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
