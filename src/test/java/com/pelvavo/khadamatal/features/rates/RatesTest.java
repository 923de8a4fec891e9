package com.pelvavo.khadamatal.features.rates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.Currency;
import com.lorbera.yementelphone.models.Gold;
import com.pelvavo.khadamatal.activities.ActShow.CurrencyHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import data.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class RatesTest {

    private static final String USD = "دولار امريكي";
    private static final String SAR = "ريال سعودي";
    private static final String SANAA = "صنعاء";
    private static final String ADEN = "عدن";

    private Application app;

    @Before
    public void seedPrices() {
        app = RuntimeEnvironment.getApplication();
        AppInitializer store = new AppInitializer(app);
        store.saveCurrencies(new ArrayList<>(Arrays.asList(
                new Currency(USD, "535", "530", SANAA, "2024-05-01 10:00:00", 1, "YE"),
                new Currency(USD, "545", "540", SANAA, "2024-05-02 10:00:00", 1, "YE"),
                new Currency(SAR, "141", "140", SANAA, "2024-05-02 10:00:00", 2, "YE"),
                new Currency(USD, "1620", "1600", ADEN, "2024-05-02 10:00:00", 1, "YE"),
                new Currency(USD, "50", "49", SANAA, "2024-05-03 10:00:00", 1, "EG"))));
        store.saveGold(new ArrayList<>(Arrays.asList(
                new Gold(1, "عيار 21", "41000", "40000", SANAA, "2024-05-02 10:00:00", "", "YE"),
                new Gold(2, "عيار 24", "47000", "46000", SANAA, "2024-05-02 10:00:00", "", "YE"))));
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void converterConvertsBothWaysAndRefusesABadAmount() {
        Intent intent = new Intent(app, CurrencyConverter.class)
                .putExtra("buy", "540.0").putExtra("sell", "545.0").putExtra("currency_name", USD);
        CurrencyConverter activity = Robolectric.buildActivity(CurrencyConverter.class, intent).setup().get();
        EditText amount = activity.findViewById(R.id.edit_amount_input);
        TextView buy = activity.findViewById(R.id.result_buy);
        TextView sell = activity.findViewById(R.id.result_sell);

        amount.setText("100");
        assertEquals("54000.00 ريال يمني", buy.getText().toString());
        assertEquals("54500.00 ريال يمني", sell.getText().toString());

        activity.findViewById(R.id.swap_button).performClick();
        amount.setText("1080");
        assertEquals("2.00 " + USD, buy.getText().toString());
        assertEquals(USD, ((TextView) activity.findViewById(R.id.base_name)).getText().toString());

        amount.setText(".");
        assertEquals(activity.getString(R.string.error_invalid_number), amount.getError().toString());
        assertEquals("2.00 " + USD, buy.getText().toString());
        amount.setText("");
        assertEquals("2.00 " + USD, buy.getText().toString());
    }

    @Test
    public void historyListsTheCityRowsOfTheCountryNewestFirst() {
        Intent intent = new Intent(app, CurrencyHistoryActivity.class).putExtra("city", SANAA);
        CurrencyHistoryActivity history = Robolectric.buildActivity(CurrencyHistoryActivity.class, intent).setup().get();
        RecyclerView list = laidOut(history, R.id.recyclerViewCurrencies);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(USD, text(list.getChildAt(2), R.id.row_title));
        assertEquals("530.0 / 535.0  2024-05-01 10:00:00", text(list.getChildAt(2), R.id.row_subtitle));
        assertTrue(history.getSupportActionBar().getTitle().toString().endsWith(SANAA));
    }
}
