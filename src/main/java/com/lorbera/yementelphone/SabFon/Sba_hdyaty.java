/*
 * Collects a phone number, typed or picked from the contacts app, and opens the dialer prefilled
 * with a code string built from a fixed prefix, the number and an encoded "#". getnum checks the
 * contacts permission and launches the picker. onActivityResult then hands the chosen contact's
 * URI to retrieveContactNumber, which looks up its mobile number, strips separators and writes it
 * into the phone field. Each runsendN handler validates that field and dials its own prefix. The
 * shared banner ad is moved into this screen's frame on every onStart.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

public class Sba_hdyaty extends Activity {

    String tphone;
    /**
     * Percent-encoded to "%23" because a bare "#" in a tel: URI would be parsed as the start of a
     * fragment and dropped from the dialed string.
     */
    String c = Uri.encode("#");

    EditText phone;

    LinearLayout laymtn, laymtn1, laymtn2, laymtn3, laymtn4, laymtn5, laymtn6;

    private TextInputLayout inputLayout1, inputLayout2;

    FrameLayout ad_hdyaty1;

    AdView madview;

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
        setContentView(R.layout.activity_sba_hdyaty);
        phone = findViewById(R.id.editText5);
        ad_hdyaty1 = findViewById(R.id.ad_hdyaty1);
        madview = Splash.mAdView_HomeCompnys;
    }


    @Override
    public void onStart() {
        super.onStart();

        // The static ad view can have only one parent, so it is removed from the previous screen's
        // container before being added to ad_hdyaty1; a null ad leaves the frame empty.
        if(madview==null)
            return;
        if (madview.getParent() != null) {
            ViewGroup parent = (ViewGroup) madview.getParent();
            parent.removeView(madview);
        }
        ad_hdyaty1.addView(madview);
    }

    public void getnum(View view) {


        /*كود التحقق من اذونات الاتصال بجهات الاتصال*/
        int permissionCheck = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);
        // Without READ_CONTACTS the picker is not opened on this tap; a toast asks for the
        // permission and the system prompt is shown instead.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {// لم يتم منح الاذن
            Toast.makeText(getApplicationContext(), "الرجاء اعطاء الصلاحيات", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(Sba_hdyaty.this, new String[]{Manifest.permission.READ_CONTACTS}, 1);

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
                // Anything other than RESULT_OK, such as a cancelled pick, is ignored and leaves
                // the field unchanged.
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

        // Only the _ID is read from the picked URI; if the query returns no row, contactID keeps
        // whatever value it held before and that value is used for the phone lookup.
        if (cursorID.moveToFirst()) {
            contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
        }
        cursorID.close();
        Log.d(TAG, "Contact ID: " + contactID);
        // Using the contact ID now we will get contact phone number
        Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = 2", new String[]{contactID}, null);
        // Rows are limited to this contact and to TYPE 2, which ContactsContract defines as
        // TYPE_MOBILE, so a contact with only home or work numbers gives no match; with several
        // mobile rows the first returned is used. "data1" is the column name behind Phone.NUMBER.
        if (cursorPhone.moveToFirst()) {
            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex("data1"));
        }
        cursorPhone.close();
        // A null number means no mobile-type row was found, which is reported through
        // BaseActivity.showMessage without touching the field.
        if (contactNumber != null) {
            // The character class removes hyphens, plus signs, dots, carets, colons, commas and
            // whitespace; digits and any other characters, such as parentheses, are kept.
            String sqnum = contactNumber.replaceAll("[-+.^:,\\-\\+\\.\\^:,\\s+-]", "");
            // More than 9 characters is taken to carry a prefix, so only the last 9 are kept.
            // Example: "+123 456-789-012" becomes "123456789012" (12 chars), then "456789012". Up
            // to 9 characters is kept as is.
            if (sqnum.length() > 9) {
                String op = sqnum.substring(sqnum.length() - 9);
                phone.setText(op);
            } else {
                phone.setText(sqnum);
            }


            // Logs the cleaned number before it is shortened to 9 characters.
            Log.e(TAG, "Contact Phone Number: " + sqnum);
        } else {
            BaseActivity.showMessage("لايوجد رقم محفوظ في جهة الاتصال المحددة",this);
        }

    }

    /**
     * Long toast used by validate1 for the empty-field prompt.
     */
    private void showMessage(String message){
        Toast.makeText(Sba_hdyaty.this,message,Toast.LENGTH_LONG).show();
    }

    /**
     * Handlers bound from the layout: runsend1 to runsend6 share the prefix *151*1*1* followed by
     * their own digit 1 to 6, then the number and the encoded "#". For example, with "123456789"
     * in the field, runsend3 opens the dialer with *151*1*1*3*123456789#. ACTION_DIAL only
     * pre-fills the dialer, needs no call permission, and leaves pressing call to the user.
     */
    public void runsend1(View view) {

        if (!validate1()) {
            return;
        } else {
            // The untrimmed text is dialed; validate1 trims only for its empty check, so
            // surrounding spaces pass into the tel: URI.
            tphone = phone.getText().toString();
            Intent call1 = new Intent(Intent.ACTION_DIAL);
            call1.setData(Uri.parse("tel:" + "*151*1*1*1*" + tphone + c));
            startActivity(call1);
        }

    }

    public void runsend2(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            // zx is a local copy of the same encoded "#" already held in c.
            String zx = Uri.encode("#");
            Intent call1 = new Intent(Intent.ACTION_DIAL);
            call1.setData(Uri.parse("tel:" + "*151*1*1*2*" + tphone + zx));
            startActivity(call1);
        }

    }

    public void runsend3(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            String zx = Uri.encode("#");
            Intent call1 = new Intent(Intent.ACTION_DIAL);
            call1.setData(Uri.parse("tel:" + "*151*1*1*3*" + tphone + zx));
            startActivity(call1);
        }

    }

    public void runsend4(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            String zx = Uri.encode("#");
            Intent call1 = new Intent(Intent.ACTION_DIAL);
            call1.setData(Uri.parse("tel:" + "*151*1*1*4*" + tphone + zx));
            startActivity(call1);
        }

    }

    public void runsend5(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            Intent call1 = new Intent(Intent.ACTION_DIAL);
            call1.setData(Uri.parse("tel:" + "*151*1*1*5*" + tphone + c));
            startActivity(call1);
        }

    }

    public void runsend6(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            Intent call1 = new Intent(Intent.ACTION_DIAL);
            call1.setData(Uri.parse("tel:" + "*151*1*1*6*" + tphone + c));
            startActivity(call1);
        }

    }

    /**
     * runsend7 to runsend11 switch to the prefix *151*1*2* with final digits 1 to 5; the rest of
     * the flow is the same as in the first six handlers.
     */
    public void runsend7(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            Intent call1 = new Intent(Intent.ACTION_DIAL);
            call1.setData(Uri.parse("tel:" + "*151*1*2*1*" + tphone + c));
            startActivity(call1);
        }

    }

    public void runsend8(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            Intent call1 = new Intent(Intent.ACTION_DIAL);
            call1.setData(Uri.parse("tel:" + "*151*1*2*2*" + tphone + c));
            startActivity(call1);
        }

    }

    public void runsend9(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            Intent call1 = new Intent(Intent.ACTION_DIAL);
            call1.setData(Uri.parse("tel:" + "*151*1*2*3*" + tphone + c));
            startActivity(call1);
        }

    }

    public void runsend10(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            Intent call1 = new Intent(Intent.ACTION_DIAL);
            call1.setData(Uri.parse("tel:" + "*151*1*2*4*" + tphone + c));
            startActivity(call1);
        }

    }

    public void runsend11(View view) {

        if (!validate1()) {
            return;
        } else {
            tphone = phone.getText().toString();
            Intent call1 = new Intent(Intent.ACTION_DIAL);
            call1.setData(Uri.parse("tel:" + "*151*1*2*5*" + tphone + c));
            startActivity(call1);
        }

    }


    private boolean validate1() {
        // Rejects empty or whitespace-only input; any other text, non-digits included, passes into
        // the dial string.
        if (phone.getText().toString().trim().isEmpty()) {
            showMessage("ادخل الرقم ");
            return false;
        }
        return true;
    }

}
