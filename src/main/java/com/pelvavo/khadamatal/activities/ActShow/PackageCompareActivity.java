/*
 * Loads the content rows of type '23' for the selected country from the local content table once
 * in onCreate, keeps them in allItems, and rebuilds the visible list from that copy on each
 * applyFilter call. The type chips get listeners built with this activity. applyFilter reads only
 * filterType, so a new filter takes effect once filterType is set and applyFilter runs again. Each
 * pass keeps rows by a substring test over a few text fields, sorts them with a ContentComparator
 * and copies them into the MediaAdapter's own list, then swaps the empty view and the list.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import B0.CheckedStateListener;

import helpers.AppUtils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import settings.CountrySettings;

import com.pelvavo.khadamatal.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import base.BaseActivity;

import p2.AllChipClickListener;
import p2.MediaAdapter;

import H0.ContentComparator;

import data.AppInitializer;
import data.ContentDao;

/**
 * Lists the bundles of the selected country, filtered by the type chips
 * (All / 4G / 3G / Data) and sorted in memory.
 */
public class PackageCompareActivity extends BaseActivity {
    public AppInitializer initializer;
    public MediaAdapter adapter;

    /**
     * Unfiltered result of the database query. It is filled once in onCreate and only read
     * afterwards, so every filter pass starts from the full set rather than from the previous
     * filter's output.
     */
    public final ArrayList<ContentEntity> allItems = new ArrayList<ContentEntity>();
    public RecyclerView recyclerView;
    public TextView emptyView;

    public static final int defaultIndex = 0;

    // ════════════════════════════════════════════════════════════════
    // Numeric parser
    // ════════════════════════════════════════════════════════════════
    /**
     * يستخرج الرقم من النص ويحوّله إلى float للمقارنة.
     * "2GB" → 2.0
     * "10.5" → 10.5
     * "" → MAX_VALUE
     */
    public static float parseNumber(String text) {
        // Null or empty text maps to Float.MAX_VALUE, which is above every parsed number, so in an
        // ascending comparison such entries rank after all numeric ones.
        if (TextUtils.isEmpty(text)) return Float.MAX_VALUE;
        try {
            // Every character other than digits and dots is stripped, so "1.5 GB" becomes "1.5".
            // Text with several dots such as "1.2.3" stays unparseable, and the
            // NumberFormatException is caught below and also yields MAX_VALUE.
            String cleaned = text.replaceAll("[^0-9.]", "");
            if (cleaned.isEmpty()) return Float.MAX_VALUE;
            return Float.parseFloat(cleaned);
        } catch (Exception e) {
            return Float.MAX_VALUE;
        }
    }

    // ════════════════════════════════════════════════════════════════
    // Lifecycle
    // ════════════════════════════════════════════════════════════════

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare);

        AppUtils.setupTopBar(this, true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.cat_bundles);
        }

        initializer = new AppInitializer(this);

        emptyView = findViewById(R.id.emptyView);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MediaAdapter(this);
        recyclerView.setAdapter(adapter);

        // العنوان يعرض اسم الدولة
        String countryCode = "YE"; // fallback
        // Any exception while reading the selected country is swallowed, leaving the "YE" fallback
        // code and the plain title. If the country object reports a null or empty code, the query
        // below drops the country condition and loads every country's rows.
        try {
            countryCode = CountrySettings.getInstance(this).getSelectedCountry(this).code;
            if (getSupportActionBar() != null) {
                String label = CountrySettings.getInstance(this).getSelectedCountry(this).displayName();
                getSupportActionBar().setTitle(getString(R.string.cat_bundles) + " — " + label);
            }
        } catch (Exception ignored) {
        }

        // =============================================================
        //                    Load All Data
        // =============================================================
        ArrayList<ContentEntity> loaded = new ArrayList<ContentEntity>();
        ContentDao contentDao = initializer.contentDao;
        SQLiteDatabase db = contentDao.dbHelper.getReadableDatabase();
        Cursor cursor;
        // Reads rows of content type '23' whose status is null or anything but '0', newest
        // updatadata first. The cursor is closed after the loop, and a null cursor leaves the list
        // empty.
        if (!TextUtils.isEmpty(countryCode)) {
            cursor = db.rawQuery("SELECT * FROM content WHERE content_type_id = '23' AND country_code = ? AND (content_status IS NULL OR content_status != '0') ORDER BY updatadata DESC",
                    new String[]{countryCode});
        } else {
            cursor = db.rawQuery("SELECT * FROM content WHERE content_type_id = '23' AND (content_status IS NULL OR content_status != '0') ORDER BY updatadata DESC",
                    null);
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    loaded.add(ContentEntity.extractContentModelFromCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // Rows are appended rather than replacing the list; onCreate is the only place in this
        // class that adds to it.
        allItems.addAll(loaded);

        // Filter buttons binding
        ChipGroup group = findViewById(R.id.typesChipGroup);
        // Without a chip group in the layout no listeners are attached, and the list stays on the
        // initial "all" filter.
        if (group != null) {
            // listen for changes
            group.setOnCheckedStateChangeListener(new CheckedStateListener(this, 25));
            Chip chipAll = findViewById(R.id.chipAll);
            if (chipAll != null) {
                chipAll.setOnClickListener(new AllChipClickListener(this, group, chipAll));
            }
        }
        // The first render happens with filterType still at its "all" default, so every loaded row
        // is shown, sorted.
        applyFilter();
    }

    // ════════════════════════════════════════════════════════════════
    // Filter & Sort — IN MEMORY
    // ════════════════════════════════════════════════════════════════

    /**
     * Apply current filter and re-render the list.
     * Filtering happens in-memory (fast).
     * Sorting is also in-memory.
     */
    public String filterType = "all"; // all, 4g, 3g, data

    public void applyFilter() {
        // 1) Filter by type
        ArrayList<ContentEntity> filtered = new ArrayList<ContentEntity>();
        for (ContentEntity item : allItems) {
            boolean keep = true;
            // Any filterType other than the three handled values leaves keep true, so unknown
            // values behave like "all".
            if (!"all".equals(filterType)) {
                // Title, t5, t2_4 and t2_3 are joined with nulls treated as empty and lower-cased
                // with Locale.ROOT, so "4G" matches "4g" whatever the device language. For
                // example, a title "Super 4G" passes the 4g filter even with t2_4 empty.
                String blob = ((item.content_title != null ? item.content_title : "") + (item.t5 != null ? item.t5 : "") + (item.t2_4 != null ? item.t2_4 : "") + (item.t2_3 != null ? item.t2_3 : "")).toLowerCase(Locale.ROOT);
                if ("4g".equals(filterType)) {
                    keep = blob.contains("4g") || !TextUtils.isEmpty(item.t2_4);
                } else if ("3g".equals(filterType)) {
                    keep = blob.contains("3g") || !TextUtils.isEmpty(item.t2_3);
                } else if ("data".equals(filterType)) {
                    // A row counts as data when the joined text holds one of the Arabic words or
                    // when t2_3 or t2_4 is non-empty, so every row kept by the 3g or 4g field test
                    // is also kept here.
                    keep = blob.contains("انترنت") || blob.contains("إنترنت") || blob.contains("نت") || !TextUtils.isEmpty(item.t2_3) || !TextUtils.isEmpty(item.t2_4);
                }
            }
            if (keep) filtered.add(item);
        }
        // Collections.sort is stable, so rows the comparator ranks equal keep the
        // updatadata-descending order from the query.
        Collections.sort(filtered, new ContentComparator(12));
        // The adapter's own list is cleared and refilled in place rather than replaced, and
        // refresh is called after the change so the adapter redraws from it.
        ArrayList items = (ArrayList) adapter.items;
        items.clear();
        items.addAll(filtered);
        adapter.refresh();
        // Exactly one of the empty view and the list is visible after each pass.
        boolean empty = filtered.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
