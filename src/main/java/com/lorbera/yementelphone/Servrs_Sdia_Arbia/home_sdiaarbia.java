/*
 * Menu of the Saudi operators, with one handler for each operator's screens.
 */
package com.lorbera.yementelphone.Servrs_Sdia_Arbia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.Mobily.Mobilay_home;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.STC.STC_home;

/** Saudi operators menu: run1 opens the Mobily screens, run2 the STC screens. */
public final class home_sdiaarbia extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_sdiaarbia);
	}

	/**
	 * Public View handlers: run1 opens the Mobily home screen and run2 the STC home screen, both
	 * with the same popup animation.
	 */
	public void run1(View v) {
		startActivity(new Intent(this, Mobilay_home.class));
		overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);
	}

	public void run2(View v) {
		startActivity(new Intent(this, STC_home.class));
		overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);
	}
}
