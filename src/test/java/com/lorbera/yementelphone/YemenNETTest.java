/*
 * Starts YemenNET with the company id, theme and title its callers send, then checks the slide
 * pager and the action buttons. With id 5, the first test walks the auto-advancing slides and an
 * ADSL button that opens a web page. With id 6, the second test clicks a customer service button
 * that saves a preference and opens the dialer. The preference file is cleared after each test
 * because that button writes to it.
 */
package com.lorbera.yementelphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.Servrs_Sdia_Arbia.ServrsSdiaArbiaTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Yemen Net and Aden Net as the home tab opens them: the slides and the buttons. */
@RunWith(RobolectricTestRunner.class)
public class YemenNETTest {

    @After
    public void clearPrefs() {
        RuntimeEnvironment.getApplication().getSharedPreferences("switshAD", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Any id other than 5 gets the second title string.
     */
    static YemenNET open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YemenNET.class)
                .putExtra("id_compny", id).putExtra("id_theme", R.style.Yemennet_Theme)
                .putExtra("Titel", id == 5 ? "شركة يمن نت" : "شركة عدن نت");
        return Robolectric.buildActivity(YemenNET.class, intent).setup().get();
    }

    @Test
    public void yemenNetSlidesAdvanceEveryThreeSecondsAndItsButtonsOpenTheirSites() {
        YemenNET a = open(5);
        assertEquals("شركة يمن نت", a.getTitle().toString());
        ViewPager pager = a.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, ((LinearLayout) a.findViewById(R.id.layout_dots)).getChildCount());
        // The brief text is the page number counted from 1, so page index 0 shows 1.
        assertEquals("1", ((TextView) a.findViewById(R.id.brief)).getText().toString());
        // After 3000 ms of looper time the pager has moved one page, from index 0 to 1, and the
        // brief follows with 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2", ((TextView) a.findViewById(R.id.brief)).getText().toString());

        // The button is looked up from the whole decor view through the shared helper in
        // ServrsSdiaArbiaTest.
        ServrsSdiaArbiaTest.button(a.getWindow().getDecorView(), "ADSL").performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://adsl.yemen.net.ye", web.getDataString());
    }

    @Test
    public void adenNetCustomerServiceRemembersTheChoiceAndOpensTheDialer() {
        YemenNET a = open(6);
        assertEquals("شركة عدن نت", a.getTitle().toString());
        ServrsSdiaArbiaTest.button(a.getWindow().getDecorView(), "خدمة العملاء").performClick();
        // The click stores 1 under switshAD before starting the dialer.
        assertEquals(1, a.getSharedPreferences("switshAD", Context.MODE_PRIVATE).getInt("switshAD", 0));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:967224140100", dial.getDataString());
    }
}
