/*
 * Builds a USSD-style dial string from two typed fields and hands it to the phone's dialer. The
 * user must still confirm the call, because ACTION_DIAL only fills in the number and does not
 * place the call.
 */
package com.lorbera.yementelphone.Servrs_Sdia_Arbia.Mobily;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorbera.yementelphone.R;

public class Mobilay_s1 extends Activity {

	EditText e1;
	EditText e2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobilay__b2_menu);

		setContentView(R.layout.activity_mobilay_s1);

		e1 = findViewById(R.id.editText7);
		e2 = findViewById(R.id.editText8);
		Button b33 = findViewById(R.id.button306);
		b33.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String doNumber = e1.getText().toString();
				String password = e2.getText().toString();
				
				// The trailing hash must be percent-encoded, because a bare # in a tel: URI is
				// read as a fragment and dropped. For number 123 and password 45, the URI becomes
				// tel:*220*123*45%23.
				String atSign = Uri.encode("#");

				Intent i = new Intent(Intent.ACTION_DIAL);
				i.setData(Uri.parse("tel:*220*" + doNumber + "*" + password
						+ atSign));
				startActivity(i);

				Toast.makeText(Mobilay_s1.this, R.string.call, Toast.LENGTH_LONG).show();

			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
