/*
 * Shows the gold-price screen for the selected country: onCreate gathers distinct category names
 * and offers them in a spinner, or shows an empty state when none exist. Categories come first
 * from the stored distinct values for the country; for Yemen only, when that gives nothing, they
 * come from the content table rows of a saved or default category id. Choosing a spinner item is
 * left to SpinnerSelectionListener, which receives this activity. The update label shows the last
 * gold update time kept in shared preferences, and the options menu offers the same share dialog
 * as the currency list with mode 1.
 */
package com.pelvavo.khadamatal.features.rates;

import util.StringUtils;

import settings.CountrySettings;

import helpers.AppUtils;
import helpers.AppPreferences;

import androidx.appcompat.app.ActionBar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.lorbera.yementelphone.models.ContentEntity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;

import callbacks.SpinnerSelectionListener;

import adapters.MediaAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import data.AppInitializer;

import listeners.ShareDialogClickListener;

public class ListGlod extends AppCompatActivity {

    /**
     * Static and shared across instances; onDestroy clears it only while it still refers to this
     * instance's action bar.
     */
    public static ActionBar toolbar;
    private final HashSet<String> values = new HashSet<>();
    public final ArrayList items = new ArrayList<>();
    public AppInitializer dbHelper;
    public Spinner categorySpinner;
    public MediaAdapter adapter;
    public RecyclerView goldList;
    public TextView updateDateView;
    public ListGlod activity;
    public LinearLayout emptyStateLayout;

    public String selectedCategory;
    public String countryCode = "YE";

    @Override
    public final void attachBaseContext(Context newBase) {
        Context newLocalizedContext = AppUtils.wrapContext(newBase);
        super.attachBaseContext(newLocalizedContext);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow();
        setContentView(R.layout.act_all_gold);
        emptyStateLayout = findViewById(R.id.empty_state_layout);
        activity = this;

        dbHelper = new AppInitializer(this);
        CountrySettings settingsHelper = CountrySettings.getInstance(this);
        // The code is used as read; unlike the currency list, no "YE" fallback is applied here for
        // a null code.
        countryCode = settingsHelper.getSelectedCountry(this).code;

        AppUtils.enableHomeButton(this, true);
        toolbar = getSupportActionBar();
        AppUtils.styleActionBar(this, toolbar);

        String title = getString(R.string.gld_list);
        String rateMode = settingsHelper.getRateMode(countryCode);
        // The suffix is added only when the rate mode is exactly "reference".
        if ("reference".equals(rateMode)) {
            title = StringUtils.concat(title, " (مرجعية)");
        }

        toolbar.setTitle(title);
        updateDateView = findViewById(R.id.update_date);
        goldList = findViewById(R.id.list_view_currency);
        goldList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        Log.e("CurrencyActivityLOG", "onCreate 1 = ");
        new ProgressDialog(activity);
        ArrayList detailLines = new ArrayList<String>();
        categorySpinner = findViewById(R.id.sp_edit);
        adapter = new MediaAdapter(this);

        // A HashSet drops duplicate category names but keeps no order, so the spinner order does
        // not follow the database order.
        HashSet<String> categories = new HashSet<>();

        // 1. جلب القيم المحفوظة حسب الدولة
        Cursor cursor = dbHelper.queryDistinctValues(countryCode, true);

        // Null and empty names are skipped; the cursor is closed in finally even if reading
        // throws.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String category = cursor.getString(0);
                        if (category != null && !category.isEmpty()) {
                            categories.add(category);
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }

        // 2. بديل لليمن لو مافي قيم محفوظة
        if (categories.isEmpty() && "YE".equals(countryCode)) {
                // The saved gold category id for the country is used if present; otherwise a fixed
                // id is used.
                String prevSelectedCategoryId = CountrySettings.getInstance(this).getCategoryId(countryCode, "gold");
                if (prevSelectedCategoryId == null || prevSelectedCategoryId.isEmpty()) {
                    prevSelectedCategoryId = "342";
                }
                // Rows are sorted newest first by updatadata, but that order is lost once the
                // names go into the HashSet.
                cursor = dbHelper.contentStore.openHelper.getReadableDatabase()
                        .rawQuery("SELECT * FROM content WHERE content_category_id = ? ORDER BY updatadata DESC", new String[]{prevSelectedCategoryId});
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                ContentEntity item = ContentEntity.extractContentModelFromCursor(cursor);
                                String category = item.categoryName;
                                if (category != null && !category.isEmpty()) {
                                    categories.add(category);
                                }
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        cursor.close();
                    }
                }

        }

        // 3. لو حتى الآن فاضي -> نعرض حالة القائمة الفارغة
        if (categories.isEmpty()) {
            // Reached when neither source gave a name, including every non-Yemeni country whose
            // stored values are empty.
            showEmptyState();
        } else {
            // 4. تجهيز الـ Spinner بالقيم
            ArrayList<String> categoryList = new ArrayList<>(categories);

            // The closed-state item uses a custom layout and text view id, and the dropdown uses a
            // separate layout.
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                    this,
                    R.layout.spinner_item_selected,
                    R.id.spinner_text,
                    categoryList
            );
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
            categorySpinner.setAdapter(spinnerAdapter);
            categorySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        }

        AppPreferences appPrefs = HomeBottom.appPrefs;
        String lastGoldUpdate = "";
        try {
            // If the preferences holder or its preferences object is null, the
            // NullPointerException is caught and the label shows an empty time.
            lastGoldUpdate = ((SharedPreferences) appPrefs.preferences).getString("lastupata_gold_rate", "");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // This runs even after showEmptyState, but the label stays hidden because showEmptyState
        // already made it GONE.
        updateDateView.setText(activity.getString(R.string.update) + " " + lastGoldUpdate);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share_main, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            final EditText edit = new EditText(this);
            edit.setHint(R.string.your_phone_hint);
            MaterialAlertDialogBuilder sendMediaMsg = new MaterialAlertDialogBuilder(this);
            sendMediaMsg.setTitle(R.string.your_pho_dialog_title);
            sendMediaMsg.setMessage(R.string.menu_share_msg);
            sendMediaMsg.setView(edit)
                    .setPositiveButton(android.R.string.ok, new ShareDialogClickListener(this, edit, 1))
                    .setNegativeButton(android.R.string.cancel, null).create().show();
            return true;
        }
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the list, spinner, header and update label together so no empty control is left next
     * to the empty-state message.
     */
    public final void showEmptyState() {
        goldList.setVisibility(View.GONE);
        categorySpinner.setVisibility(View.GONE);
        findViewById(R.id.list_header).setVisibility(View.GONE);
        updateDateView.setVisibility(View.GONE);

        emptyStateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The check keeps this instance from clearing a reference that a newer instance set.
        if (toolbar == getSupportActionBar()) {
            toolbar = null;
        }
        super.onDestroy();
    }


}
