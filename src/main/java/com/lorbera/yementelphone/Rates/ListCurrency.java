/*
 * Lists currency rates for one city from the local price_table. onCreate builds the views, the
 * ContentDao, the RatesAdapter and a radio-group listener that receives this activity, then loads
 * a fixed starting city. loadCity queries the rows for that city and turns each row into a
 * Currency added to items, plus a text block added to detailLines. It then copies items into the
 * adapter and switches between the list and the empty layout. getCurrentUpdatedate reformats the
 * US dollar row's update time for the header line.
 */
package com.lorbera.yementelphone.Rates;

import tasks.CityLoadRunnable;

import helpers.ActivityHelper;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.activities.ActMain.HomeBottom;
import com.lorbera.yementelphone.models.Currency;
import com.bumptech.glide.d_2;
import com.startapp.sdk.ads.banner.Banner;

import listeners.CityRadioListener;

import j.h_2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import adapters.RatesAdapter;

import database.ContentDao;

public class ListCurrency extends h_2 {
    public static d_2 ab;
    /**
     * Rows from the most recent loadCity call. The list is cleared at the start of each call and
     * then copied into the adapter's own list.
     */
    public final ArrayList items = new ArrayList<>();
    public final String logTag = "CurrencyActivity_LOG0";
    public RecyclerView recyclerView;
    public ContentDao dbHelper;
    public ActivityHelper lifecycleHelper;
    /**
     * Created once in onCreate and only appended to in loadCity, so it gathers text blocks from
     * every city loaded during the activity's life.
     */
    public ArrayList detailLines;
    public ListCurrency activity;
    public RatesAdapter ratesAdapter;
    public RadioGroup cityGroup;
    public ImageView headerImage;
    public LinearLayout emptyLayout;
    public RadioButton checkedCityButton;
    public TextView usdUpdateText;
    public String selectedCity;

    public ListCurrency () {
        new HashSet<> ();
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        getWindow ();
        setContentView (R.layout.activity_currency);

        emptyLayout = findViewById (R.id.emptyLayout);

        activity = ListCurrency.this;

        dbHelper = new ContentDao (this);
        Toolbar bar = findViewById (R.id.toolbar);
        t (bar);
        ab = k ();
        ab.H (true);
        ab.K ();
        a_2.V (this, ab);
        ab.N ("اسعار العملات");

        lifecycleHelper = new ActivityHelper (activity);

        cityGroup = findViewById (R.id.rgp_cities);

        // If nav_header_subtitle2 is absent, findViewById returns null and the
        // NullPointerException is swallowed. Selecting the TextView lets a marquee ellipsize
        // scroll when the layout sets one.
        try {
            TextView tv_header = findViewById (R.id.nav_header_subtitle2);
            tv_header.setSelected (true);
        } catch (Exception ignored) {
        }
        headerImage = findViewById (R.id.headerimage);
        usdUpdateText = findViewById (R.id.updateDollar);
        recyclerView = findViewById (R.id.recyclerView);
        recyclerView.setLayoutManager (new LinearLayoutManager (1));

        Log.e ("CurrencyActivityLOG", "onCreate 1 = ");
        ProgressDialog progressDialog = new ProgressDialog (activity);
        detailLines = new ArrayList<> ();

        Button detailsButton = findViewById (R.id.btn_details);
        Button cancelButton = findViewById (R.id.btn_cancel);
        Spinner spinner = findViewById (R.id.spinner_cities);

        ratesAdapter = new RatesAdapter (this);

        headerImage.setAlpha (0.7f);
        usdUpdateText.setVisibility (View.GONE);

        LinearLayout adContainer = findViewById (R.id.container_ads);
        Banner startAppBanner = new Banner (activity);
        adContainer.addView (startAppBanner);

        cityGroup.setOnCheckedChangeListener (new CityRadioListener (this));

        // If no button is checked, the group reports -1, and findViewById returns null for that
        // id.
        checkedCityButton = findViewById (cityGroup.getCheckedRadioButtonId ());
        // The first load ignores which radio button is checked and always uses this city.
        loadCity ("صنعاء");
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

    public final void loadCity (String city) {
        // Hadramout is queried with the prices stored for Aden
        String queryCity = city;
        if (city.equals ("حضرموت")) {
            queryCity = "عدن";
        }
        // The runnable gets the city as chosen, not the substituted query city, and is queued on
        // the UI thread through the header image.
        headerImage.post (new CityLoadRunnable (this, 21, city));

        if (!items.isEmpty ()) {
            items.clear ();
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase ();

        // GROUP BY currency_name, city yields one row per currency for this city, and ORDER BY
        // order_column fixes the display order. The city is bound as an argument rather than
        // concatenated into the SQL.
        String query = "SELECT * FROM price_table WHERE city = ? GROUP BY currency_name, city HAVING MAX(update_date) ORDER BY order_column ASC";
        String[] selectionArgs = {queryCity};

        Cursor cursor = db.rawQuery (query, selectionArgs);

        if (cursor != null) {
            if (cursor.moveToFirst ()) {
                do {
                    // Columns are read by name. The city column goes into the variable named date
                    // and update_date goes into city1, and both are passed to Currency in that
                    // order: city first, then the update date.
                    String currencyName = cursor.getString (cursor.getColumnIndex ("currency_name"));
                    String date = cursor.getString (cursor.getColumnIndex ("city"));
                    double sellPrice = cursor.getDouble (cursor.getColumnIndex ("sell_price"));
                    double buyPrice = cursor.getDouble (cursor.getColumnIndex ("buy_price"));
                    String city1 = cursor.getString (cursor.getColumnIndex ("update_date"));
                    int n = cursor.getInt (cursor.getColumnIndex ("order_column"));

                    String detailsLine =
                            "المدينة: " + date + "\n" +
                                    "العملة: " + currencyName + "\n" +
                                    "سعر البيع: " + sellPrice + "\n" +
                                    "سعر الشراء: " + buyPrice + "\n";
                    detailLines.add (detailsLine);

                    // Only a US dollar row updates the header text. If several rows match, the
                    // last one wins; if none matches, the text keeps whatever it held before.
                    if (currencyName.equals ("دولار امريكي")) {
                        usdUpdateText.setText (activity.getString (R.string.updatedate) + " " + getCurrentUpdatedate (city1));
                    }

                    // Prices become strings by concatenation with an empty string, so a price of
                    // 530 is stored as "530.0".
                    Currency currency = new Currency (
                            currencyName,
                            "" + sellPrice,
                            "" + buyPrice,
                            date,
                            city1,
                            n
                    );
                    items.add (currency);
                    String logMessage = "city = " + date + "   currency_name = " + currencyName;
                    Log.d (logTag, logMessage);
                } while (cursor.moveToNext ());
            }
            cursor.close ();
        }

        // Clears the adapter's list and calls refresh both before and after refilling it from
        // items. Because addAll copies the elements, clearing items on the next call does not
        // empty the adapter.
        ArrayList adapterItems = ratesAdapter.items;
        adapterItems.clear ();
        ratesAdapter.refresh ();
        adapterItems.addAll (items);
        ratesAdapter.refresh ();

        // The same adapter instance is set again on every load.
        recyclerView.setAdapter (ratesAdapter);

        // This switches between the empty state and the list, depending on the loaded rows.
        if (items.isEmpty ()) {
            recyclerView.setVisibility (View.GONE);
            findViewById (R.id.table_dollar).setVisibility (View.GONE);
            emptyLayout.setVisibility (View.VISIBLE);
        } else {
            recyclerView.setVisibility (View.VISIBLE);
            findViewById (R.id.table_dollar).setVisibility (View.VISIBLE);
            emptyLayout.setVisibility (View.GONE);
        }

        try {
            // Any exception in this block is caught and ignored, including a null holder or a
            // stored value not in the HH:mm:ss dd-MM-yyyy form.
            DateFormat storedFormat = new SimpleDateFormat ("HH:mm:ss dd-MM-yyyy");
            String lastUpdate = new SimpleDateFormat ("hh:mm:ss a dd-MM-yyyy").format (storedFormat.parse (HomeBottom.preferenceHolder.getLastUpdate ()));
            if (lastUpdate.contains ("AM")) {
                lastUpdate.replace ("AM", "ص");
            } else if (lastUpdate.contains ("PM")) {
                lastUpdate.replace ("PM", "م");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns an empty string when the input is null or matches neither pattern.
     */
    private String getCurrentUpdatedate (String updatedate) {
        String currentTime = "";
        try {
            // Tries yyyy-MM-dd HH:mm:ss first and falls back to HH:mm:ss yyyy-MM-dd. A
            // ParseException from the fallback reaches the outer catch.
            DateFormat originalFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
            DateFormat targetFormat = new SimpleDateFormat ("HH:mm:ss yyyy-MM-dd");
            // The output uses a 12-hour clock with a marker; for example, 14:05:00 becomes
            // 02:05:00 PM, followed by day, month and year.
            DateFormat finalFormat = new SimpleDateFormat ("hh:mm:ss a dd-MM-yyyy");

            Date date;
            try {
                date = originalFormat.parse (updatedate);
            } catch (ParseException e) {
                date = targetFormat.parse (updatedate);
            }

            if (date != null) {
                currentTime = finalFormat.format (date);
                // All three formats use the device default locale, so the marker is swapped for an
                // Arabic letter only when that locale prints AM or PM.
                if (currentTime.contains ("AM")) {
                    currentTime = currentTime.replace ("AM", "ص");
                } else if (currentTime.contains ("PM")) {
                    currentTime = currentTime.replace ("PM", "م");
                }
            }

            return (currentTime);
        } catch (NullPointerException | ParseException e) {
            e.printStackTrace ();
        }
        return currentTime;
    }
}
