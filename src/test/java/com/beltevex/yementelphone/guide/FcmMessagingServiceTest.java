/*
 * Tests how FcmMessagingService turns pushed data messages into notifications, using a
 * BackendServer and Robolectric's NotificationManager shadow. tapOf delivers one message, waits
 * until a new notification has been posted, and returns the intent that tapping it would start.
 * The tests check that a "place" message opens ActivityAdDetail with the parsed ContentEntity and
 * triggers a refresh of the places, that a "news" message opens DetailContent, and that a message
 * without a type opens MainActivity. They also check that nothing is posted while the notification
 * preference is off, although a new token is still stored, and that two place notifications keep
 * separate intents.
 */
package com.beltevex.yementelphone.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.beltevex.yementelphone.activities.DetailContent;
import com.beltevex.yementelphone.activities.MainActivity;
import com.beltevex.yementelphone.guid.data.AppSettings;
import com.beltevex.yementelphone.guid.fcm.FcmMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorbera.yementelphone.models.ContentEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.BackendTestSupport;
import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class FcmMessagingServiceTest {

    /**
     * This is a single place as JSON with content_id 201. The only "201" in the string is the id,
     * so the last test can replace it with 202 and change nothing else.
     */
    private static final String PLACE = "{\"content_id\":201,\"content_title\":\"مطعم الشيباني\",\"content_image\":\"shaibani.jpg\","
            + "\"content_address\":\"كريتر\",\"content_phone\":\"02255555\",\"content_url\":\"-\",\"content_description\":\"x\"}";

    private BackendServer server;
    private FcmMessagingService service;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        server = BackendTestSupport.startServer();
        service = Robolectric.setupService(FcmMessagingService.class);
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        BackendTestSupport.stopServer(server);
    }

    /**
     * Snapshots the posted notifications, delivers the message, and polls until the list has
     * grown. It then removes the earlier notifications from a copy of the list and returns the
     * saved intent from the contentIntent of the first one that is left. If a message posts more
     * than one notification, only the first is returned.
     */
    private Intent tapOf(RemoteMessage message) {
        List<Notification> before = shadowOf(notifications).getAllNotifications();
        service.onMessageReceived(message);
        BackendTestSupport.await(() -> shadowOf(notifications).getAllNotifications().size() > before.size());
        // The list is copied so removeAll runs on a list the test owns, not on the list the shadow
        // returned.
        List<Notification> now = new ArrayList<>(shadowOf(notifications).getAllNotifications());
        now.removeAll(before);
        return shadowOf(now.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void aPushedPlaceOpensItsDetailAndRefreshesThePlaces() {
        Intent tap = tapOf(new RemoteMessage.Builder("guide").addData("title", "مكان جديد").addData("content", "مطعم")
                .addData("type", "place").addData("place", PLACE).build());
        assertEquals(ActivityAdDetail.class.getName(), tap.getComponent().getClassName());
        // The place travels as a Serializable extra under key.EXTRA_CONTCAT, so the address comes
        // back exactly as it appeared in the pushed JSON.
        ContentEntity place = (ContentEntity) tap.getSerializableExtra("key.EXTRA_CONTCAT");
        assertEquals(201, place.content_id);
        assertEquals("كريتر", place.content_address);

        AppSettings settings = new AppSettings(service);
        // The flag reads as true when it is absent. The test waits until the service has cleared
        // it, and only then counts the places stored for city "1" in the local database.
        BackendTestSupport.await(() -> !settings.dataPrefs.getBoolean("com.beltevex.yementelphone.guid.data.REFRESH_PLACES", true));
        assertEquals(3, new DatabaseHelper(service).getPlacesByCity("1").size());
    }

    @Test
    public void newsOpensTheArticleAndOtherMessagesTheApp() {
        Intent news = tapOf(new RemoteMessage.Builder("guide").addData("title", "خبر").addData("type", "news")
                .addData("news", PLACE).build());
        assertEquals(DetailContent.class.getName(), news.getComponent().getClassName());
        // This message has no type and no payload, only a title and content; that is enough to
        // produce a notification that opens MainActivity.
        Intent plain = tapOf(new RemoteMessage.Builder("guide").addData("title", "مرحبا").addData("content", "نص").build());
        assertEquals(MainActivity.class.getName(), plain.getComponent().getClassName());
    }

    @Test
    public void nothingIsShownWhenNotificationsAreOff() throws Exception {
        AppSettings settings = new AppSettings(service);
        // The notification switch is the user preference named by pref_key_notif, and setting it
        // to false must suppress the notification for the message below.
        settings.userPrefs.edit().putBoolean(service.getString(com.lorbera.yementelphone.R.string.pref_key_notif), false).apply();
        service.onMessageReceived(new RemoteMessage.Builder("guide").addData("title", "x").build());
        // The pause gives a notification that must not appear time to be posted; only after it
        // does the count of 0 show that none was posted.
        Thread.sleep(200);
        BackendTestSupport.await(() -> true);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        // The token is written to dataPrefs even while notifications are off. Storing it must not
        // turn the user's switch back on, which the next line checks.
        service.onNewToken("token-1");
        assertEquals("token-1", settings.dataPrefs.getString("com.beltevex.yementelphone.guid.data.FCM_PREF_KEY", null));
        assertFalse(settings.userPrefs.getBoolean(service.getString(com.lorbera.yementelphone.R.string.pref_key_notif), true));
    }

    @Test
    public void twoPushedPlacesKeepTheirOwnIds() {
        List<Notification> before = new ArrayList<>(shadowOf(notifications).getAllNotifications());
        tapOf(new RemoteMessage.Builder("guide").addData("title", "مكان جديد").addData("type", "place")
                .addData("place", PLACE).build());
        List<Notification> first = new ArrayList<>(shadowOf(notifications).getAllNotifications());
        first.removeAll(before);
        // The second place differs from the first only in its id, 202 instead of 201.
        Intent second = tapOf(new RemoteMessage.Builder("guide").addData("title", "مكان آخر").addData("type", "place")
                .addData("place", PLACE.replace("201", "202")).build());

        assertEquals(202, ((ContentEntity) second.getSerializableExtra("key.EXTRA_CONTCAT")).content_id);
        // The first notification is read again after the second one has been posted; its intent
        // must still carry 201, not 202.
        Intent firstTap = shadowOf(first.get(0).contentIntent).getSavedIntent();
        assertEquals(201, ((ContentEntity) firstTap.getSerializableExtra("key.EXTRA_CONTCAT")).content_id);
    }
}
