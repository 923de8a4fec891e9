/*
 * Seeds bundle rows whose t3 field holds a code template, opens Show_Bundle for one of them by
 * content id, and checks how the form fills the template. The first test expects an empty form to
 * be refused, and then a dial intent whose code has its placeholders replaced by the typed phone,
 * amount and serial. The second test expects layout 5 to hide the serial field and send an SMS
 * with the filled template to the number in e1. It then marks the bundle as a favourite and closes
 * the screen with back.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import data.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class ShowBundleTest {

    /**
     * The template goes into t3 and e1 holds the SMS number. typeAct, typeLay and company set
     * type_act, type_lay and id_compny, which choose the action and the form the screen shows.
     */
    static ContentEntity bundle(long id, String template, int typeAct, int typeLay, int company) {
        ContentEntity c = ScreensTestData.content(id, "باقة " + id, "23", "YE");
        c.t2_1 = "1000 ريال";
        c.t3 = template;
        c.e1 = "1100";
        c.type_act = typeAct;
        c.type_lay = typeLay;
        c.id_compny = company;
        return c;
    }

    /**
     * The content id is sent as a string extra, and Show_Bundle uses it to load the stored row.
     */
    static Show_Bundle open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Show_Bundle.class)
                .putExtra("content_id", String.valueOf(id));
        return Robolectric.buildActivity(Show_Bundle.class, intent).setup().get();
    }

    @Test
    public void fillsTheTemplateFromTheFormAndDials() {
        ScreensTestData.store(RuntimeEnvironment.getApplication(),
                bundle(501, "*150*{phone}*{amount}*{serial}#", 1, 3, 1),
                bundle(502, "{number} {amount}", 2, 4, 2));
        Show_Bundle activity = open(501);
        // Bundle 501 has type_lay 3 and shows the serial field, unlike layout 5 in the next test.
        assertEquals(View.VISIBLE, activity.serialInput.getVisibility());

        // Pressing with an empty phone field sets an error on it and starts no activity.
        activity.mainButton.performClick();
        assertNotNull(activity.phoneInput.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.phoneInput.setText("777123456");
        activity.amountInput.setText("500");
        activity.serialInput.setText("42");
        activity.mainButton.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // With phone 777123456, amount 500 and serial 42, the template
        // *150*{phone}*{amount}*{serial}# becomes *150*777123456*500*42#.
        assertEquals("*150*777123456*500*42#", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void layoutFiveTakesTheAmountFirstAndSendsAnSms() {
        ScreensTestData.store(RuntimeEnvironment.getApplication(), bundle(503, "{number} {amount}", 2, 5, 3));
        Show_Bundle activity = open(503);
        assertEquals(View.GONE, activity.serialInput.getVisibility());

        activity.phoneInput.setText("771000000");
        activity.amountInput.setText("300");
        activity.mainButton.performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // With type_act 2 the screen sends an SMS: the recipient is e1 (1100), and the template
        // {number} {amount} is filled into the body as 771000000 300.
        assertEquals("1100", sms.getData().getSchemeSpecificPart());
        assertEquals("771000000 300", sms.getStringExtra("sms_body"));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_view_favorite));
        // The favourite menu item writes to favoriteStore, which is read back here through a new
        // AppInitializer.
        assertTrue(new AppInitializer(activity).favoriteStore.isFavorite(503));
        activity.onBackPressed();
        // The main looper is drained so that any posted back handling runs before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
