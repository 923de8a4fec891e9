/*
 * Opens the gift menu, presses a button found by its label and follows it to the chosen gift
 * screen, reusing button and follow from ServrsSdiaArbiaTest. The tests check the toast shown for
 * an empty number and the dial string built from a code button's label plus the typed number. They
 * also check that a number picked from contacts is cut to its last nine digits.
 */
package com.lorbera.yementelphone.SabFon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.beltevex.yementelphone.New_style.ActServicesTest;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Servrs_Sdia_Arbia.ServrsSdiaArbiaTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Sabafon's gift menu and its two code screens. */
@RunWith(RobolectricTestRunner.class)
public class SabFonTest {

    /**
     * Builds a fresh gift menu for each call, clicks the button whose text equals the label, and
     * returns the built screen that the click started. If the label matches no button, button
     * returns null and performClick throws.
     */
    static <T extends Activity> T open(String button, Class<T> screen) {
        Hdiyti_menu menu = Robolectric.buildActivity(Hdiyti_menu.class).setup().get();
        ServrsSdiaArbiaTest.button(menu.getWindow().getDecorView(), button).performClick();
        return ServrsSdiaArbiaTest.follow(menu, screen);
    }

    @Test
    public void firstGiftScreenRefusesAnEmptyNumberAndDialsTheGiftCode() {
        Sba_hdyaty s = open("هديتي 1", Sba_hdyaty.class);
        // Each code button's label is its own dial prefix, so buttons are found by that text. With
        // editText5 empty, no activity starts and the toast asks for a number.
        ServrsSdiaArbiaTest.button(s.getWindow().getDecorView(), "*151*1*1*1*").performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
        assertEquals("ادخل الرقم ", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.editText5)).setText("712345678");
        // The dial string is the label "*151*1*2*5*", then the typed 712345678, then "#", which
        // shows as %23.
        ServrsSdiaArbiaTest.button(s.getWindow().getDecorView(), "*151*1*2*5*").performClick();
        Intent dial = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*151*1*2*5*712345678%23", dial.getDataString());
    }

    @Test
    public void secondGiftScreenDialsItsCode() {
        Sba_hdyaty2 s = open("هديتي 2", Sba_hdyaty2.class);
        ((EditText) s.findViewById(R.id.editText5)).setText("712345678");
        ServrsSdiaArbiaTest.button(s.getWindow().getDecorView(), "*151*2*3*1*").performClick();
        assertEquals("tel:*151*2*3*1*712345678%23", shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPickedLocalNumberKeepsItsLastNineDigits() {
        Sba_hdyaty s = open("هديتي 1", Sba_hdyaty.class);
        Uri contact = ActServicesTest.contactWithNumber(s, "0771234567");
        ServrsSdiaArbiaTest.button(s.getWindow().getDecorView(), "جهات الاتصال").performClick();
        // The contact picker launch is captured and answered with RESULT_OK and the contact's URI,
        // as a picker would answer. "0771234567" has ten digits, and keeping the last nine drops
        // the leading 0 to give "771234567".
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("771234567", ((EditText) s.findViewById(R.id.editText5)).getText().toString());
    }
}
