/*
 * Shows a content item's HTML description next to a small tool form and, in one mode, a list of
 * saved history rows. onCreate reads a numeric content id from the launching intent and looks up
 * the entity. If the id is missing, unparsable or not found, it finishes at once. Otherwise it
 * sets the toolbar title, wires the views and listeners, and uses the "id_act" extra to pick the
 * button and heading text. loadHistory fills the list from the local "contacts" table into a
 * static adapter, which onDestroy releases only when it still belongs to this screen's list.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import utils.ToastHelper;
import helpers.AppUtils;

import handlers.ContactActionListener;

import listeners.HistoryItemClickListener;

import androidx.appcompat.app.ActionBar;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.pelvavo.khadamatal.models.DataModel_Hostory;
import listeners.WhatsAppClickListener;

import java.util.ArrayList;

import selection.TypeSelectionListener;

import base.BaseActivity;

import adapters.HistoryAdapter;

import input.ViewClickListener;

import data.AppInitializer;
import data.DatabaseHelper;

public class MoreTools extends BaseActivity {
    public final String whatsappApiUrl = "https://api.whatsapp.com/send?phone=";
    public Button b1, b2;
    public TextView t1, t5;
    public EditText et;
    public Spinner spnX;
    public int selectedIndex = 0;
    public Bundle extras;
    public int idAct;
    public WebView tvDescription = null;
    public ArrayList<DataModel_Hostory> dataModels;
    public ListView listView;
    public long idContent;
    public MoreTools activity;
    public ClipboardManager clipboard;
    public DatabaseHelper mDatabaseHelper;
    public LinearLayout linHistory;
    public AppInitializer o;

    public ContentEntity cEntity = null;
    /**
     * Static, so it outlives this activity and is shared by every instance; loadHistory replaces
     * it and onDestroy nulls it.
     */
    public static HistoryAdapter historyAdapter;
    public ActionBar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_show_tools);
        AppUtils.setupWindow(getWindow());
        AppUtils.initActivity(this);
        o = new AppInitializer(this);
        activity = this;
        extras = getIntent().getExtras();
        idContent = 0;
        // content_id arrives as a string extra. "12" becomes 12, while "abc" throws
        // NumberFormatException and falls back to 0.
        if (extras != null) {
            if (extras.getString("content_id") != null) {
                try {
                    idContent = Long.parseLong(extras.getString("content_id"));
                } catch (NumberFormatException e) {
                    idContent = 0;
                }
            }
        }
        // Only positive ids are looked up. Zero or a negative id leaves cEntity null, and the
        // check below handles that.
        if (idContent > 0) {
            cEntity = o.getContentById(idContent);
        }
        // The return is required because finish() does not stop this method, and the next lines
        // read cEntity.content_title.
        if (cEntity == null) {
            ToastHelper.show(this, getString(R.string.error_404));
            finish();
            return;
        }

        AppUtils.configureActivity(this, true);
        toolbar = getToolbarHelper();
        AppUtils.setupToolbar(this, toolbar);
        toolbar.setTitle(cEntity.content_title);

        // getInt gives 0 when the extra is absent, and neither mode block below matches 0.
        idAct = 0;
        if (extras != null) {
            idAct = extras.getInt("id_act");
        }
        spnX = findViewById(R.id.spinner_format);
        et = findViewById(R.id.et);
        t1 = findViewById(R.id.t1);
        TextView t7 = findViewById(R.id.t7);
        t5 = findViewById(R.id.t5);
        b1 = findViewById(R.id.ba);
        b2 = findViewById(R.id.bb);
        linHistory = findViewById(R.id.lin_history);

        // The assignment inside the call sets tvDescription before loadHtml receives it, so the
        // touch listener on the next line has a non-null view.
        AppUtils.loadHtml(this, tvDescription = findViewById(R.id.tv_h), cEntity.content_description, 14, true);
        tvDescription.setOnTouchListener(new ContactActionListener(3));

        mDatabaseHelper = new DatabaseHelper(this);
        AutoCompleteTextView actv = findViewById(R.id.aut);
        listView = findViewById(R.id.lv);
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        new ArrayList<>();
        t5.setVisibility(View.GONE);

        et.setOnKeyListener(new ViewClickListener(this));

        String[] mData = getResources().getStringArray(R.array.arr_dirs);
        ArrayAdapter mAdapter = new ArrayAdapter(this, R.layout.layout_index_spinner, mData);
        spnX.setAdapter(mAdapter);
        // Index 1 is the second entry, so arr_dirs must hold at least two items.
        spnX.setSelection(1);
        spnX.setOnItemSelectedListener(new TypeSelectionListener(this, 1));

        // The second button is hidden in every mode, since neither mode block shows it.
        b2.setVisibility(View.GONE);

        // Mode 1 only changes labels. It loads no history rows.
        if (idAct == 1) {
            b1.setVisibility(View.VISIBLE);
            b2.setVisibility(View.GONE);
            b1.setText("دخول");
            t1.setText("السجل  -  اضغط على الرقم للدخول المباشر");
        }
        if (idAct == 2) {
            b1.setVisibility(View.VISIBLE);
            b2.setVisibility(View.GONE);
            b1.setText("انشاء الرابط");
            t1.setText(getString(R.string.lbl_att_li));
            // The mode number itself is the history filter, so this query matches rows whose t4 is
            // "2".
            loadHistory("" + idAct);
        }

        // Attached whatever the mode, including 0.
        b1.setOnClickListener(new WhatsAppClickListener(this, 6));
    }

    @Override
    protected void onDestroy() {
        // The static adapter is cleared only if it is the one on this list. If a newer instance
        // has since installed its own adapter, that one is left alone.
        if (listView != null && historyAdapter == listView.getAdapter()) {
            historyAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Queries "contacts" for rows whose t4 matches strId with LIKE, newest id first. Each row
     * becomes a DataModel_Hostory built from t1, t2, t3, t4 and t5 in that order. Any exception is
     * logged and swallowed, so the list keeps whatever adapter it had.
     */
    public final void loadHistory(String strId) {
        try {
            dataModels = new ArrayList<>();
            dataModels.clear();
            // historyAdapter is static and may remain from an earlier load. It is emptied
            // before the list is rebuilt so rows from an earlier load do not linger.
            if (historyAdapter != null) {
                historyAdapter.clear();
            }
            SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
            new ArrayList<>();
            // With no % or _ in strId, SQLite's LIKE acts as an equality test, case-insensitive
            // for ASCII letters.
            Cursor data = db.query("contacts", new String[]{"id", "t1", "t2", "t3", "t4", "t5"}, "t4 LIKE ?", new String[]{strId}, null, null, "id DESC");
            if (data != null) {
                try {
                    // Check if the cursor has  data
                    if (data.moveToFirst()) {
                        do {
                            String t1 = data.getString(data.getColumnIndex("t1"));
                            String t2 = data.getString(data.getColumnIndex("t2"));
                            String t3 = data.getString(data.getColumnIndex("t3"));
                            String cat = data.getString(data.getColumnIndex("t4"));
                            String day = data.getString(data.getColumnIndex("t5"));
                            dataModels.add(new DataModel_Hostory(t1, t2, t3, cat, day));
                        } while (data.moveToNext());
                    }
                } finally {
                    // Close the cursor after use
                    data.close();
                }
            }
            // The history section is only ever made visible here. An empty result leaves its
            // current visibility unchanged.
            if (dataModels.size() != 0) {
                linHistory.setVisibility(View.VISIBLE);
            }
            // A new adapter is built on every load and becomes the shared static reference.
            historyAdapter = new HistoryAdapter(activity, R.layout.row_histoay_list, dataModels);
            listView.setAdapter(historyAdapter);
            listView.setOnItemClickListener(new HistoryItemClickListener(this, 2));
        } catch (Exception error) {
            Log.e("setListHestory", "Exception = " + error);
        }
    }

}
