/*
 * Tests the EditConcts screen for the user "ali" against a BackendServer that is started fresh for
 * each test and stopped afterwards. showAd builds the screen, lets the main looper run so a
 * rewarded ad can load, and then presses the show-ad button. Each test then ends that ad through
 * StandInAds and reads ali's coin count from the server's guide_users array. A reward must raise
 * the count to 15, and a close without a reward must leave it at 10.
 */
package com.beltevex.yementelphone.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.beltevex.yementelphone.activities.EditConcts;
import com.google.android.gms.ads.StandInAds;
import com.lorbera.yementelphone.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;
import backend.BackendTestSupport;
import backend.CoreEndpoints;

@RunWith(RobolectricTestRunner.class)
public class EditConctsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendTestSupport.startServer();
        // This is set before any screen is built, so it is in place when showAd's screen requests
        // its ad; tearDown resets it so other test classes do not inherit it.
        StandInAds.setFill(true);
    }

    @After
    public void tearDown() {
        StandInAds.reset();
        BackendTestSupport.stopServer(server);
    }

    private int coins() {
        // Takes the first guide_users record whose name is "ali"; optInt returns 0 if that record
        // has no coins field.
        return CoreEndpoints.where(server.data.array("guide_users"), "name", "ali").optJSONObject(0).optInt("coins");
    }

    private EditConcts showAd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditConcts.class).putExtra("name", "ali");
        EditConcts activity = Robolectric.buildActivity(EditConcts.class, intent).setup().get();
        // The ad is loaded through the main looper, which Robolectric holds still; without these
        // two simulated seconds rewardedAd would still be null at the assertion below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(activity.rewardedAd);
        activity.findViewById(R.id.btnshowad).performClick();
        return activity;
    }

    @Test
    public void anEarnedRewardCreditsTheUsersCoins() {
        showAd();
        StandInAds.finishShownAd(true);
        // The credit reaches the server asynchronously, so the test polls for 15 instead of
        // reading the count once.
        BackendTestSupport.await(() -> coins() == 15);
    }

    @Test
    public void aClosedAdWithoutRewardSendsNothing() throws Exception {
        showAd();
        StandInAds.finishShownAd(false);
        // The pause gives time for a request that must not be sent; only after it does the
        // unchanged count of 10 prove that nothing was sent.
        Thread.sleep(300);
        BackendTestSupport.await(() -> true);
        assertEquals(10, coins());
    }
}
