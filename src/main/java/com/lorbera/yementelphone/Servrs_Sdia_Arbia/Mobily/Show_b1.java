/*
 * Displays three text values passed in the launching intent. When the share handler runs, it opens
 * the messaging app, prefilled with a recipient and a body also taken from those extras.
 */
package com.lorbera.yementelphone.Servrs_Sdia_Arbia.Mobily;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorbera.yementelphone.R;

public class Show_b1 extends Activity {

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
		setContentView(R.layout.activity_show_stc_b1);

		tx1 = findViewById(R.id.textView150);
		tx2 = findViewById(R.id.textView151);
		tx3 = findViewById(R.id.textView154);

		// All five keys t1, t2, t3, e1 and e2 must be supplied. A missing key makes getString
		// return null, and the chained toString call then throws.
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

	@Override
	public void onPause() {
		super.onPause();
	}

	public void runsh(View v) {
		e1 = extras.getString("e1").toString();
		e2 = extras.getString("e2").toString();
		// Extra e1 is used as the recipient number and e2 as the message body.
		sendSMS(e1, e2);

	}

	public void sendSMS(String phoneNumber, String message) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"
				+ phoneNumber));
		intent.putExtra("sms_body", message);
		startActivity(intent);
		Toast.makeText(this, R.string.sendsms, Toast.LENGTH_LONG).show();
	}

}
