/*
 * Lists the latest buy and sell price of each currency for one city of the selected country, read
 * from the local price database. onCreate picks the starting city: for Yemen a fixed default plus
 * a radio group whose listener can choose another, and for other countries the first stored city
 * or a per-country default. loadCurrencies runs the query, rebuilds the currencies list and
 * detailLines, fills the shared MediaAdapter, shows the US dollar update time, checks a stored
 * price alert for the first dollar row, and switches between the list and the empty state. The
 * options menu opens a phone-number share dialog or closes the activity.
 */
package com.pelvavo.khadamatal.features.rates;

import util.StringUtils;

import settings.CountrySettings;

import helpers.AppUtils;

import androidx.appcompat.app.ActionBar;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.lorbera.yementelphone.models.Currency;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import adapters.MediaAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import tasks.ViewPostRunnable;

import data.AppInitializer;

import listeners.RadioCheckedListener;
import listeners.ShareDialogClickListener;

public class ListCurrency extends AppCompatActivity {

    /**
     * Static and shared across instances; onDestroy clears it only while it still holds that
     * instance's own action bar.
     */
    public static ActionBar toolbar;
    public final String LOG = "CurrencyActivity_LOG0";
    private final HashSet<String> values = new HashSet<>();
    public final ArrayList<Currency> currencies = new ArrayList<>();
    public String cityName;
    public AppInitializer dbHelper;
    public MediaAdapter adapter;
    public RecyclerView currencyList;
    public ImageView headerImage;
    public LinearLayout emptyStateLayout;
    public RadioGroup sourceRadioGroup;
    public RadioButton checkedRadio;
    public TextView updateDateView;
    /**
     * One formatted text block per loaded row, cleared and rebuilt on every loadCurrencies call.
     */
    public ArrayList detailLines;
    public ListCurrency activity;
    public String countryCode = "YE";
    public boolean isYemeni = true;

    @Override
    public final void attachBaseContext(Context newBase) {
        Context newLocalizedContext = AppUtils.wrapContext(newBase);
        super.attachBaseContext(newLocalizedContext);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow();
        setContentView(R.layout.act_all_currency);
        AppUtils.styleWindow(getWindow());
        AppUtils.setupActivity(this);
        emptyStateLayout = findViewById(R.id.empty_state_layout);
        activity = this;

        dbHelper = new AppInitializer(this);
        CountrySettings settingsHelper = CountrySettings.getInstance(this);
        countryCode = settingsHelper.getSelectedCountry(this).code;
        // A null country code makes this false, so the non-Yemeni branch runs, while the price
        // query still substitutes "YE" for an empty code.
        isYemeni = ("YE".equals(countryCode));
        AppUtils.enableHomeButton(this, true);
        toolbar = getSupportActionBar();
        AppUtils.styleActionBar(this, toolbar);

        String title = getString(R.string.currency_name);
        String rateMode = settingsHelper.getRateMode(countryCode);

        // Adds a suffix to the title only when the country's rate mode is exactly "reference".
        if ("reference".equals(rateMode)) {
            title = StringUtils.concat(title, " (مرجعية)");
        }

        toolbar.setTitle(title);
        sourceRadioGroup = findViewById(R.id.radioGroup);
        headerImage = findViewById(R.id.header_image);
        updateDateView = findViewById(R.id.update_date);
        currencyList = findViewById(R.id.list_view_currency);
        currencyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        Log.e("CurrencyActivityLOG", "onCreate 1 = ");
        new ProgressDialog(activity);
        detailLines = new ArrayList<String>();
        final Spinner citySpinner = findViewById(R.id.sp_edit);
        adapter = new MediaAdapter(this);
        headerImage.setAlpha(0.7F);
        updateDateView.setVisibility(View.GONE);
        // Yemen has a source radio group; its listener receives this activity and handles later
        // changes, and the first load always uses the fixed default city.
        if (isYemeni) {
            sourceRadioGroup.setVisibility(View.VISIBLE);
            sourceRadioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
            checkedRadio = findViewById(sourceRadioGroup.getCheckedRadioButtonId());
            String defaultCity = "صنعاء";
            loadCurrencies(defaultCity);
        } else {
            sourceRadioGroup.setVisibility(View.GONE);
            // Only the first row of the distinct-values cursor is used as the starting city; the
            // cursor is closed in finally even if reading fails.
            Cursor city = dbHelper.queryDistinctValues(countryCode, false);

            String selectedCity = null;
            if (city != null) {
                try {
                    if (city.moveToFirst()) {
                        selectedCity = city.getString(0);
                    }
                } finally {
                    city.close();
                }
            }
            // لو مفيش مدينة محفوظة، نستخدم مدينة افتراضية
            if (selectedCity == null || selectedCity.isEmpty()) {
                // حسب الدولة المختارة
                if ("EG".equals(countryCode)) {
                    // With no stored city, EG gets its own default and every other non-Yemeni
                    // country gets the other default.
                    selectedCity = "القاهرة";
                } else {

                    selectedCity = "الرياض";
                }
            }
            cityName = selectedCity;
            loadCurrencies(selectedCity);
        }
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

        // The share dialog passes the typed number, with mode 0, to ShareDialogClickListener; the
        // gold list passes mode 1.
        if (id == R.id.action_share) {
            final EditText edit = new EditText(this);
            edit.setHint(R.string.your_phone_hint);
            MaterialAlertDialogBuilder sendMediaMsg = new MaterialAlertDialogBuilder(this);
            sendMediaMsg.setTitle(R.string.your_pho_dialog_title);
            sendMediaMsg.setMessage(R.string.menu_share_msg);
            sendMediaMsg.setView(edit)
                    .setPositiveButton(android.R.string.ok, new ShareDialogClickListener(this, edit, 0))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show();
            return true;
        }
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void loadCurrencies(String selectedCity) {
        // cityName keeps the city the user chose, even when the query below uses a different one;
        // the alert key is built from cityName.
        cityName = selectedCity;
        String queryCity = selectedCity;
        // For Yemen the Hadramawt selection reads Aden's prices, so both show the same rows while
        // the header and alert key still use the selected name.
        if (isYemeni && selectedCity.equals("حضرموت")) {
            queryCity = "عدن";
        }
        if (headerImage != null) {
            // The header update is posted to the view, so it runs after the current layout pass.
            headerImage.post(new ViewPostRunnable(this, 1, selectedCity));
        }
        if (!currencies.isEmpty()) {
            currencies.clear();
        }
        // Both lists are emptied before the query so that repeated calls do not stack rows from
        // earlier cities.
        detailLines.clear();

        // --- سحب آخر سجل فقط لكل عملة ---
        Cursor cursor = dbHelper.priceStore.openHelper.getReadableDatabase()
                .rawQuery("SELECT p.* FROM price_table p WHERE p.country_code = ? AND p.city = ? AND p.update_date = (  SELECT MAX(p2.update_date) FROM price_table p2   WHERE p2.country_code = p.country_code AND p2.city = p.city AND p2.currency_name = p.currency_name) ORDER BY p.order_column ASC",
                        new String[]{TextUtils.isEmpty(countryCode) ? "YE" : countryCode, queryCity});

        // The correlated subquery keeps, for each currency in the city, only the rows whose
        // update_date equals that currency's MAX. MAX compares the stored text, and two rows
        // sharing that value both appear. Rows come sorted by order_column.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // 1. جمع البيانات من النتيجة
                    String name = cursor.getString(cursor.getColumnIndex("currency_name"));
                    String city = cursor.getString(cursor.getColumnIndex("city"));
                    double sell = cursor.getDouble(cursor.getColumnIndex("sell_price"));
                    double buy = cursor.getDouble(cursor.getColumnIndex("buy_price"));
                    String date = cursor.getString(cursor.getColumnIndex("update_date"));
                    int order = cursor.getInt(cursor.getColumnIndex("order_column"));

                    // 2. إعداد نصوص العرض
                    String dt = "المدينة: " + city +
                            "\nالعملة: " + name +
                            "\nسعر البيع: " + sell +
                            "\nسعر الشراء: " + buy + "\n";

                    // إضافة السطر إلى قائمة التفاصيل
                    detailLines.add(dt);

                    // 3. معالجة تاريخ التحديث للدولار الأمريكي
                    if (name.equals("دولار امريكي")) {
                        // Only the US dollar row sets the update label, so with no such row the
                        // label keeps its earlier text.
                        String formattedDate;
                        try {
                            DateFormat storedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            DateFormat altStoredFormat = new SimpleDateFormat("HH:mm:ss yyyy-MM-dd");
                            DateFormat displayFormat = new SimpleDateFormat("hh:mm:ss a dd-MM-yyyy");
                            Date parsedDate;
                            try {
                                // Tries "yyyy-MM-dd HH:mm:ss" first and, if that fails, "HH:mm:ss
                                // yyyy-MM-dd". If both fail the ParseException reaches the outer
                                // catch and the label shows an empty time; a null date is caught
                                // the same way.
                                parsedDate = storedFormat.parse(date);
                            } catch (ParseException e) {
                                parsedDate = altStoredFormat.parse(date);
                            }
                            if (parsedDate != null) {
                                // The formats use the default locale, so these replacements take
                                // effect only when that locale writes the markers as "AM" or "PM".
                                formattedDate = displayFormat.format(parsedDate).replace("AM", "ص").replace("PM", "م");
                            } else {
                                formattedDate = "";
                            }
                        } catch (NullPointerException | ParseException e) {
                            e.printStackTrace();
                            formattedDate = "";
                        }
                        updateDateView.setText(activity.getString(R.string.update) + " " + formattedDate);
                    }

                    // 4. إضافة العنصر الجديد إلى قائمة العرض النهائية (currencies)
                    currencies.add(new Currency(name, sell + "", buy + "", city, date, order, countryCode));
                    // Buy and sell are stored as text made from the doubles, so a value of 530
                    // becomes "530.0".
                    String printMessage = "city = " + city + "   currency_name = " + name;

                    Log.d(LOG, printMessage);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        // The adapter's items are cleared and refilled from currencies instead of sharing the
        // list, so later edits to currencies do not reach the adapter.
        adapter.items.clear();
        adapter.notifyDataSetChanged(); // Notify the adapter that the data has changed
        adapter.items.addAll(currencies);
        adapter.notifyDataSetChanged();

        // --- منطق التحقق من سعر الدولار والإشعار ---
        for (Currency currency : currencies) {
            // Only the first currency whose name contains the dollar word is checked; the break
            // runs even when parsing its buy price fails.
            if (currency.getName() != null ) {
                String nameLower = currency.getName();
                if (nameLower.contains("دولار" )) {
                    try {
                        float rate = Float.parseFloat(currency.getBuy());
                        // The alert key has the form "currency:<country>:<city>:USD", for example
                        // "currency:EG:<city>:USD". Any non-empty string returned shows a long
                        // toast with the rate.
                        if (AppUtils.checkPriceAlert(this, "currency:" + countryCode + ":" + cityName + ":USD", rate).length() > 0) {
                            Toast.makeText(this, this.getString(R.string.your_pho_dialog_title) + ": " + rate, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ignored) {
                    }
                    break; // إيقاف البحث بعد العثور على الدولار
                }
            }
        }
        // --- نهاية منطق الإشعار ---

        currencyList.setAdapter(adapter); // Ensure the list is set to the adapter
        // تحديث واجهة المستخدم
        if (currencies.isEmpty()) {
            // The empty state hides both the list and its separator; a non-empty load shows them
            // again, so a new city can switch back.
            currencyList.setVisibility(View.GONE);
            findViewById(R.id.separator).setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            currencyList.setVisibility(View.VISIBLE);
            findViewById(R.id.separator).setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
        }

        try {
            SimpleDateFormat originalFormat = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy");
            SimpleDateFormat arabicFormat = new SimpleDateFormat("hh:mm:ss a dd-MM-yyyy");
            Date lastUpdate = originalFormat.parse(HomeBottom.appPrefs.getLastUpdate());
            String formattedResult = arabicFormat.format(lastUpdate);

            if (formattedResult.contains("AM")) {
                formattedResult.replace("AM", "ص");
            } else if (formattedResult.contains("PM")) {
                formattedResult.replace("PM", "م");
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the shared static only if no other instance has replaced it.
        if (toolbar == getSupportActionBar()) {
            toolbar = null;
        }
        super.onDestroy();
    }

}
