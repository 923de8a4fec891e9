/*
 * Seeds currency and gold prices through AppInitializer before each test, then drives the rate
 * screens ListCurrency, ListGlod, CurrencyConverter and CurrencyHistoryActivity under Robolectric.
 * The currency rows include two dates for the dollar in Sanaa, one riyal row, one Aden row and two
 * EG rows, so the tests can check that the list takes the latest rate of each currency for the
 * chosen city and country. Other tests cover the price alert stored in shared preferences, sharing
 * the shown rates to a typed number through a WhatsApp link, the gold fallback to stored content
 * rows, and the converter's arithmetic in both directions.
 */
package com.pelvavo.khadamatal.features.rates;

import static org.junit.Assert.assertEquals;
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
import com.lorbera.yementelphone.models.ContentEntity;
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
import java.util.Collections;

import data.AppInitializer;
import settings.CountrySettings;

@RunWith(RobolectricTestRunner.class)
public class RatesTest {

    /**
     * These names are matched verbatim against the stored rows and the displayed text.
     */
    private static final String USD = "دولار امريكي";
    private static final String SAR = "ريال سعودي";
    private static final String SANAA = "صنعاء";
    private static final String ADEN = "عدن";

    private Application app;
    private AppInitializer store;

    @Before
    public void seedPrices() {
        app = RuntimeEnvironment.getApplication();
        store = new AppInitializer(app);
        // Judging by the asserts, each Currency takes the name, then sell, then buy, then the
        // city, the time, a number and the country code: the 545/540 row shows buy 540.0 and sell
        // 545.0.
        store.saveCurrencies(new ArrayList<>(Arrays.asList(
                new Currency(USD, "535", "530", SANAA, "2024-05-01 10:00:00", 1, "YE"),
                new Currency(USD, "545", "540", SANAA, "2024-05-02 10:00:00", 1, "YE"),
                new Currency(SAR, "141", "140", SANAA, "2024-05-02 10:00:00", 2, "YE"),
                new Currency(USD, "1620", "1600", ADEN, "2024-05-02 10:00:00", 1, "YE"),
                new Currency(USD, "50", "49", SANAA, "2024-05-03 10:00:00", 1, "EG"),
                new Currency(USD, "49.6", "49.4", "القاهرة", "2024-05-03 10:00:00", 1, "EG"))));
        // The gold rows also give sell before buy, so the second row shows 46000 as its buy price.
        store.saveGold(new ArrayList<>(Arrays.asList(
                new Gold(1, "عيار 21", "41000", "40000", SANAA, "2024-05-02 10:00:00", "", "YE"),
                new Gold(2, "عيار 24", "47000", "46000", SANAA, "2024-05-02 10:00:00", "", "YE"))));
    }

    /**
     * Gives the list a fixed 480×1600 size so RecyclerView binds its rows; without measure and
     * layout, getChildAt returns null. The height leaves room for every row the tests read.
     */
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
    public void currencyListShowsTheLatestRatesOfTheCityAndOpensTheConverter() {
        ListCurrency activity = Robolectric.buildActivity(ListCurrency.class).setup().get();
        RecyclerView list = laidOut(activity, R.id.list_view_currency);
        // Sanaa in YE yields two rows, the dollar and the riyal. The Aden and EG rows are filtered
        // out, and the newer dollar row replaces the older one.
        assertEquals(2, list.getAdapter().getItemCount());
        View usd = list.getChildAt(0);
        assertEquals(USD, text(usd, R.id.rate_name));
        // Buy 540.0 comes from the newer dollar row; prices are shown as parsed doubles, so 540
        // reads 540.0.
        assertEquals("540.0", text(usd, R.id.rate_buy));
        assertEquals("141.0", text(list.getChildAt(1), R.id.rate_sell));
        // The update date is shown day first and taken from the latest row.
        assertTrue(text(activity.getWindow().getDecorView(), R.id.update_date).contains("02-05-2024"));

        usd.performClick();
        Intent converter = shadowOf(activity).getNextStartedActivity();
        assertEquals(CurrencyConverter.class.getName(), converter.getComponent().getClassName());
        // The converter receives the row's buy and sell as strings, together with the currency
        // name.
        assertEquals("540.0", converter.getStringExtra("buy"));
        assertEquals("545.0", converter.getStringExtra("sell"));
        assertEquals(USD, converter.getStringExtra("currency_name"));

        // Hadramout shows Aden's prices
        ((RadioButton) activity.findViewById(R.id.radio_city_hadramout)).performClick();
        // The list is measured and laid out again so its child views hold the rows of the new
        // city.
        list = laidOut(activity, R.id.list_view_currency);
        assertEquals(1, list.getAdapter().getItemCount());
        // Only the Aden dollar row, with buy 1600, remains.
        assertEquals("1600.0", text(list.getChildAt(0), R.id.rate_buy));
    }

    @Test
    public void anotherCountryListsItsFirstStoredCityWithoutTheCityChoice() {
        // Replaces the country config with EG in reference mode, and EG has stored rows under two
        // cities.
        CountrySettings.getInstance(app).loadConfig("{\"default_country\":\"EG\",\"countries\":"
                + "[{\"code\":\"EG\",\"rate_mode\":\"reference\",\"baseCurrencyCode\":\"EGP\"}]}");
        ListCurrency activity = Robolectric.buildActivity(ListCurrency.class).setup().get();
        // For this country the city radio group is hidden and the title gets a reference marker.
        assertEquals(View.GONE, activity.findViewById(R.id.radioGroup).getVisibility());
        assertEquals(activity.getString(R.string.currency_name) + " (مرجعية)", activity.getSupportActionBar().getTitle());
        RecyclerView list = laidOut(activity, R.id.list_view_currency);
        assertEquals(1, list.getAdapter().getItemCount());
        // One row shows with buy 49.4, which is the EG row whose city is not SANAA; the EG row
        // filed under SANAA is left out.
        assertEquals("49.4", text(list.getChildAt(0), R.id.rate_buy));
    }

    @Test
    public void aChangedDollarRateRaisesThePriceAlert() {
        // Stores 530 as the last seen dollar price under the key currency:YE:city:USD. The shown
        // 540 differs from it, so opening the list toasts the alert title followed by the new
        // rate.
        app.getSharedPreferences("price_alerts", 0).edit().putFloat("currency:YE:" + SANAA + ":USD", 530f).commit();
        ListCurrency activity = Robolectric.buildActivity(ListCurrency.class).setup().get();
        assertEquals(activity.getString(R.string.your_pho_dialog_title) + ": 540.0", ShadowToast.getTextOfLatestToast());
        // another city's rate is no change of this city's rate
        ShadowToast.reset();
        ((RadioButton) activity.findViewById(R.id.radio_city_aden)).performClick();
        // The alert key includes the city, so Aden's 1600 is never compared with Sanaa's stored
        // 530.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void shareSendsTheShownRatesToTheTypedNumber() {
        // visible() attaches the window, so the options menu and the dialog can be shown and
        // clicked.
        ListCurrency activity = Robolectric.buildActivity(ListCurrency.class).setup().visible().get();
        ((RadioButton) activity.findViewById(R.id.radio_city_aden)).performClick();
        ((RadioButton) activity.findViewById(R.id.radio_city_sanaa)).performClick();
        // After switching to Aden and back, the shared text must reflect Sanaa, the city shown
        // now.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("+967 777 123 456");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        // The typed number loses its plus sign and its spaces: +967 777 123 456 becomes
        // 967777123456 in the phone parameter.
        assertTrue(share.getDataString().startsWith("https://api.whatsapp.com/send?phone=967777123456&text="));
        // getQueryParameter decodes the text parameter, so the Arabic labels can be searched as
        // plain strings.
        String text = share.getData().getQueryParameter("text");
        assertTrue(text.contains("سعر الشراء: 540.0"));
        // only the shown city's two rates
        assertEquals(2, text.split("المدينة: ").length - 1);
    }

    /**
     * Searches the view tree depth-first and returns the first EditText, here the number field of
     * the share dialog; it returns null when there is none, and the callers would then fail with a
     * NullPointerException.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void goldListShowsTheSelectedCategoryPrices() {
        ListGlod activity = Robolectric.buildActivity(ListGlod.class).setup().visible().get();
        Spinner categories = activity.findViewById(R.id.sp_edit);
        // The spinner offers a single gold category, the one city the YE gold rows share, and it
        // is selected.
        assertEquals(1, categories.getAdapter().getCount());
        assertEquals(SANAA, categories.getSelectedItem());
        // Idling the main looper runs posted work, such as the spinner's selection handling,
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = laidOut(activity, R.id.list_view_currency);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("عيار 21", text(list.getChildAt(0), R.id.rate_name));
        assertEquals("46000.0", text(list.getChildAt(1), R.id.rate_buy));

        shadowOf(activity).clickMenuItem(R.id.action_share);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("777123456");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shared = shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("text");
        // Each gold line reads name: buy / sell, so the second row gives 46000.0 / 47000.0; the
        // shared text is passed as the failure message so a mismatch shows what was sent.
        assertTrue(shared, shared.contains("عيار 24: 46000.0 / 47000.0"));
    }

    @Test
    public void yemenGoldFallsBackToTheStoredGoldContent() {
        // Emptying gold_table leaves no gold price rows, so the screen must fall back to gold
        // stored as content rows.
        store.priceStore.openHelper.getWritableDatabase().delete("gold_table", null, null);
        ContentEntity gold = new ContentEntity();
        gold.content_id = 77;
        gold.content_category_id = "342";
        // category_title becomes the spinner entry, and e2 is the buy price shown.
        gold.category_title = "ذهب عدن";
        gold.t2_1 = "عيار 21";
        gold.t2_2 = ADEN;
        gold.e1 = "138000";
        gold.e2 = "137000";
        gold.updatadata = "2024-05-02 10:00:00";
        store.updateContents(new ArrayList<>(Collections.singletonList(gold)));

        ListGlod activity = Robolectric.buildActivity(ListGlod.class).setup().visible().get();
        assertEquals("ذهب عدن", ((Spinner) activity.findViewById(R.id.sp_edit)).getSelectedItem());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = laidOut(activity, R.id.list_view_currency);
        assertEquals(1, list.getAdapter().getItemCount());
        // The buy is shown as the stored text 137000, without the .0 that parsed prices get.
        assertEquals("137000", text(list.getChildAt(0), R.id.rate_buy));
    }

    @Test
    public void converterConvertsBothWaysAndRefusesABadAmount() {
        Intent intent = new Intent(app, CurrencyConverter.class)
                .putExtra("buy", "540.0").putExtra("sell", "545.0").putExtra("currency_name", USD);
        CurrencyConverter activity = Robolectric.buildActivity(CurrencyConverter.class, intent).setup().get();
        EditText amount = activity.findViewById(R.id.edit_amount_input);
        TextView buy = activity.findViewById(R.id.result_buy);
        TextView sell = activity.findViewById(R.id.result_sell);

        // With 100 units, 100 × 540 = 54000.00 and 100 × 545 = 54500.00, each formatted to two
        // decimals with the Yemeni base currency name.
        amount.setText("100");
        assertEquals("54000.00 ريال يمني", buy.getText().toString());
        assertEquals("54500.00 ريال يمني", sell.getText().toString());

        activity.findViewById(R.id.swap_button).performClick();
        // After a swap the amount is in the base currency and is divided by the buy rate: 1080 /
        // 540 = 2.00 dollars.
        amount.setText("1080");
        assertEquals("2.00 " + USD, buy.getText().toString());
        assertEquals(USD, ((TextView) activity.findViewById(R.id.base_name)).getText().toString());

        // A lone dot cannot be parsed, so the field gets an error and the last results stay; an
        // empty field leaves them unchanged as well.
        amount.setText(".");
        assertEquals(activity.getString(R.string.error_invalid_number), amount.getError().toString());
        assertEquals("2.00 " + USD, buy.getText().toString());
        amount.setText("");
        assertEquals("2.00 " + USD, buy.getText().toString());
    }

    @Test
    public void converterTakesTheBaseCurrencyOfTheCountry() {
        // With SA and base currency SAR, the base label becomes the Saudi riyal and 10 × 3.74 =
        // 37.40.
        CountrySettings.getInstance(app).loadConfig("{\"default_country\":\"SA\",\"countries\":"
                + "[{\"code\":\"SA\",\"baseCurrencyCode\":\"SAR\"}]}");
        Intent intent = new Intent(app, CurrencyConverter.class)
                .putExtra("buy", "3.74").putExtra("sell", "3.76").putExtra("currency_name", USD);
        CurrencyConverter activity = Robolectric.buildActivity(CurrencyConverter.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_amount_input)).setText("10");
        assertEquals("ريال سعودي", ((TextView) activity.findViewById(R.id.base_name)).getText().toString());
        assertEquals("37.40 ريال سعودي", ((TextView) activity.findViewById(R.id.result_buy)).getText().toString());
    }

    @Test
    public void historyListsTheCityRowsOfTheCountryNewestFirst() {
        ListCurrency rates = Robolectric.buildActivity(ListCurrency.class).setup().get();
        // The history button of the first row, the Sanaa dollar, passes the city to
        // CurrencyHistoryActivity.
        laidOut(rates, R.id.list_view_currency).getChildAt(0).findViewById(R.id.rate_history).performClick();
        Intent intent = shadowOf(rates).getNextStartedActivity();
        assertEquals(SANAA, intent.getStringExtra("city"));

        CurrencyHistoryActivity history = Robolectric.buildActivity(CurrencyHistoryActivity.class, intent).setup().get();
        RecyclerView list = laidOut(history, R.id.recyclerViewCurrencies);
        // There are three YE Sanaa rows, both dollar dates and the riyal, listed newest first, so
        // the older dollar row is child 2 and shows buy / sell followed by its full timestamp.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(USD, text(list.getChildAt(2), R.id.row_title));
        assertEquals("530.0 / 535.0  2024-05-01 10:00:00", text(list.getChildAt(2), R.id.row_subtitle));
        assertTrue(history.getSupportActionBar().getTitle().toString().endsWith(SANAA));
    }

    @Test
    public void converterNamesACurrencyWithoutAFlagOnBothLabels() {
        // A currency with no flag must still have its name on both labels, before the swaps and
        // after them.
        String kwd = "دينار كويتي";
        Intent intent = new Intent(app, CurrencyConverter.class)
                .putExtra("buy", "1750.0").putExtra("sell", "1760.0").putExtra("currency_name", kwd);
        CurrencyConverter activity = Robolectric.buildActivity(CurrencyConverter.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.currency_name);
        TextView nameAlt = activity.findViewById(R.id.right_currency_name);
        assertEquals(kwd, name.getText().toString());
        assertEquals(kwd, nameAlt.getText().toString());

        activity.findViewById(R.id.swap_button).performClick();
        // Two swaps return to the starting side, and neither swap may blank the names.
        activity.findViewById(R.id.swap_button).performClick();
        assertEquals(kwd, name.getText().toString());
        assertEquals(kwd, nameAlt.getText().toString());
    }
}
