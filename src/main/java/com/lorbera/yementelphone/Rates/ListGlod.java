/*
 * Lists rows of content category 342 with a category spinner. onCreate reads every matching
 * content row, newest updatadata first, and converts each one through
 * ContentEntity.extractContentModelFromCursor. It gathers the distinct category values into the
 * spinner, whose selection listener receives this activity. When no rows exist, it hides the list
 * through showEmptyState. Finally, it reads the time stored under lastupata_gold_rate in shared
 * preferences and shows it in the update line.
 */
package com.lorbera.yementelphone.Rates;

import helpers.ActivityHelper;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.activities.ActMain.HomeBottom;
import com.lorbera.yementelphone.models.ContentEntity;
import com.bumptech.glide.d_2;
import com.startapp.sdk.ads.banner.Banner;

import prefs.PreferenceHolder;

import listeners.SpinnerSelectionListener;

import j.h_2;

import java.util.ArrayList;
import java.util.HashSet;

import adapters.RatesAdapter;

import database.ContentDao;

public class ListGlod extends h_2 {
    public static d_2 ab;
    public ListGlod activity;
    public RecyclerView recyclerView;
    public Spinner citySpinner;
    public TextView updateText;
    public final ArrayList itemsList = new ArrayList<>();
    public ContentDao dbHelper;
    public ActivityHelper lifecycleHelper;
    public final String logTag = "CurrencyActivity_LOG0";
    public LinearLayout emptyLayout;
    public RatesAdapter ratesAdapter;

    public ListGlod () {
        new HashSet<> ();
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        getWindow ();
        setContentView (R.layout.activity_glod);

        emptyLayout = findViewById (R.id.emptyLayout);

        activity = ListGlod.this;
        dbHelper = new ContentDao (this);
        Toolbar bar = findViewById (R.id.toolbar);
        t (bar);
        ab = k ();
        ab.H (true);
        ab.K ();
        a_2.V (this, ab);
        ab.N ("اسعار بيع وشراء الذهب");

        lifecycleHelper = new ActivityHelper (activity);

        // A missing view yields null, and the resulting exception is swallowed.
        try {
            TextView tv_header = findViewById (R.id.nav_header_subtitle2);
            tv_header.setSelected (true);
        } catch (Exception e) {
        }

        updateText = findViewById (R.id.updateDollar);
        recyclerView = findViewById (R.id.recyclerView);
        recyclerView.setLayoutManager (new LinearLayoutManager (1));

        Log.e ("CurrencyActivityLOG", "onCreate 1 = ");
        ProgressDialog progressDialog = new ProgressDialog (activity);

        new ArrayList<> ();

        Button detailsButton = findViewById (R.id.btn_details);
        Button cancelButton = findViewById (R.id.btn_cancel);
        citySpinner = findViewById (R.id.spinner_cities);

        ratesAdapter = new RatesAdapter (this);

        // A HashSet drops duplicate categories but has no defined iteration order, so the
        // spinner's order is not tied to the updatadata ordering of the query.
        HashSet<String> categories = new HashSet<> ();

        SQLiteDatabase db = dbHelper.getReadableDatabase ();
        String query = "SELECT * FROM content WHERE content_category_id = ? ORDER BY updatadata DESC";
        String[] selectionArgs = {"342"};

        Cursor cursor = db.rawQuery (query, selectionArgs);

        Log.e (logTag, "cursor = " + cursor.getColumnNames ());
        Log.e (logTag, "cursor = != null");
        ArrayList<ContentEntity> contentList = new ArrayList<> ();

        // moveToFirst returns false on an empty result, so the loop never runs and categories
        // stays empty.
        if (cursor.moveToFirst ()) {
            do {
                ContentEntity contentModel = ContentEntity.extractContentModelFromCursor (cursor);
                contentList.add (contentModel);
                categories.add (contentModel.category);
            } while (cursor.moveToNext ());
        }
        cursor.close ();

        // The spinner still gets an adapter below in this case, holding zero items.
        if (categories.isEmpty ()) {
            showEmptyState ();
        }

        ArrayList<String> spinnerItems = new ArrayList<> (categories);
        ArrayAdapter<String> adapter = new ArrayAdapter<> (this, R.layout.spinner_item_main, R.id.tv_item, spinnerItems);
        adapter.setDropDownViewResource (R.layout.spinner_dropdown_item_main);
        citySpinner.setAdapter (adapter);
        citySpinner.setOnItemSelectedListener (new SpinnerSelectionListener (0, this));

        LinearLayout adContainer = findViewById (R.id.container_ads);
        Banner startAppBanner = new Banner (activity);
        adContainer.addView (startAppBanner);

        // HomeBottom.preferenceHolder is a static field. If it or its preferences is null, the
        // NullPointerException is caught and goldUpdate stays empty.
        PreferenceHolder holder = HomeBottom.preferenceHolder;
        String goldUpdate = "";
        try {
            goldUpdate = ((SharedPreferences) holder.preferences).getString ("lastupata_gold_rate", "");
        } catch (NullPointerException e) {
            e.printStackTrace ();
        }
        // The text is set even after showEmptyState has run, in which case the view stays hidden.
        updateText.setText (activity.getString (R.string.updatedate) + " " + goldUpdate);
    }

    @Override
    public final boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId () == android.R.id.home) {
            finish ();
            return true;
        }
        return super.onOptionsItemSelected (item);
    }

    @Override
    public final void onPause () {
        super.onPause ();
        lifecycleHelper.pause ();
    }

    /**
     * Hides the list, the spinner, the table, linearLayout4 and the update text, and shows
     * emptyLayout. No code in this class shows them again.
     */
    public final void showEmptyState () {
        recyclerView.setVisibility (View.GONE);
        citySpinner.setVisibility (View.GONE);
        findViewById (R.id.table).setVisibility (View.GONE);
        findViewById (R.id.linearLayout4).setVisibility (View.GONE);
        updateText.setVisibility (View.GONE);
        emptyLayout.setVisibility (View.VISIBLE);
    }
}
