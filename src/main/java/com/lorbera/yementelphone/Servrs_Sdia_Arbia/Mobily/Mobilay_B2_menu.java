/*
 * Second Mobily menu screen, from which run1 opens the balance transfer screen.
 */
package com.lorbera.yementelphone.Servrs_Sdia_Arbia.Mobily;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorbera.yementelphone.R;

/** Second Mobily menu (services); run1 opens the balance transfer screen Mobilay_s1. */
public final class Mobilay_B2_menu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobilay__b2_menu);
	}

	/**
	 * Public with a single View parameter, which is the signature a layout onClick attribute
	 * needs.
	 */
	public void run1(View view) {
		startActivity(new Intent(this, Mobilay_s1.class));
		// The same animation is passed for both the entering and the exiting screen.
		overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);
	}
}
