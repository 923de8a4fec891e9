/*
 * Walks the two Saudi operators' menus and their package screens. A menu button opens a package
 * screen whose subscribe button prepares an SMS, and the services menu opens a transfer form that
 * dials a code. The list screen opens a package by its position, and the home menu reaches both
 * operators' menus. The public static helpers are shared with other test classes: button searches
 * the view tree depth first for a Button whose text equals the label, and follow reads the next
 * started activity, checks its class and builds it with that intent.
 */
package com.lorbera.yementelphone.Servrs_Sdia_Arbia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.Mobily.Mobilay_B1_menu;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.Mobily.Mobilay_B2_menu;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.Mobily.Mobilay_home;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.Mobily.Mobilay_s1;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.Mobily.Show_b1;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.STC.STC_1;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.STC.STC_home;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.STC.Show_b2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Saudi operators' menus and their package screens. */
@RunWith(RobolectricTestRunner.class)
public class ServrsSdiaArbiaTest {

    /**
     * The root is checked before its children, and children are checked in index order, so the
     * first matching Button in depth-first order wins. The text must match exactly, trailing
     * spaces included. The method returns null when nothing matches.
     */
    public static Button button(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * Consumes the next started intent from the given activity. If nothing was started it is null
     * and this throws. The intent is passed on unchanged, so the new screen gets the same extras
     * the click put on it.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void mobilyPackageOpensItsScreenAndPreparesTheSms() {
        Mobilay_B1_menu menu = Robolectric.buildActivity(Mobilay_B1_menu.class).setup().get();
        button(menu.getWindow().getDecorView(), "باقة حلا 19").performClick();
        Show_b1 show = follow(menu, Show_b1.class);
        // The package name is expected with a trailing space, exactly as the screen sets it.
        assertEquals("باقة حلا 19 ", ((TextView) show.findViewById(R.id.textView150)).getText().toString());
        assertEquals("19 ر.س", ((TextView) show.findViewById(R.id.textView154)).getText().toString());
        // The subscribe button must start ACTION_VIEW with an sms: URI and the package code under
        // "sms_body".
        button(show.getWindow().getDecorView(), "اشتراك").performClick();
        Intent sms = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:1100", sms.getDataString());
        assertEquals("19", sms.getStringExtra("sms_body"));
    }

    @Test
    public void mobilyServicesMenuOpensTheTransferCode() {
        Mobilay_B2_menu menu = Robolectric.buildActivity(Mobilay_B2_menu.class).setup().get();
        button(menu.getWindow().getDecorView(), "تحويل رصيد").performClick();
        Mobilay_s1 s1 = follow(menu, Mobilay_s1.class);
        ((EditText) s1.findViewById(R.id.editText7)).setText("0551234567");
        ((EditText) s1.findViewById(R.id.editText8)).setText("1234");
        // The number from editText7 and the amount from editText8 follow the prefix *220*,
        // separated by "*", giving *220*0551234567*1234 followed by "#" as %23.
        s1.findViewById(R.id.button306).performClick();
        Intent dial = shadowOf(s1).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*220*0551234567*1234%23", dial.getDataString());
    }

    @Test
    public void stcListOpensThePackageAndSendsItsCodeToItsNumber() {
        // The "id" extra selects which package list STC_1 fills. Here it is 2, and setClass makes
        // the intent explicit.
        Intent start = new Intent().putExtra("id", 2);
        STC_1 list = Robolectric.buildActivity(STC_1.class, start.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), STC_1.class)).setup().get();
        ListView lv = list.findViewById(R.id.list_stc);
        assertEquals(2, lv.getAdapter().getCount());
        // This fires the list's item click for position 1 with id 1, which is the second of the
        // two entries.
        lv.performItemClick(null, 1, 1);
        Show_b2 show = follow(list, Show_b2.class);
        assertEquals("جوال مفوتر 200", ((TextView) show.findViewById(R.id.textView150)).getText().toString());
        button(show.getWindow().getDecorView(), "اشتراك").performClick();
        Intent sms = shadowOf(show).getNextStartedActivity();
        assertNotNull(sms);
        assertEquals("sms:900", sms.getDataString());
        assertEquals("2200", sms.getStringExtra("sms_body"));
    }

    @Test
    public void saudiMenuOpensMobilyAndStcWhoseButtonsOpenTheirMenus() {
        // After each follow the earlier screen is still alive, so its buttons can be found and
        // clicked again, as home is below.
        home_sdiaarbia home = Robolectric.buildActivity(home_sdiaarbia.class).setup().get();
        button(home.getWindow().getDecorView(), "موبايلي").performClick();
        Mobilay_home mobily = follow(home, Mobilay_home.class);
        button(mobily.getWindow().getDecorView(), "خدمات موبايلي").performClick();
        follow(mobily, Mobilay_B2_menu.class);
        button(home.getWindow().getDecorView(), "STC").performClick();
        STC_home stc = follow(home, STC_home.class);
        button(stc.getWindow().getDecorView(), "باقات مسبقة الدفع").performClick();
        STC_1 list = follow(stc, STC_1.class);
        // This STC_1 is reached from the menu button, not with the "id" extra used above, and its
        // title must be the stc_title_1 string.
        assertEquals(list.getString(R.string.stc_title_1), list.getTitle().toString());
    }
}
