/*
 * Shows the price history for the city named in the intent's city extra. onCreate sets up the
 * toolbar and a RecyclerView. When the extra is present, it queries price_table for that city's
 * rows, newest update_date first, and turns each row into a Currency appended to the list the
 * adapter shares. The adapter is notified once, after all rows are read.
 */
package com.lorbera.yementelphone.activities.ActShow;

import adapters.ItemsAdapter;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.Currency;
import com.bumptech.glide.d_2;

import compat.BaseCompatActivity;

import database.ContentDao;

import java.util.ArrayList;

public class CurrencyHistoryActivity extends BaseCompatActivity {

	public d_2 actionBar;
	public RecyclerView recyclerView;
	public ContentDao contentDao;
	public ItemsAdapter adapter;
	public ArrayList<Currency> currencies;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_currency_history);
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setToolbarActionBar(toolbar);
		actionBar = getToolbarActionBar();
		contentDao = new ContentDao(this);
		recyclerView = (RecyclerView) findViewById(2131362462);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
		this.currencies = new ArrayList();
		adapter = new ItemsAdapter(0);
		// The adapter gets the same list object, so rows added to currencies below appear after
		// notifyDataSetChanged without handing over a new list.
		adapter.items = this.currencies;
		new ContentDao(this);

		String userCurrentCity = getIntent().getStringExtra("city");
		actionBar.N("سجل التغييرات في " + "" + userCurrentCity);

		// Without a city extra no query runs and the RecyclerView is left without an adapter.
		if (userCurrentCity != null) {
			recyclerView.setAdapter(adapter);
			// The city value is bound to the ? placeholder, and ordering by update_date DESC puts
			// the latest change first.
			Cursor cursor = contentDao.getReadableDatabase().query("price_table", (String[]) null, "city=?", new String[]{userCurrentCity}, null, null, "update_date DESC");
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						String currencyName = cursor.getString(cursor.getColumnIndex("currency_name"));
						String city = cursor.getString(cursor.getColumnIndex("city"));
						// Prices are read as doubles and turned into text, so a stored 250 becomes
						// "250.0".
						String sellPrice = String.valueOf(cursor.getDouble(cursor.getColumnIndex("sell_price")));
						String buyPrice = String.valueOf(cursor.getDouble(cursor.getColumnIndex("buy_price")));
						String updateDate = cursor.getString(cursor.getColumnIndex("update_date"));
						Currency currency = new Currency(currencyName, sellPrice, buyPrice, city, updateDate, 1);
						this.currencies.add(currency);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_prices, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the screen and reports the event as handled; other items go to the
		// superclass.
		boolean result = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}
}
