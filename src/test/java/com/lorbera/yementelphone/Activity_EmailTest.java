/*
 * Tests how Activity_Email builds its WhatsApp message from three fields, and that it refuses to
 * send when a field is empty.
 */
package com.lorbera.yementelphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Activity_EmailTest {

    @Test
    public void composesTheMessageLineByLine() {
        Activity_Email a = Robolectric.setupActivity(Activity_Email.class);
        ((EditText) a.findViewById(R.id.e1)).setText("777123456");
        ((EditText) a.findViewById(R.id.e2)).setText("سالم");
        ((EditText) a.findViewById(R.id.e3)).setText("اقتراح");
        a.sendadd(null);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        Uri uri = sent.getData();
        assertEquals("967700000001", uri.getQueryParameter("phone"));
        // The message joins the name, the phone and the message body, each with its own label, one
        // per line in that order; the phone query parameter is a fixed number that the user does
        // not enter.
        assertEquals("الاسم:سالم\nرقم الهاتف:777123456\nالرسالة - خدماتل -:اقتراح", uri.getQueryParameter("text"));
    }

    @Test
    public void refusesAnEmptyField() {
        Activity_Email a = Robolectric.setupActivity(Activity_Email.class);
        ((EditText) a.findViewById(R.id.e1)).setText("777123456");
        ((EditText) a.findViewById(R.id.e3)).setText("اقتراح");
        a.sendadd(null);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("املاء مل الحقول !!", ShadowToast.getTextOfLatestToast());
    }
}
