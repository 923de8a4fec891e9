/*
 * Checks that Show_Bundl, given a whole ContentEntity under key.EXTRA_CONTCAT, renders its fields
 * as rows and wires its two buttons to SMS intents.
 */
package com.beltevex.yementelphone.New_style;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bundle handed over whole: its rows, and its two buttons sending its message. */
@RunWith(RobolectricTestRunner.class)
public class Show_BundlTest {

    @Test
    public void bundleShowsItsRowsAndSendsItsMessageToEachNumber() {
        // Fields set to "." are treated as empty; the test expects the rows for t2_2 and t5 to be
        // hidden.
        ContentEntity c = new ContentEntity();
        c.content_category_id = "2";
        c.content_title = "باقة نت الاسبوعية";
        c.t2_1 = "2 جيجا";
        c.t2_2 = ".";
        c.t2_3 = ".";
        c.t2_4 = ".";
        c.t3 = "800 ريال";
        c.t4 = "7 ايام";
        c.t5 = ".";
        c.e1 = "2020";
        c.e2 = "2021";
        c.msagge = "N2";
        c.type_act = 2;
        c.type_lay = 1;
        // A non-empty HTML description is expected to make the webview visible.
        c.content_description = "<p>تجدد تلقائيا</p>";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Show_Bundl.class).putExtra("key.EXTRA_CONTCAT", c);
        Show_Bundl a = Robolectric.buildActivity(Show_Bundl.class, intent).setup().get();

        assertEquals("باقة نت الاسبوعية", a.getTitle().toString());
        assertEquals("2 جيجا", ((TextView) a.findViewById(R.id.t2_1)).getText().toString());
        // Because t2_2 holds ".", its whole row is gone instead of showing a dot.
        assertEquals(View.GONE, a.findViewById(R.id.layt2_2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layt5).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.webview).getVisibility());

        // With type_act 2, b1 texts msagge to e1 (2020) and b2 texts to e2 (2021); the body of the
        // second intent is not checked.
        a.findViewById(R.id.b1).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals("sms:2020", sms.getDataString());
        assertEquals("N2", sms.getStringExtra("sms_body"));
        a.findViewById(R.id.b2).performClick();
        assertEquals("sms:2021", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
