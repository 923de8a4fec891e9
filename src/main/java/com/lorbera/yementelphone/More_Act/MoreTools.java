/*
 * Builds a phone number from a country entry chosen in a spinner plus typed digits, then acts on
 * it according to the "id_act" extra read in onCreate. In mode 1 it opens a WhatsApp chat for the
 * number; in mode 2 it stores a chat link for it, and the second button copies the text of
 * textView2 to the clipboard. Each action saves a row through DatabaseHelper. onCreate reads back
 * the rows whose t4 matches the mode to fill the history list, and onStart moves a banner view
 * shared through Splash into this screen's container.
 */
package com.lorbera.yementelphone.More_Act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorbera.yementelphone.R;

import j.a_2;
import j.i_2;
import j.v_2;

import java.util.ArrayList;

import lists.HistoryAdapter;
import lists.HistoryItem;

import utils.DatabaseHelper;

public class MoreTools extends i_2 {
    public ClipboardManager clipboardManager;
    /**
     * Set to 1 while the spinner sits on position 0 and to 0 otherwise; the send button refuses to
     * go on while it is 1.
     */
    public int countryChosen = 0;
    /**
     * Mode from the "id_act" extra, default 0: 1 opens a chat, 2 stores a link. It is also the t4
     * value used to filter the history query.
     */
    public int actType;
    /**
     * Prefix the stored link is built from in mode 2; the number's digits are appended directly
     * with no separator.
     */
    public String whatsAppUrl="http://api.whatsapp.com/send?phone=";
    public EditText editText;
    public Spinner spinner;
    public TextView textView,textView2;
    public Bundle extras;
    public Button button,button2;
    public ListView listView;
    public LinearLayout listLayout;
    public ArrayList<HistoryItem> list;
    public DatabaseHelper databaseHelper;
    public FrameLayout adContainer;
    public Activity activity;
    public a_2 actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_tools);

        // Extras are read without a null check, so this screen expects an intent carrying
        // "id_act", "Title" and "t1".
        extras = getIntent().getExtras();
        actType =extras.getInt("id_act",0);
        actionBar = V();
        activity = MoreTools.this;

        actionBar.c(true);
        ((v_2) actionBar).e.setTitle(extras.getString("Title"));

        spinner = findViewById(R.id.spinner);
        editText = findViewById(R.id.editTextNumber);
        textView2 =findViewById(R.id.textView7);
        textView =findViewById(R.id.textView3);

        button =findViewById(R.id.button3);
        button2 =findViewById(R.id.button5);
        listLayout =findViewById(R.id.lay_list);
        databaseHelper = new DatabaseHelper(this);
        adContainer = findViewById(R.id.ad_bnaar3);
        AutoCompleteTextView getPlace = findViewById(R.id.enr);
        listView = findViewById(R.id.obj);


        clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);


        new ArrayList<>();

        textView.setText(extras.getString("t1"));

        String[] listSets = getResources().getStringArray(R.array.listSets);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, listSets);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 counts as no choice, and any other position clears the flag; for
                // example, selecting item 3 sets countryChosen to 0.
                if (i == 0) {
                    countryChosen = 1;
                }
                if (i != 0) {
                    countryChosen = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        utils.AppUtils.prepareActivity(activity);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Check for a valid phone number
                int valid = 1;
                // Three checks run in turn and each can only lower valid to 0, so every failing
                // check shows its message before the single return below.
                if (TextUtils.isEmpty(editText.getText().toString())) {


                    editText.setError("ادخل رقم الجوال");
                    valid = 0;
                    utils.AppUtils.showError(editText, "ادخل رقم الجوال");

                } else {
                    editText.setError(null);
                }

                // An empty field also fails this length check, and its message replaces the
                // earlier one. The check counts characters: 771234567 (9) passes, while 77123 (5)
                // does not.
                if(editText.getText().toString().length()<9){
                    valid = 0;utils.AppUtils.showError(editText, "الرقم غير صالح");
                    editText.setError("الرقم غير صالح");
                }else {
                    editText.setError(null);
                }
                if (countryChosen == 1) {
                    valid = 0;
                    utils.AppUtils.showError(spinner, "أختر مفتاح الدولة !!");
                }
                if (valid == 0) {
                    return;
                }
                // Example: a selected entry "+44 UK" reduces to "44", and typed 7123456789 then
                // gives 447123456789.
                String phone = digitsOf(spinner.getSelectedItem().toString()) + editText.getText().toString();
                if (actType == 1) {
                    utils.AppUtils.showMessage(phone,activity);

                    // addContact runs before the first launch, so the history row is written once
                    // even when that launch fails and the fallback below runs.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        databaseHelper.addContact(phone, phone, utils.AppUtils.getDateTime(),
                                "1", "");
                        // Restricting the intent to the app's package makes startActivity throw
                        // when that app is absent. The catch then sends the same link without a
                        // package, so any handler, such as a browser, can open it.
                        intent.setPackage("com.whatsapp");
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + phone));
                        startActivity(intent);
                    } catch (Exception ex) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + phone));
                        startActivity(intent);
                    }
                }
                if (actType == 2) {
                    // A row with type "2" and the full link is stored only while textView2 is
                    // empty; otherwise only a message is shown. The progress dialog is kept in the
                    // static field AppUtils.progressDialog rather than in a local.
                    if (textView2.getText().equals("")) {

                        databaseHelper.addContact(phone, whatsAppUrl + phone,
                                utils.AppUtils.getDateTime(), "2", "");


                        utils.AppUtils.progressDialog = new ProgressDialog(activity);
                        utils.AppUtils.progressDialog.setTitle("جاري انشاء رابط واتس اب للرقم .. ");
                        utils.AppUtils.progressDialog.show();
                    } else {
                        utils.AppUtils.showMessage("تم انشاء الربط بنجاح قم ب النسخ",activity);
                    }

                }
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever textView2 shows at tap time. Any exception from building or
                // setting the clip is caught and reported as a message instead of ending the
                // screen.
                try {
                    ClipData clip = ClipData.newPlainText("text", textView2.getText().toString());
                    clipboardManager.setPrimaryClip(clip);
                    utils.AppUtils.showMessage("تم نسخ الرابط  بنجاح", activity);

                } catch (Exception ex) {
                    utils.AppUtils.showMessage("اصدار الاندرويد لديك قديم لايدعم خاصية النسخ التلقائي",activity);

                }

            }
        });
        // The mode number as text, e.g. "2", becomes the LIKE pattern. With no wildcard characters
        // it matches t4 values equal to it, and "id DESC" puts higher ids first.
        String s = ""+actType;
        Cursor c = null;
        try {
            list = new ArrayList<>();
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            String[] columns = {
                    "id",
                    "t1",
                    "t2",
                    "t3",
                    "t4",
                    "t5"};


            String Sortby = "id DESC";
            String selection = "t4 LIKE ?";
            String[] selectionArgs = {
                    s
            };
            new ArrayList<>();


            c = db.query("contacts",columns, selection,selectionArgs, null,null, Sortby);

            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs and the list stays empty.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                String i1 = c.getString(c.getColumnIndex("t1"));
                String i2 = c.getString(c.getColumnIndex("t2"));
                String i3 = c.getString(c.getColumnIndex("t3"));
                String i4 = c.getString(c.getColumnIndex("t4"));
                String i5 = c.getString(c.getColumnIndex("t5"));
                HistoryItem h =new HistoryItem(i1,i2,i3,i4,i5);
                list.add(h);

                Log.e("setListHestory","i1 = " + i1);
                Log.e("setListHestory","i2 = " + i2);
                Log.e("setListHestory","i3 = " + i3);
                Log.e("setListHestory","i3 = " + i3);
                c.moveToNext();

            }

            // The history block is only ever made visible here; with no rows its visibility stays
            // as the layout sets it.
            if(list.size()!=0) {listLayout.setVisibility(View.VISIBLE);}

            HistoryAdapter adapter2 =new HistoryAdapter(list,activity);
            listView.setAdapter(adapter2);
            listView.setOnItemClickListener(new helpers.HistoryItemClickListener(this));
        }catch (Exception ex){
            // Failures while opening or reading the database are only logged, so the screen still
            // opens without history. The finally block closes the cursor either way.
            Log.e("setListHestory","Exception = " + ex);
        }finally {
            if (c != null) {
                c.close();
            }
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // No shared banner exists, so nothing is added.
            if(Splash.bannerAd1 == null){ return; }
            // A View can have only one parent, so the shared banner is detached from wherever it
            // was last shown; without this, addView would throw. Any exception is swallowed and
            // the screen shows without the banner.
            if (Splash.bannerAd1.getParent() != null) {
                ((ViewGroup) Splash.bannerAd1.getParent()).removeView(Splash.bannerAd1);
            }
            adContainer.addView(Splash.bannerAd1);

        }catch (Exception ignored){}
    }

    // Keeps only the digits of the selected country entry
    public String digitsOf(String number) {
        // Strips symbols, lowercase Latin letters and spaces, then removes every remaining
        // non-digit. That last step alone leaves only the characters 0–9; for example, "+1 (US)"
        // becomes "1".
        return number.replaceAll("[-+.^:,\\-\\+\\.\\^:,a-z\\s+-]","").replace(" ","").replace("ا-ي","").replaceAll("\\D+","");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's home/up item closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Performs the same launch as mode 1 of the send button, but without validation and without
     * saving a history row. It runs only in mode 1, and its public signature with a View parameter
     * is the shape a layout click handler needs.
     */
    public void Run(View view) {
        if (actType == 1) {
            String phone = digitsOf(spinner.getSelectedItem().toString()) + editText.getText().toString();
            utils.AppUtils.showMessage(phone,activity);

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setPackage("com.whatsapp");
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + phone));
                startActivity(intent);
            } catch (Exception ex) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + phone));
                startActivity(intent);
            }
        }


    }

}
