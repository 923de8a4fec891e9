/*
 * Feeds hand-built data messages into MyFirebaseMessageService and reads the result from
 * Robolectric's shadow NotificationManager. The case with both a content_id and a unique_id must
 * post a notification whose id is the content_id and whose tap intent opens HomeBottom with the
 * data copied as typed extras. The other two cases each drop one of those ids and expect no
 * notification at all. Each test builds its own service with setupService, so the tests share no
 * service state.
 */
package com.lorbera.yementelphone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessageServiceTest {

    /**
     * Shared payload with unique_id, title, message and link but no content_id; callers add
     * content_id when the case needs it. All values are strings, because data messages only carry
     * strings.
     */
    private static RemoteMessage.Builder message() {
        return new RemoteMessage.Builder("1234567890@fcm.googleapis.com")
                .addData("unique_id", "7").addData("title", "باقة جديدة").addData("message", "تفاصيل الباقة")
                .addData("link", "http://127.0.0.1/offer");
    }

    @Test
    public void aContentMessageBecomesANotificationThatOpensHome() {
        MyFirebaseMessageService service = Robolectric.setupService(MyFirebaseMessageService.class);
        // content_id 1001 is expected back both as the notification id and as a long extra on the
        // tap intent.
        service.onMessageReceived(message().addData("content_id", "1001").build());

        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Looks the notification up by id 1001, the content_id, so a change in how the id is
        // chosen fails here.
        Notification notification = shadowOf(nm).getNotification(1001);
        assertNotNull(notification);
        assertEquals("باقة جديدة", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("تفاصيل الباقة", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeBottom.class.getName(), intent.getComponent().getClassName());
        // The service turns the string data values into long extras: 1001 from content_id and 7
        // from unique_id. If either were left a string, getLongExtra would return its default of 0
        // and the check would fail.
        assertEquals(1001L, intent.getLongExtra("content_id", 0L));
        assertEquals(7L, intent.getLongExtra("unique_id", 0L));
        assertEquals("باقة جديدة", intent.getStringExtra("title"));
        assertEquals("http://127.0.0.1/offer", intent.getStringExtra("link"));
    }

    @Test
    public void aMessageWithoutContentIdShowsNothing() {
        MyFirebaseMessageService service = Robolectric.setupService(MyFirebaseMessageService.class);
        service.onMessageReceived(message().build());
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void aContentMessageWithoutUniqueIdShowsNothing() {
        MyFirebaseMessageService service = Robolectric.setupService(MyFirebaseMessageService.class);
        // Built without message() so that unique_id is absent while content_id is present.
        service.onMessageReceived(new RemoteMessage.Builder("1234567890@fcm.googleapis.com")
                .addData("title", "باقة جديدة").addData("message", "تفاصيل الباقة").addData("content_id", "1001").build());
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }
}
