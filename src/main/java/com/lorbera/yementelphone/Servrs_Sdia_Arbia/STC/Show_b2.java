/*
 * Works like the Mobily detail screen: it shows three text extras from the launching intent, and
 * its share handler opens the messaging app prefilled from two further extras.
 */
package com.lorbera.yementelphone.Servrs_Sdia_Arbia.STC;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorbera.yementelphone.R;

public class Show_b2 extends Activity {

	TextView tx1;
	TextView tx2;
	TextView tx3;
	Bundle extras;
	String t1;
	String t2;
	String t3;
	String e1;
	String e2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_stc_b2);

		tx1 = findViewById(R.id.textView150);
		tx2 = findViewById(R.id.textView151);
		tx3 = findViewById(R.id.textView154);

		// All five keys t1, t2, t3, e1 and e2 must be present, since a missing one makes getString
		// return null and the chained toString call throw.
		extras = getIntent().getExtras();
		t1 = extras.getString("t1").toString();
		t2 = extras.getString("t2").toString();
		t3 = extras.getString("t3").toString();
		e1 = extras.getString("e1").toString();
		e2 = extras.getString("e2").toString();

		tx1.setText(t1);
		tx2.setText(t2);
		tx3.setText(t3);

	}

	public void runsh(View v) {
		e1 = extras.getString("e1").toString();
		e2 = extras.getString("e2").toString();
		// Arguments are passed as e2 then e1, so here e2 is the recipient number and e1 the
		// message body, the reverse of Show_b1.
		sendSMS(e2, e1);

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public void sendSMS(String phoneNumber, String message) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"
				+ phoneNumber));
		intent.putExtra("sms_body", message);
		startActivity(intent);
		Toast.makeText(this, R.string.sendsms, Toast.LENGTH_LONG).show();
	}

}
