/*
 * Tests the subscription check in Active_App against MemoryDatabase, which is cleared before and
 * after each test. A device with no record is refused with one message. Once Activity_Email2 has
 * registered the device, a wrong code is refused with a different message. In both cases getTe1
 * stays "0" and the screen reports that it is not active.
 */
package com.lorbera.yementelphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.MemoryDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Active_AppTest {

    @Before
    @After
    public void resetDatabase() {
        MemoryDatabase.reset();
    }

    @Test
    public void anUnregisteredDeviceIsRefused() {
        Active_App a = Robolectric.setupActivity(Active_App.class);
        ((EditText) a.findViewById(R.id.editText9)).setText("123456");
        a.runact(null);
        // The database answer is handled on the main looper, so the looper has to run before the
        // toast and the stored state can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("خطا في رمز الاشتراك", ShadowToast.getTextOfLatestToast());
        assertEquals("0", new DBActivApp(a).getTe1());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aPurchaseRequestRegistersTheDeviceButAWrongCodeStaysRefused() {
        Active_App a = Robolectric.setupActivity(Active_App.class);
        a.sendadd(null);
        Intent request = shadowOf(a).getNextStartedActivity();
        // Active_App marks the request it starts with ida = 1.
        assertEquals(1, request.getIntExtra("ida", 0));
        Activity_Email2 e = Robolectric.buildActivity(Activity_Email2.class, request).setup().get();
        ((EditText) e.findViewById(R.id.e1)).setText("777000111");
        ((EditText) e.findViewById(R.id.e2)).setText("علي");
        e.sendadd(null);

        // The record is stored under the device id that Activity_Email2 computes, and that id is
        // also stored as keyuser.
        String device = Activity_Email2.id(e);
        Map<?, ?> user = (Map<?, ?>) MemoryDatabase.read("ID_PHONE_USERS_yementelphone/" + device);
        assertEquals("علي", user.get("name"));
        assertEquals("777000111", user.get("phone"));
        assertEquals(device, user.get("keyuser"));
        assertTrue(e.isFinishing());
        Uri whatsapp = shadowOf(e).getNextStartedActivity().getData();
        // The WhatsApp text ends with the name line and then the phone line, separated by a
        // newline.
        assertTrue(whatsapp.getQueryParameter("text").endsWith("الاسم:علي\nرقم الهاتف:777000111"));

        ((EditText) a.findViewById(R.id.editText9)).setText("123456");
        a.runact(null);
        shadowOf(Looper.getMainLooper()).idle();
        // This is a different toast from the one in the first test, so the registered device got
        // past the lookup and was refused only for its code.
        assertEquals("الرمز غير صحيح", ShadowToast.getTextOfLatestToast());
        assertEquals("0", new DBActivApp(a).getTe1());
        assertEquals(a.getString(R.string.activation_not_active),
                ((TextView) a.findViewById(R.id.tx7)).getText().toString());
    }
}
