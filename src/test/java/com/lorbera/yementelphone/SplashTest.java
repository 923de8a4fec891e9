/*
 * Runs Splash under Robolectric, with MemoryDatabase and StandInAds reset before and after each
 * test, because Splash writes shared static fields. The first test follows the plain start:
 * database reads on create, the ad type saved to preferences, then HOME_2021 started after the
 * fade delay and the splash finished. The other two tests pass push extras in the start intent. An
 * ad link becomes a notification action, and an update request starts a VIEW intent for the app's
 * store listing.
 */
package com.lorbera.yementelphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.StandInAds;
import com.google.firebase.database.MemoryDatabase;
import com.lorbera.yementelphone.ui.HOME_2021;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older start: the visit counter, the ad settings, the push extras, then HOME_2021. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void seed() {
        MemoryDatabase.reset();
        StandInAds.reset();
    }

    @After
    public void clean() {
        MemoryDatabase.reset();
        StandInAds.reset();
    }

    @Test
    public void countsTheVisitStoresTheAdTypeAndOpensHome() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The counter at posts/visits is stored as a string, and Alldownlodnum is copied into a
        // static field from the database.
        assertEquals("135", MemoryDatabase.read("posts/visits"));
        assertEquals("5000", Splash.Alldownlodnum);
        // The ad type for the social section is saved to preferences, which BaseActivity reads
        // back by key.
        assertEquals("mRewardedAd", BaseActivity.getVlue_Tyup_Ad(splash, "Tyup_Ad_Social_Madia"));

        // the two fades end, then the home screen opens and the splash closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Only the first started intent is read, so HOME_2021 must be the first activity Splash
        // starts.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HOME_2021.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // no ad filled: the shared fields stay empty
        assertEquals(null, Splash.mRewardedAd);
    }

    @Test
    public void adPushPostsItsNotification() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), Splash.class).putExtra("ad", "https://example.org/offer");
        Robolectric.buildActivity(Splash.class, push).setup();
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The ad extra is expected to post exactly one notification during create.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // its VIEW action opens the link, immutable as Android 12+ requires (targetSdkVersion 34)
        android.app.PendingIntent view = shadowOf(nm).getAllNotifications().get(0).actions[0].actionIntent;
        assertEquals("https://example.org/offer", shadowOf(view).getSavedIntent().getDataString());
        assertTrue(shadowOf(view).isImmutable());
    }

    @Test
    public void updatePushOpensTheStoreListing() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), Splash.class).putExtra("update", "1");
        Splash splash = Robolectric.buildActivity(Splash.class, push).setup().get();
        List<String> opened = new ArrayList<>();
        // Every started intent is drained and recorded as action plus data, since the update extra
        // may start more than one screen. The recorded list becomes the failure message.
        for (Intent i = shadowOf(splash).getNextStartedActivity(); i != null; i = shadowOf(splash).getNextStartedActivity()) {
            opened.add(i.getAction() + " " + i.getDataString());
        }
        assertTrue(opened.toString(), opened.contains(Intent.ACTION_VIEW + " market://details?id=" + splash.getPackageName()));
    }
}
