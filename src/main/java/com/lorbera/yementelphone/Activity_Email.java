/*
 * Contact form that shows a banner ad, requires phone, name and message, and opens a WhatsApp chat
 * with a fixed number, prefilled with text built from the three fields. If any field is empty, the
 * send stops with a toast and all three inputs play the shake animation.
 */
package com.lorbera.yementelphone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Activity_Email extends AppCompatActivity {


    String txt;
    EditText e3, e2,e1;
    Animation shake;
    String phone, name, emailuser;

    String msg;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    int s1, s2, s3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__email);
        AdView mAdView = findViewById(R.id.adView);
        // The same animation is passed for enter and exit and plays as this screen opens.
        overridePendingTransition(R.anim.pull_in_right,R.anim.pull_in_right);
         AdRequest adRequest2 = new AdRequest.Builder().build();
          mAdView.loadAd(adRequest2);
        e1 = findViewById(R.id.e1);
        e2 = findViewById(R.id.e2);
        e3 = findViewById(R.id.e3);

        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    public void sendadd(View view) {
        phone = e1.getText().toString().trim();
        name = e2.getText().toString().trim();
        txt = e3.getText().toString().trim();


        // matches("") is true only for an empty string. Because each value was trimmed, a field
        // holding only spaces also counts as empty.
        if (name.matches("") || txt.matches("") || phone.matches("")) {
            Toast.makeText(this, "املاء مل الحقول !!", Toast.LENGTH_SHORT).show();
            e1.startAnimation(shake);
            e2.startAnimation(shake);
            e3.startAnimation(shake);

            return;
        } else {
            // Each value goes on its own labelled line: name first, then phone, then the message.
            msg = "الاسم:"+name+"\n" + "رقم الهاتف:" + phone+"\n" + "الرسالة - خدماتل -:" + txt;

            {

                try {
                    String em=msg;
                    String e=""+"+967700000001";
                    // Removing "+" leaves only digits, e.g. "967700000001", for the phone
                    // parameter.
                    String e2 = e.replace("+","");
                    // the message text is encoded so user input cannot alter the query
                    String url = "http://api.whatsapp.com/send?phone="+e2+"&text="+Uri.encode(em);
                    String url2 = url.replace("","");
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url2));
                    // ACTION_VIEW on the http link lets the system choose WhatsApp or a browser.
                    // If nothing can handle it, the exception is only logged.
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }


    }

}
