/*
 * Shows one carrier service screen whose content comes entirely from Intent extras: the company id
 * picks the theme, colours, button icon and menu, the layout type hides input rows, and the action
 * type chooses between dialing and sending a message. onCreate must run first because it reads the
 * extras and finds the views that every other handler uses. runa1 builds a dial string or message
 * from the extras and the entered fields, while getnum opens the contact picker and
 * onActivityResult writes the picked mobile number into the number field. Banner and interstitial
 * ads load in onCreate, and the interstitial is shown when leaving through home or back.
 */
package com.beltevex.yementelphone.New_style;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lorbera.yementelphone.R;

import listeners.ServicesClickListener;

import helpers.ActUtils;

public class ActServices extends AppCompatActivity {

    public Uri contactUri;
    /**
     * companyId is compared against 1 to 4 throughout. Any other value, including the 0 that
     * getInt returns for a missing extra, matches no branch.
     */
    public int companyId, themeId;
    public TextView textView1,
            textView3, textView4, t_info1, t_info2, t_line2, t_line3;
    public LinearLayout Lay_editrext1, Lay_editrext2;
    /**
     * t_i3 and t_i4 start empty but are replaced in onCreate by the "t3" and "t4" extras.
     * phoneNumber holds the "e1" extra, which is used as a dial prefix, a format string or a
     * message recipient depending on the layout type.
     */
    public String headline, t_i3 = "", t_i4 = "", contactId, phoneNumber, secondCode, message,
            Actype, layoutype, enteredNumber, serialValue, titel, amountValue;
    public EditText editText, editText2, editText3;
    public Button b1, b2, b3;
    public AdView adView;
    public FrameLayout adContainerView;
    /**
     * Stays null until the interstitial load callback stores an ad, and is reset to null if
     * loading fails, so callers check for null before showing it.
     */
    public InterstitialAd mInterstitialAd;
    public ActServices activity;
    public ActionBar actionBar;
    public LinearLayout layt3, layt4;
    public Bundle extras;
    public static final int defaultFlag = 0;
    /**
     * Request code matched in onActivityResult to recognise the contact-picker result.
     */
    static final int PICK_CONTACT = 1;

    @Override
    protected void onActivityResult(int reuestCode, int resultCode, Intent data) {
        super.onActivityResult(reuestCode, resultCode, data);
        if (reuestCode == PICK_CONTACT) {
            if (resultCode == RESULT_OK) {
                contactUri = data.getData();
                Log.d("onActivityResult", "uriContact: " + contactUri);
                String[] projection = {ContactsContract.Contacts._ID};
                Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                // If the cursor has no row, contactId keeps whatever value it held before this
                // call.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                    contactId = cursor.getString(columnIndex);
                }
                cursor.close();
                Log.d("ActServices", "Contact ID: " + contactId);
                // using the contact id
                String phoneNumber = null;
                // The contact id is bound through the "?" argument, while the mobile type constant
                // is written straight into the selection, so only mobile numbers match.
                String phoneSelection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                        ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
                Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        phoneSelection,
                        new String[]{contactId},
                        null);
                // Only the first matching mobile number is taken when a contact has several.
                if (phoneCursor.moveToFirst()) {
                    int numberColumn = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    phoneNumber = phoneCursor.getString(numberColumn);
                }
                phoneCursor.close();
                if (phoneNumber != null) {
                    // Remove characters from phone number
                    String cleanedPhoneNumber = phoneNumber.replaceAll("[-+.^:,\\-\\+\\.\\^:,\\s+\\-\\+\\.\\^:,\\s+-]", "");
                    // Numbers longer than 9 characters keep only their last nine. For example, "+967
                    // 77 123 4567" cleans to "967771234567" (12 chars) and becomes "771234567". A
                    // number of 9 characters or fewer is kept whole.
                    if (cleanedPhoneNumber.length() > 9) {
                        cleanedPhoneNumber = cleanedPhoneNumber.substring(cleanedPhoneNumber.length() - 9);
                        editText.setText(cleanedPhoneNumber);

                    } else {
                        editText.setText(cleanedPhoneNumber);

                    }

                    Log.e("ActServices", "Contact Phone Number: " + cleanedPhoneNumber);
                } else {
                    // Reached when the contact has no mobile-type number. The field is left
                    // unchanged and a message is shown instead.
                    ActUtils.showMessage(this,activity.getString(R.string.nofindnum));
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = ActServices.this;
        extras = getIntent().getExtras();
        companyId = extras.getInt("id_compny");
        int secoundpageId = extras.getInt("id_s_b");
        Actype = String.valueOf(extras.getInt("type_act"));
        layoutype = String.valueOf(extras.getInt("type_lay"));
        themeId = ActUtils.themeForCompany(companyId);
        titel = extras.getString("Titel");

        headline = extras.getString("t5");
        t_i3 = extras.getString("t3");
        t_i4 = extras.getString("t4");
        phoneNumber = extras.getString("e1");
        secondCode = extras.getString("e2");
        message = extras.getString("msagge");
        // setTheme has to come before setContentView so the inflated views pick up the company
        // theme.
        setTheme(themeId);
        setContentView(R.layout.activity_act_services);


        textView1 = findViewById(R.id.t1);

        LinearLayout LayoutContainer = findViewById(R.id.show_yemen);
        adContainerView = findViewById(R.id.ad_list2);
        textView3 = findViewById(R.id.t3);
        textView4 = findViewById(R.id.t4);
        t_info1 = findViewById(R.id.t_info);
        t_info2 = findViewById(R.id.t_info2);
        t_line2 = findViewById(R.id.t_line2);
        t_line3 = findViewById(R.id.t_line3);

        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        b3 = findViewById(R.id.b3);
        editText = findViewById(R.id.editText);
        editText2 = findViewById(R.id.editText2);
        editText3 = findViewById(R.id.editText3);
        layt3 = findViewById(R.id.layt3);
        layt4 = findViewById(R.id.layt4);
        Lay_editrext1 = findViewById(R.id.lay_editrext);
        Lay_editrext2 = findViewById(R.id.lay_editrext2);


        // A "t3" or "t4" extra equal to "." or "" hides its row, so both values mean that there is
        // no value to show.
        if (t_i3.equals(".")) {
            layt3.setVisibility(View.GONE);

        }
        if (t_i3.equals("")) {
            layt3.setVisibility(View.GONE);
        }
        if (t_i4.equals(".")) {

            layt4.setVisibility(View.GONE);
        }
        if (t_i4.equals("")) {

            layt4.setVisibility(View.GONE);
        }
        // b2 is hidden when the second code is "." or empty. Its visibility is checked again below
        // with the same conditions.
        if (secondCode.equals(".")) {
            b2.setVisibility(View.GONE);
        }
        // Layout 1 needs no typed input, so the first input row is hidden and runa1 uses
        // phoneNumber unchanged.
        if (layoutype.equals("1")) {
            Lay_editrext1.setVisibility(View.GONE);
        }
        // Layout 2 keeps only the number field, hiding the amount field and the second input row.
        if (layoutype.equals("2")) {
            editText2.setVisibility(View.GONE);
            Lay_editrext2.setVisibility(View.GONE);


        }
        // Layout 3 keeps the number and amount inputs. For companies 3 and 4 it also hides the
        // second input row, because runa1's dial strings for those companies use no serial.
        if (layoutype.equals("3")) {
            if (companyId == 3 || companyId == 4) {
                Lay_editrext2.setVisibility(View.GONE);
            }

        }
        if (secondCode.equals(".")) {
            b2.setVisibility(View.GONE);
        }
        if (secondCode.equals("")) {
            b2.setVisibility(View.GONE);
        }
        // icon stays 0 when companyId is outside 1 to 4, and that 0 is then passed to getDrawable
        // as the resource id for all three buttons.
        int icon = 0;
        if (companyId == 1) {
            icon = R.drawable.b_2_x;
            t_info1.setTextColor(getResources().getColor(R.color.SBA));
            t_info2.setTextColor(getResources().getColor(R.color.SBA));
            t_line2.setBackgroundColor(getResources().getColor(R.color.SBA));
            t_line3.setBackgroundColor(getResources().getColor(R.color.SBA));
        }
        if (companyId == 2) {
            icon = R.drawable.b_1_x;
            t_info1.setTextColor(getResources().getColor(R.color.YEMEN2));
            t_info2.setTextColor(getResources().getColor(R.color.YEMEN2));
            t_line2.setBackgroundColor(getResources().getColor(R.color.YEMEN2));
            t_line3.setBackgroundColor(getResources().getColor(R.color.YEMEN2));
        }
        if (companyId == 3) {
            icon = R.drawable.b_3_x;
            t_info1.setTextColor(getResources().getColor(R.color.MTN));
            t_info2.setTextColor(getResources().getColor(R.color.MTN));
            t_line2.setBackgroundColor(getResources().getColor(R.color.MTN));
            t_line3.setBackgroundColor(getResources().getColor(R.color.MTN));
            // Companies 3 and 4 also switch the button text to the "whit" colour, while companies
            // 1 and 2 keep the theme's text colour.
            b1.setTextColor(getResources().getColor(R.color.whit));
            b2.setTextColor(getResources().getColor(R.color.whit));
            b3.setTextColor(getResources().getColor(R.color.whit));
        }
        if (companyId == 4) {
            icon = R.drawable.b_4_x;
            t_info1.setTextColor(getResources().getColor(R.color.Y));
            t_info2.setTextColor(getResources().getColor(R.color.Y));
            t_line2.setBackgroundColor(getResources().getColor(R.color.Y));
            t_line3.setBackgroundColor(getResources().getColor(R.color.Y));
            b1.setTextColor(getResources().getColor(R.color.whit));
            b2.setTextColor(getResources().getColor(R.color.whit));
            b3.setTextColor(getResources().getColor(R.color.whit));
        }
        textView1.setTextColor(getResources().getColor(R.color.bluk));

        // All three buttons share the same company drawable as their background.
        b1.setBackground(ResourcesCompat.getDrawable(activity.getResources(), icon, null));
        b2.setBackground(ResourcesCompat.getDrawable(activity.getResources(), icon, null));

        b3.setBackground(ResourcesCompat.getDrawable(activity.getResources(), icon, null));
        textView1.setText(headline);
        textView3.setText(t_i3);
        // The "t4" value is shown after a fixed label string and a space.
        textView4.setText(activity.getString(R.string.tx_t4) + " " + t_i4);
        t_info2.setText(activity.getString(R.string.tx_t3));
        actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(titel);
        // Any exception thrown while setting up the ads is only logged, so the screen still works
        // without ads.
        try {
            adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            String BANNER_AD_UNIT1 = "YOUR_BANNER_AD_UNIT_ID";
            adView.setAdUnitId(BANNER_AD_UNIT1);
            AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
            AdRequest build1 = adRequestBuilder1.build();
            adView.loadAd(build1);
            adView.setAdListener(new AdListener());
            adContainerView.addView(adView);
            AdRequest.Builder appNext = new AdRequest.Builder();
            AdRequest adRequest1 = appNext.build();
            // The interstitial loads asynchronously, and the callback stores the result for the
            // home and back handlers.
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest1,
                    new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });

        } catch (Exception e) {
            Log.e("Show_yemen_ad1", "Exception ad1 = " + e.getMessage());
        }

        // Only b2 gets its listener in code, and this activity is passed to it.
        b2.setOnClickListener(new ServicesClickListener(this));

    }

    /**
     * When home is tapped, a loaded interstitial is shown first and the activity then finishes in
     * every case. Any exception from show() is swallowed so that finish() still runs.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                Log.e("id_compny   = ", companyId + "");
                try {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(activity);
                    }
                } catch (Exception e) {

                }

                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads all three input fields, then acts according to the layout type. The three if blocks
     * are independent, and at most one matches a given layoutype.
     */
    public void runa1(View view) {
        Log.d("runa1 = ", " e1 =" + phoneNumber);
        enteredNumber = editText.getText().toString();// num
        serialValue = editText3.getText().toString();//serial
        amountValue = editText2.getText().toString();//amount
        // In layout 1 the "e1" code is dialed unchanged when the action type is "1", and any other
        // action type sends "msagge" to that number.
        if (layoutype.equals("1")) {
            if (Actype.equals("1")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Uri.encode percent-encodes characters such as "#" so that the dialer receives
                // them literally within the tel: URI.
                intent.setData(Uri.parse("tel:" + Uri.encode(phoneNumber)));
                activity.startActivity(intent);
            } else {
                ActUtils.sendMessage(activity,phoneNumber,message);

            }
        }
        if (layoutype.equals("2")) {
            enteredNumber = editText.getText().toString();
            // An empty number sets an error on the field and shows a message, and nothing is
            // dialed or sent.
            if (enteredNumber.equals("")) {
                editText.setError(activity.getString(R.string.addnum));
                String msg=activity.getString(R.string.addnum);
                ActUtils.showMessage(getApplicationContext(),msg);
            } else {
                if (Actype.equals("1")) {
                    String num = editText.getText().toString();
                    // phoneNumber acts as the format pattern with the entered number as its
                    // argument, so the pattern "*123*%s#" with "771234567" gives
                    // "*123*771234567#".
                    String new_code = String.format(phoneNumber, num);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + Uri.encode(new_code)));
                    activity.startActivity(intent);
                } else {
                    // For message actions the entered number becomes the message body, sent to the
                    // "e1" number.
                    ActUtils.sendMessage(activity,phoneNumber,enteredNumber);

                }
            }
        }
        // Layout 3 requires a number and an amount, and company 1 additionally requires a serial.
        // Companies other than 1, 3 and 4 do nothing here.
        if (layoutype.equals("3")) {
            if (enteredNumber.equals("")) {
                editText.setError(activity.getString(R.string.addnum));
                String msg=activity.getString(R.string.addnum);
                ActUtils.showMessage(getApplicationContext(),msg);

            } else {
                // A missing amount only sets a field error and shows no message.
                if (amountValue.equals("")) {
                    editText2.setError(activity.getString(R.string.addmony));
                } else {
                    if (companyId == 1) {
                        if (serialValue.equals("")) {
                            editText3.setError(activity.getString(R.string.addsery));
                            String msg=activity.getString(R.string.addsery);
                            ActUtils.showMessage(getApplicationContext(),msg);

                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // For company 1 the dial string is prefix + serial + "*" + number +
                            // "*" + amount + codeSuffix. With serial "12", number "771234567" and
                            // amount "500", that gives prefix + "12*771234567*500" + suffix.
                            // Unlike layouts 1 and 2, this string is not passed through
                            // Uri.encode.
                            intent.setData(Uri.parse("tel:" + phoneNumber
                                    + "" + serialValue + "*"
                                    + enteredNumber + "*"
                                    + amountValue + ActUtils.codeSuffix));
                            startActivity(intent);
                        }

                    }
                    if (companyId == 3) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Company 3 uses the fixed prefix "*130*" instead of the "e1" extra.
                        intent.setData(Uri.parse("tel:*130*"
                                + enteredNumber + "*"
                                + amountValue + ActUtils.codeSuffix));
                        startActivity(intent);
                    }
                    if (companyId == 4) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Company 4 puts the amount before the number: prefix + amount + "*" +
                        // number + codeSuffix.
                        intent.setData(Uri.parse("tel:" + phoneNumber
                                + amountValue +
                                "*" + enteredNumber
                                + ActUtils.codeSuffix));
                        startActivity(intent);
                    }


                }
            }
        }

    }


    /**
     * Opens the contact picker only when READ_CONTACTS is already granted. Otherwise it shows a
     * notice and requests the permission, and the user has to tap again to pick a contact.
     */
    public void getnum(View view) {
        int requestCode = PICK_CONTACT;
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(),
                    activity.getString(R.string.getpermission),
                    Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    1);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown before the default back handling, and only if one has loaded.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
        super.onBackPressed();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        int numid = ActUtils.menuForCompany(companyId);
        getMenuInflater().inflate(numid, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed here, and the null check covers the case where ad setup threw
        // before the AdView was created.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

}
