/*
 * Shows the stored price history of one city, read from the local database. The city comes from
 * the "city" intent extra and also forms the action bar title. Rows in price_table matching the
 * current country code and that city are read newest first. Each row becomes a Currency in the
 * list that backs the ResultsAdapter. Without a city, the adapter is never attached and the list
 * stays empty.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import settings.CountrySettings;

import helpers.AppUtils;

import androidx.appcompat.app.ActionBar;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.R;
import com.lorbera.yementelphone.models.Currency;

import base.BaseActivity;

import java.util.ArrayList;

import adapters.ResultsAdapter;

import data.AppInitializer;

public class CurrencyHistoryActivity extends BaseActivity {

    public ActionBar actionBar;
    public RecyclerView recyclerView;
    public ResultsAdapter adapter;
    public ArrayList currencies;
    /**
     * Database helper whose storage open helper gives the readable database queried in onCreate.
     */
    public AppInitializer databaseHelper;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.wrapContext(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_history);
        AppUtils.styleWindow(getWindow());
        AppUtils.applyTheme(this);
        AppUtils.setStatusBarMode(this, true);
        actionBar = getSupportActionBar() ;
        AppUtils.setupActionBar(this,actionBar);
        AppUtils.styleWindow(getWindow());
        AppUtils.applyTheme(this);

        databaseHelper = new AppInitializer(this);
        recyclerView =findViewById(R.id.recyclerViewCurrencies);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        currencies = new ArrayList<>();
        adapter = new ResultsAdapter(0);
        // The adapter shares this list, so rows added below appear after notifyDataSetChanged
        // without being copied.
        adapter.items = currencies;
        new AppInitializer(this);
        String city = getIntent().getStringExtra("city");
        // The title joins a fixed Arabic prefix, a space and the city, and it reads "null" when
        // the extra is missing.
        actionBar.setTitle("سجل التغييرات في" +" " +city);


        if (city != null) {
            recyclerView.setAdapter(adapter);
            // A blank or null country code falls back to "YE". Rows are ordered by update_date
            // descending, so the latest change is listed first.
            String countryCode = CountrySettings.getInstance(this).getCountry(this).code;
            // "YE" is used when no country code is set
            Cursor cursor = databaseHelper.storage.openHelper.getReadableDatabase()
                    .query("price_table", null, "country_code=? AND city=?",
                            new String[]{TextUtils.isEmpty(countryCode) ? "YE" : countryCode, city},
                            null, null, "update_date DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Sell and buy prices are read as doubles and turned into text, so a
                        // stored 530 shows as "530.0". Constructor arguments run name, sell, buy,
                        // city, date, then 1.
                        Currency currency = new Currency(cursor.getString(cursor.getColumnIndex("currency_name")),
                               String.valueOf(cursor.getDouble(cursor.getColumnIndex("sell_price"))),  String.valueOf(cursor.getDouble(cursor.getColumnIndex("buy_price"))) , cursor.getString(cursor.getColumnIndex("city")) , cursor.getString(cursor.getColumnIndex("update_date")), 1);
                        currencies.add(currency);
                    } while (cursor.moveToNext());
                }
                // The cursor is closed once every row is copied; later reads come only from the
                // currencies list.
                cursor.close();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the screen has no options items beyond the home button handled
        // above.
        return true;
    }
}
