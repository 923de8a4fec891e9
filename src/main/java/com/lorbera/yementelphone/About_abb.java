/*
 * Screen of contact buttons for reaching the app's developer. Each public handler is bound from
 * the layout and fires one intent: a Telegram channel, a web page, the phone dialer, the in-app
 * Activity_Email form or a WhatsApp chat with a fixed number.
 */
package com.lorbera.yementelphone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

public class About_abb extends BaseActivity {


    String Masgg = "";
    EditText editText;
    TextView te;
    String IMEI_Number_Holder;

    TelephonyManager telephonyManager;

    public static  final String TextAPP="TextAPP";
    String unTextAPP = null;
    String PREF_UNIQUE_ID = "unTextAPP";
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static final int PERMISSION_REQUEST_CODE = 1;
    private HashMap<String, Object> firebaseDefaultMap;
    private FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();



    private Object View;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_abb);

    }
    public void telg(View view) {
        Intent ww1 = null;
        try {

            ww1 = new Intent("android.intent.action.VIEW", Uri.parse("tg://resolve?domain=example_channel"));
            startActivity(ww1);

        }
        catch (Exception e)
        { Toast.makeText(this,"حدث خطا تاكد من تثبيت تطبيق التليجرام",Toast.LENGTH_LONG).show();}
    }
    public void facbooka(View view) {
        Intent ww11 = new Intent("android.intent.action.VIEW");
        ww11.setData(Uri.parse("https://social.example/page"));
        startActivity(ww11);
    }
    public void calphone(View view) {

        Intent ww13 = new Intent("android.intent.action.DIAL");
        ww13.setData(Uri.parse("tel:" + "700000001"));
        startActivity(ww13);
        // finish() closes this screen as soon as the dialer opens, so Back does not return here.
        finish();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
    public void Help2(View view) {

        Intent dd =new Intent(About_abb.this, Activity_Email.class);
        startActivity(dd);
        finish();
        // Called after finish(), so the popup-enter animation plays for both the incoming form and
        // this closing screen.
        overridePendingTransition(R.anim.abc_popup_enter,R.anim.abc_popup_enter);
    }
    public void sendadd(View view) {
        try {
            String em=Masgg;
            String e=""+"+967700000002";
            // Stripping "+" turns "+967700000002" into "967700000002", the digits-only form placed
            // in the phone query parameter.
            String e2 = e.replace("+","");
            String url = "http://api.whatsapp.com/send?phone="+e2+"&text="+em;
            String url2 = url.replace("","");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url2));
            // If no app or browser can open the link, the exception is only logged and the tap
            // does nothing visible.
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
