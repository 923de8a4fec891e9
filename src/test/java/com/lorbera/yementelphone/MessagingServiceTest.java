/*
 * Checks that the messaging service accepts a new token and turns an incoming notification message
 * into a posted notification with the same title and body. The app's only listed process is marked
 * cached first, so the message is handled as arriving while the app is in the background.
 */
package com.lorbera.yementelphone;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.util.Collections;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void handlesANotificationMessageAndAToken() {
        // the app is in the background, so the message becomes a notification
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), null);
        // IMPORTANCE_CACHED on the sole process in the list is what makes the app count as not in
        // the foreground when the message is handled.
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onNewToken("token-1");
        // The extras follow the messaging library's intent format. "gcm.n.e" set to "1" marks a
        // notification message, and gcm.n.title and gcm.n.body become the title and text checked
        // below.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "عرض جديد")
                .putExtra("gcm.n.body", "باقة جديدة");
        // handleIntent is the entry point the base service runs for each received intent, so
        // calling it directly follows the same path as a delivered message.
        service.handleIntent(message);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first posted notification. If the message produced none, the list is
        // empty and this line throws.
        Notification n = Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertEquals("عرض جديد", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("باقة جديدة", n.extras.getString(Notification.EXTRA_TEXT));
    }
}
