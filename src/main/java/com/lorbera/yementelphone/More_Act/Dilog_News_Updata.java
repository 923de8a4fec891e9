/*
 * An activity whose creation only runs the base class step, with no layout set.
 */
package com.lorbera.yementelphone.More_Act;

import android.app.Activity;
import android.os.Bundle;

public class Dilog_News_Updata extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
