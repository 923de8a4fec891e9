/*
 * Acts as a menu for two entries that both open the same STC_1 activity, passing an integer id of
 * 1 or 2 in the extras. After starting it, each handler applies a popup-enter transition and shows
 * the shared Splash interstitial ad, if one is loaded. Back finishes this screen.
 */
package com.lorbera.yementelphone.Servrs_Sdia_Arbia.STC;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;

public class STC_home extends Activity {

	LinearLayout laystc1;
	LinearLayout laystc2;
	LinearLayout laystc3;
	LinearLayout laystc4;
	LinearLayout laystc;

	private String showInterstitialaAD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_stc_home);

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void run1(View v) {

		Bundle bb = new Bundle();
		showInterstitialaAD = "ad";
		bb.putInt("id", 1);

		Intent i = new Intent(this, STC_1.class);
		i.putExtras(bb);
		startActivity(i);
		// The transition override comes right after startActivity so that the animation applies to
		// that switch.
		overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);

		if (Splash.mInterstitialAd3 != null) {
			Splash.mInterstitialAd3.show(this);
		}

	}

	public void run2(View v) {

		Bundle bb = new Bundle();
		showInterstitialaAD = "ad";
		bb.putInt("id", 2);

		Intent i2 = new Intent(this, STC_1.class);
		i2.putExtras(bb);
		startActivity(i2);
		overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);

		if (Splash.mInterstitialAd3 != null) {
			Splash.mInterstitialAd3.show(this);
		}

	}
}
