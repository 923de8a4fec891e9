/*
 * Same flow as Sba_hdyaty under its own layout and ad frame: a number is typed or picked from
 * contacts, and each runsendN handler opens the dialer prefilled with its own prefix, the number
 * and an encoded "#". Here the handlers build only the code string and pass it to call, which
 * wraps it in a tel: URI and fires ACTION_DIAL. The prefixes are *151*2*1* for handlers 1 to 6,
 * *151*2*2* for 7 to 11 and *151*2*3* for 12 to 14.
 */
package com.lorbera.yementelphone.SabFon;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;
import com.google.android.gms.ads.AdView;

public class Sba_hdyaty2 extends Activity {

    String tphone;
    /**
     * Encoded to "%23" so the "#" survives as part of the tel: URI instead of being parsed as a
     * fragment marker.
     */
    String c = Uri.encode("#");

    EditText phone;

    FrameLayout ad_hdyaty2;

    AdView madview;

    /**
     * Built from Sba_hdyaty, so log lines from this screen carry the same "Sba_hdyaty" tag.
     */
    private static final String TAG = Sba_hdyaty.class.getSimpleName();
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Request code for picking a contact.
     */
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private Uri uriContact;
    private String contactID;     // contacts unique ID


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sba_hdyaty2);
        phone = findViewById(R.id.editText5);
        ad_hdyaty2 = findViewById(R.id.ad_hdyaty2);
        madview = Splash.mAdView_HomeCompnys;
    }


    @Override
    public void onStart() {
        super.onStart();

        // The static ad view can have only one parent, so it is removed from the previous screen's
        // container before being added to ad_hdyaty2; a null ad leaves the frame empty.
        if(madview==null)
            return;
        if (madview.getParent() != null) {
            ViewGroup parent = (ViewGroup) madview.getParent();
            parent.removeView(madview);
        }
        ad_hdyaty2.addView(madview);
    }

    public void getnum(View view) {


        /*كود التحقق من اذونات الاتصال بجهات الاتصال*/
        int permissionCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);
        // Without READ_CONTACTS the picker is not opened on this tap; a toast and the system
        // permission prompt are shown instead.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {// لم يتم منح الاذن
            Toast.makeText(getApplicationContext(), "الرجاء اعطاء الصلاحيات", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(Sba_hdyaty2.this, new String[]{Manifest.permission.READ_CONTACTS}, 1);

        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (REQUEST_CODE_PICK_CONTACTS):
                // Anything other than RESULT_OK, such as a cancelled pick, leaves the field
                // untouched.
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(TAG, "Response: " + data.toString());
                    uriContact = data.getData();

                    retrieveContactNumber();

                }
                break;
        }
    }

    /**
     * Query the Uri and read phone number.
     */
    private void retrieveContactNumber() {
        String contactNumber = null;

        // getting contacts ID
        Cursor cursorID = getContentResolver().query(uriContact, new String[]{ContactsContract.Contacts._ID}, null, null, null);

        // Only the _ID is read from the picked URI; with no row, the previous contactID stays in
        // place and is used for the phone query.
        if (cursorID.moveToFirst()) {
            contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }
        cursorID.close();
        Log.d(TAG, "Contact ID: " + contactID);
        // Using the contact ID now we will get contact phone number
        Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = 2", new String[]{contactID}, null);
        // Matches only this contact's TYPE 2 rows (Phone.TYPE_MOBILE) and takes the first; "data1"
        // is the column name behind Phone.NUMBER.
        if (cursorPhone.moveToFirst()) {
            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex("data1"));
        }
        cursorPhone.close();
        if (contactNumber!=null) {
            // Strips hyphens, plus signs, dots, carets, colons, commas and whitespace, keeping
            // everything else.
            String sqnum= contactNumber.replaceAll("[-+.^:,\\-\\+\\.\\^:,\\s+-]","");
            // Unlike Sba_hdyaty, which keeps the last 9 characters, a cleaned number longer than 9
            // here has its first 3 characters dropped whatever its length. For example
            // "123456789012" (12 chars) becomes "456789012", but the 13-character "1234567890123"
            // becomes "4567890123", leaving 10 characters.
            if(sqnum.length()>9){
                String op = sqnum.substring(3);
                phone.setText(op);
                }else {
                phone.setText(sqnum);
            }

            Log.e(TAG, "Contact Phone Number: " + sqnum);
        } else {
            // Reached when the picked contact has no mobile-type number.
            BaseActivity.showMessage("لايوجد رقم محفوظ في جهة الاتصال المحددة",this);
        }

    }


    public void runsend1(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            // The text is used as typed, since validate1 trims only for its check; with
            // "123456789" in the field this dials *151*2*1*1*123456789#.
            call("*151*2*1*1*" + tphone + c);

        }

    }

    public void runsend2(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            call("*151*2*1*2*" + tphone + c);
        }

    }

    public void runsend3(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            call("*151*2*1*3*" + tphone + c);

        }

    }

    public void runsend4(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            call("*151*2*1*4*" + tphone + c);

        }

    }

    public void runsend5(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            call("*151*2*1*5*" + tphone + c);

        }

    }

    public void runsend6(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            call("*151*2*1*6*" + tphone + c);

        }

    }

    public void runsend7(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            // Handlers 7 to 11 use the prefix *151*2*2* with final digits 1 to 5.
            call("*151*2*2*1*" + tphone + c);

        }

    }

    public void runsend8(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            call("*151*2*2*2*" + tphone + c);
        }

    }

    public void runsend9(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            call("*151*2*2*3*" + tphone + c);

        }

    }

    public void runsend10(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            call("*151*2*2*4*" + tphone + c);
        }

    }

    public void runsend11(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            call("*151*2*2*5*" + tphone + c);
        }

    }

    public void runsend12(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            // Handlers 12 to 14 use the prefix *151*2*3* with final digits 1 to 3.
            call("*151*2*3*1*" + tphone + c);

        }

    }

    public void runsend13(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            call("*151*2*3*2*" + tphone + c);

        }

    }

    public void runsend14(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            call("*151*2*3*3*" + tphone + c);

        }

    }


    private boolean validate1() {
        // Only empty or whitespace-only input is rejected; non-digit text passes through to the
        // dial string.
        if (phone.getText().toString().trim().isEmpty()) {
            showMessage("ادخل الرقم ");
            return false;
        }
        return true;
    }

    /**
     * Takes the full code string without adding anything but the tel: scheme; ACTION_DIAL only
     * opens the dialer pre-filled, so no call permission is needed and the user confirms the call.
     */
    public void call(String num) {
        Intent call1 =new Intent(Intent.ACTION_DIAL);
        call1.setData(Uri.parse("tel:"+num));
        startActivity(call1);
    }


    private void showMessage(String message){
        Toast.makeText(Sba_hdyaty2.this,message,Toast.LENGTH_LONG).show();
    }

}
