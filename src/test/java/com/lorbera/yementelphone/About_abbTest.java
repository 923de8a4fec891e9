/*
 * Calls each contact handler of About_abb and checks the link or dial intent it starts; Help2 must
 * open Activity_Email.
 */
package com.lorbera.yementelphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class About_abbTest {

    @Test
    public void eachContactButtonOpensItsLink() {
        // The handlers are called with a null View, as they would be from a click in the layout;
        // they must not use their argument.
        About_abb a = Robolectric.setupActivity(About_abb.class);
        a.telg(null);
        assertEquals("tg://resolve?domain=example_channel", shadowOf(a).getNextStartedActivity().getDataString());
        a.facbooka(null);
        assertEquals("https://social.example/page", shadowOf(a).getNextStartedActivity().getDataString());
        a.sendadd(null);
        assertEquals("http://api.whatsapp.com/send?phone=967700000002&text=",
                shadowOf(a).getNextStartedActivity().getDataString());
        // This is the only handler that finishes the screen. That is why Help2 is tested on a
        // second instance, b.
        a.calphone(null);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:700000001", dial.getDataString());
        assertTrue(a.isFinishing());

        About_abb b = Robolectric.setupActivity(About_abb.class);
        b.Help2(null);
        assertEquals(Activity_Email.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
