/*
 * Covers the mini-tools screen, which shows one tool chosen by the content_id extra. Ids below
 * 9000 get a stored content row before launch, while the tools tested here with ids from 9000 open
 * with no stored row. Most tests fill a tool's inputs, press its button and compare the formatted
 * result text. Others read battery data from the sticky battery broadcast, query stored exchange
 * rates, hand a camera photo to a card recognizer, and close the screen on an unknown id.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActShow.ScreensTestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import data.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class NewToolsTest {

    /**
     * Ids below 9000 get a stored row titled with the id, and larger ids launch without one.
     */
    static NewTools open(long id) {
        if (id < 9000) {
            ScreensTestData.store(RuntimeEnvironment.getApplication(), ScreensTestData.content(id, "أداة " + id, "28", "YE"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTools.class).putExtra("content_id", String.valueOf(id));
        return Robolectric.buildActivity(NewTools.class, intent).setup().get();
    }

    /**
     * Both helpers find a view by id and cast it, so a wrong id fails with a cast or null-pointer
     * error.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void ohmsLawComputesVoltageAndRefusesAWrongInput() {
        NewTools activity = open(3032);
        type(activity, R.id.edit_3031_1, "2");
        type(activity, R.id.edit_3031_2, "5");
        activity.findViewById(R.id.button_3031_normal).performClick();
        // Two times five is 10, printed with two decimals.
        assertEquals("الجهد = 10.00 فولت", text(activity, R.id.text_3031_normal));
        type(activity, R.id.edit_3031_2, "abc");
        activity.findViewById(R.id.button_3031_normal).performClick();
        // A non-numeric input replaces the result with the input error message instead of a
        // number.
        assertEquals("أدخل أرقاماً صحيحة أكبر من صفر", text(activity, R.id.text_3031_normal));
    }

    @Test
    public void unitConverterConvertsWithinTheChosenCategory() {
        NewTools activity = open(3033);
        type(activity, R.id.edit_3033_1, "2");
        ((Spinner) activity.findViewById(R.id.spinner3033_s2)).setSelection(0);
        ((Spinner) activity.findViewById(R.id.spinner3033_s3)).setSelection(1);
        activity.findViewById(R.id.button_3033).performClick();
        // Two units of the first selection become 2048.00 of the second, a factor of 1024.
        assertEquals("2048.00 كيلوبايت", text(activity, R.id.text_3033));
    }

    @Test
    public void threePhasePowerIsSavedAndShownAgain() {
        NewTools activity = open(3036);
        Spinner mode = activity.findViewById(R.id.spinner3036_s1);
        mode.setSelection(1);
        // The idle lets the spinner's selection handling run, which shows the square-root formula
        // view for mode 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.spec_3036_sqrt).getVisibility());
        type(activity, R.id.edit_3036_1, "400");
        type(activity, R.id.edit_3036_2, "10");
        type(activity, R.id.edit_3036_3, "0.8");
        activity.findViewById(R.id.button_3036_normal).performClick();
        // In mode 1 the square root of 3 times 400 times 10 times 0.8 is about 5542.6, which the
        // tool shows as 5.54 in thousands.
        assertEquals("القدرة = 5.54 كيلوواط", text(activity, R.id.text_3036_normal));
        activity.findViewById(R.id.button_3036_savedResult).performClick();
        // The saved-result button shows the last computed result again in a second text view.
        assertEquals("القدرة = 5.54 كيلوواط", text(activity, R.id.text_3036_sr));
    }

    @Test
    public void localFrequencyToolNeedsNoStoredContent() {
        NewTools activity = open(9005);
        // The title comes from the tool itself, since no stored row exists for 9005.
        assertEquals("حاسبة التردد", activity.getSupportActionBar().getTitle().toString());
        type(activity, R.id.frequencyText, "900");
        type(activity, R.id.bandText, "8");
        activity.findViewById(R.id.showData1).performClick();
        // For 900 the wavelength is 300 / 900 ≈ 0.33 m, a quarter of it is 0.0833 m, shown as 8.33
        // cm, and the typed band 8 is echoed back as B8.
        assertEquals("الطول الموجي: 0.33 م\nهوائي ربع موجة: 8.33 سم\nالحزمة B8: 900 ميجاهرتز",
                text(activity, R.id.results_1));
    }

    @Test
    public void batteryDetailsComeFromTheStickyBroadcast() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB);
        // The screen reads battery data from this sticky broadcast when it opens, so the broadcast
        // is sent first.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        NewTools activity = open(819);
        // Level 45 out of scale 50 gives 90 percent, and the temperature of 315 is in tenths of a
        // degree, giving 31.5.
        assertEquals("90%", text(activity, R.id.text_battery_level));
        assertEquals("يشحن", text(activity, R.id.text_battery_status));
        assertEquals("4100 mV", text(activity, R.id.text_battery_voltage));
        assertEquals("31.5 °C", text(activity, R.id.text_battery_temperature));
        assertEquals("جيدة", text(activity, R.id.text_battery_health));
        assertEquals("منفذ USB", text(activity, R.id.text_battery_plugged));
        // No technology extra was sent, so the unknown text is shown.
        assertEquals("غير معروفة", text(activity, R.id.text_battery_technology));
    }

    @Test
    public void rateQueryListsTheStoredRatesOfTheTypedCurrency() {
        ContentValues row = new ContentValues();
        row.put("currency_name", "دولار أمريكي");
        row.put("buy_price", 530);
        row.put("sell_price", 535);
        row.put("city", "صنعاء");
        row.put("update_date", "2024-01-01");
        // The row is inserted straight into price_table before the screen opens, so the query can
        // find it.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("price_table", null, row);
        NewTools activity = open(9007);
        // Typing alone runs the query with no button press, and each matching row becomes a child
        // text view.
        type(activity, R.id.rateQuery, "دولار");
        LinearLayout results = activity.findViewById(R.id.lytResults);
        assertEquals(1, results.getChildCount());
        // Each result row starts with the currency name followed by the city in parentheses.
        assertTrue(((TextView) results.getChildAt(0)).getText().toString().startsWith("دولار أمريكي (صنعاء)"));
    }

    @Test
    public void cardPhotoGoesToTheRecognizerAndItsFailureIsShown() {
        NewTools activity = open(815);
        // The button asks for a camera capture with request code 1001.
        activity.findViewById(R.id.button_815_1).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        assertEquals(1001, request.requestCode);

        // An 8 by 8 blank bitmap comes back as the data extra, and the recognizer cannot read it.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, photo);
        // The idle lets the result handling finish before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("تعذرت قراءة الكرت", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIdOutsideTheLocalRangeWithoutContentCloses() {
        // Id 12345 has no stored row and is not one of the tools that open without one, so the
        // screen finishes with a toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTools.class).putExtra("content_id", "12345");
        NewTools activity = Robolectric.buildActivity(NewTools.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("عذراً، الأداة غير موجودة", ShadowToast.getTextOfLatestToast());
    }
}
