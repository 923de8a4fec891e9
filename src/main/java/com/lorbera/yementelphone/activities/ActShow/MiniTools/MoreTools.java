/*
 * Shows a tool screen for one content record. It reads the "content_id" extra, loads the
 * ContentEntity through ContentDao, puts its title on the toolbar and its description in the
 * WebView, then sets up the input field, the type spinner and the buttons according to the
 * "id_act" extra. In mode 2 it also fills a history list from the local "contacts" table. Click,
 * key and spinner handling is done by listener objects that receive this activity, so they work
 * through its public fields such as inputField, typeSpinner, clipboard and historyAdapter. A
 * banner ad is added to the ad container last.
 */
package com.lorbera.yementelphone.activities.ActShow.MiniTools;

import handlers.ListItemClickListener;

import helpers.ActivityHelper;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.bumptech.glide.d_2;
import com.google.android.material.datepicker.j_2;
import com.startapp.sdk.ads.banner.Banner;

import java.util.ArrayList;

import base.BaseActivity;
import base.WebViewTouchListener;

import listeners.EditKeyListener;

import selection.SpinnerSelectionListener;

import adapters.ContentAdapter;

import database.ContentDao;
import database.ContactsDbHelper;

import entries.ContactRecord;

public class MoreTools extends BaseActivity {

    /**
     * Static, so it is shared by every instance until onDestroy releases it; loadHistory clears the
     * old one before replacing it.
     */
    public static ContentAdapter historyAdapter;
    public ArrayList history;
    public ContactsDbHelper dbHelper;
    public d_2 actionBar;

    public ActivityHelper activityHelper;

    public ClipboardManager clipboard;
    /**
     * Log tag used by loadHistory, both for each row it reads and for any exception it catches.
     */
    private String TAG = "setListHestory";

    public MoreTools self;
    public ContentDao contentDao;
    public Bundle extras;
    /**
     * Stays 0 when the intent carries no extras, so the lookup at onCreate then asks ContentDao
     * for id 0.
     */
    public long contentId;
    /**
     * Chooses the screen mode in onCreate: 1 shows the entry button, 2 shows the link button and
     * loads history.
     */
    public int actId;
    public LinearLayout historyContainer;
    public EditText inputField;
    public Spinner typeSpinner;
    public TextView messageText;
    public Button primaryButton, secondaryButton;
    public final String whatsappUrlPrefix = "http://api.whatsapp.com/send?phone=";
    public int state = 0;
    public ListView historyList;
    public WebView webView = null;

    public TextView hintText;

    public FrameLayout adContainer;

    public ContentEntity content = null;

    @SuppressLint({"SetJavaScriptEnabled", "MissingInflatedId"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_tools);

       contentDao = new ContentDao(this);
       self = MoreTools.this;

        extras = getIntent().getExtras();
        if (extras != null) {
            // The id arrives as a String extra, so it is parsed here rather than read with
            // getLong.
            contentId = Long.parseLong(extras.getString("content_id"));

        }
        content = contentDao.getContent(contentId);
        //العنوان
        Toolbar toolbar = findViewById(R.id.toolBar);
        setToolbar(toolbar);
        actionBar = getTitleBar();
      a_2.V(MoreTools.this, actionBar);
        activityHelper = new ActivityHelper(self);
        actionBar.N(content.content_title);
        // Only 1 and 2 are handled below; any other value keeps the layout's own button texts and
        // visibility, except that the secondary button is already hidden.
        actId = extras.getInt("id_act");
        typeSpinner = findViewById(R.id.spinnerType);
        inputField = findViewById(R.id.inputField);
        messageText = findViewById(R.id.messageText);
        TextView resultText = findViewById(R.id.resultText);
        primaryButton = findViewById(R.id.primaryButton);
        historyContainer = findViewById(R.id.historyContainer);
        secondaryButton = findViewById(R.id.secondaryButton);
        hintText = findViewById(R.id.hintText);
        webView = findViewById(R.id.content_webview);
        a_2.s(MoreTools.this, webView, content.content_description);
      webView.setOnTouchListener(new WebViewTouchListener(2));

        dbHelper = new ContactsDbHelper(this);
        adContainer = findViewById(R.id.banner_ad_container);
        AutoCompleteTextView storySearch = findViewById(R.id.storySearch);
        historyList = findViewById(R.id.historyList);
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        new ArrayList();

        hintText.setVisibility(View.GONE);
        // Key listener for input field
        inputField.setOnKeyListener(new EditKeyListener(MoreTools.this));
        String[] options = getResources().getStringArray(R.array.options);
        // Create an ArrayAdapter to populate the spinner with your data
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, options);

        // Set the ArrayAdapter as the spinner's adapter
        typeSpinner.setAdapter(adapter);
        // Preselects index 1, the second entry of R.array.options.
        typeSpinner.setSelection(1);
        typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, MoreTools.this));

        // Set default values for primary and secondary buttons
        secondaryButton.setVisibility(View.GONE);
        // In mode 1 only the primary button shows, labelled for entry, and the message tells the
        // user to tap a number in the history for direct entry; no history is loaded in this mode.
        if (actId == 1) {
            primaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setText("دخول");
            messageText.setText("السجل  -  اضغط على الرقم للدخول المباشر");
        }

        // In mode 2 the act id "2" is passed to loadHistory as the filter, so only rows whose t4
        // column is "2" are listed.
        if (actId == 2) {
            primaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            primaryButton.setText("انشاء الرابط");
            messageText.setText(getString(R.string.adakhal));
            loadHistory(String.valueOf(actId));

        }

        // Handlers for button clicks
        primaryButton.setOnClickListener(new j_2(4, this));

        // ViewGroup.addView throws IllegalStateException for a child that already has a parent, so
        // any existing parent is detached first.
        Banner display_Banner = new Banner(this);

        ViewGroup parent_banner = (ViewGroup) display_Banner.getParent();
        if (parent_banner != null) {
            parent_banner.removeView(display_Banner);
        }
        adContainer.addView(display_Banner);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's Up arrow behaves like the back key and consumes the event.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        activityHelper.pause();

    }

    @Override
    public void onDestroy() {
        // Clears the static adapter only when this instance's list still holds it, so a newer
        // instance that has already replaced it keeps its own adapter.
        if (historyAdapter != null && historyList != null && historyList.getAdapter() == historyAdapter) {
            historyAdapter = null;
        }
        super.onDestroy();
    }


    /**
     * Reloads history from the "contacts" table, newest row (highest id) first, and rebuilds the
     * static adapter around it. The selection "t4 LIKE ?" without wildcards matches rows whose t4
     * equals the act id, e.g. "2". Each row becomes a ContactRecord that keeps t1 through t4. Any
     * exception is logged and swallowed, so the list can end up showing the adapter that was
     * cleared at the start.
     */
    public final void loadHistory(String actId) {

        try {
            history = new ArrayList();
            history.clear();

            // Empties the adapter from the previous load, which may belong to another instance
            // because the field is static.
            if (historyAdapter != null) {
                historyAdapter.clear();
            }

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String[] projection = {"id", "t1", "t2", "t3", "t4", "t5"};
            // rows whose t4 column matches the action id
            String selection = "t4 LIKE ?";
            String[] selectionArgs = {actId};
            new ArrayList<ContactRecord>();
            Cursor cursor = db.query("contacts", projection, selection, selectionArgs, null, null, "id DESC");
            try {

            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs and history stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                @SuppressLint("Range") String i1 = cursor.getString(cursor.getColumnIndex("t1"));
                @SuppressLint("Range") String i2 = cursor.getString(cursor.getColumnIndex("t2"));
                @SuppressLint("Range") String i3 = cursor.getString(cursor.getColumnIndex("t3"));
                @SuppressLint("Range") String i4 = cursor.getString(cursor.getColumnIndex("t4"));
                cursor.getString(cursor.getColumnIndex("t5"));

                    ContactRecord record = new ContactRecord();
                    record.t1 = i1;
                    record.t2 = i2;
                    record.t3 = i3;
                    record.t4 = i4;
                    history.add(record);
                    Log.e(TAG, "i1 = " + i1);
                    Log.e(TAG, "i2 = " + i2);
                    Log.e(TAG, "i3 = " + i3);
                    Log.e(TAG, "i3 = " + i3);

                cursor.moveToNext();
            }
            } finally {
                // The cursor is closed even if reading a column throws inside the loop.
                cursor.close();
            }
            // The container is made visible only when at least one row was read; this method never
            // hides it again.
            if (history.size() != 0) {
                historyContainer.setVisibility(View.VISIBLE);
            }

            // تحديث محول الستوري
            historyAdapter = new ContentAdapter(self, R.layout.item_content, history, 1);
            historyList.setAdapter(historyAdapter);


            historyList.setOnItemClickListener(new ListItemClickListener(1, MoreTools.this));


        } catch (Exception e) {
            Log.e(TAG, "Exception = " + e);

        }

    }
}
