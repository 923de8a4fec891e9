/*
 * Drives the entertainment flow end to end against a local backend. The entry screen's cards start
 * a media list for one media type, the list loads its channels from the backend, and a channel row
 * starts the live player with the stream URL. The player screen prepares a media player for that
 * URL, attaches it to its player view and releases it on destroy. Failure paths check that a
 * failed list request shows an error panel, and that an unplayable stream shows an offline panel
 * which the play button dismisses while retrying.
 */
package com.pelvavo.khadamatal.activities.ActShow.Entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.utils.AppController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.BackendTestSupport;

@RunWith(RobolectricTestRunner.class)
public class EntertainmentTest {

    private AppController app;
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        server = BackendTestSupport.startServer();
    }

    @After
    public void stopBackend() {
        BackendTestSupport.stopServer(server);
    }

    /**
     * Loops until the condition holds and fails with "timed out" after 20 seconds of wall time,
     * which is 20,000,000,000 ns on the nanoTime clock.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            // the clock moves on too, for the delayed messages of the player's thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives threads outside the main looper time to make progress
                // between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // waitFor declares no checked exceptions, so an interrupt is rethrown as an
                // AssertionError and fails the test.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Measures and lays out the list at 480 by 1600 so that the adapter binds rows into child
     * views that getChildAt can reach.
     */
    public static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Follows the user's path. The card click only records the started intent, so that intent is
     * used to build the list screen, and the helper then waits until the list's items have arrived
     * from the backend.
     */
    private MediaListActivity openList(int card) {
        EntertainmentActivity entry = Robolectric.buildActivity(EntertainmentActivity.class).setup().get();
        entry.findViewById(card).performClick();
        Intent intent = shadowOf(entry).getNextStartedActivity();
        MediaListActivity list = Robolectric.buildActivity(MediaListActivity.class, intent).setup().get();
        waitFor(() -> !list.items.isEmpty());
        return list;
    }

    /**
     * Reads channel_title from the child at the given position, so the list must go through
     * laidOut first.
     */
    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.channel_title)).getText().toString();
    }

    @Test
    public void tvChannelOpensThePlayerPreparedWithItsStream() {
        MediaListActivity list = openList(R.id.ent_card_tv);
        assertEquals(list.getString(R.string.tv_channels_title), ((MaterialToolbar) list.findViewById(R.id.include_toolbar)).getTitle());
        RecyclerView rows = laidOut(list, R.id.media_recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("قناة عدن", rowTitle(rows, 1));
        // Once items are loaded, the swipe-refresh container is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.media_swipe_refresh).getVisibility());

        rows.getChildAt(0).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        // The channel's stream URL travels to the player in the content_url extra.
        assertEquals("https://live.example/yemen-tv/live.ts", play.getStringExtra("content_url"));
        ActivityController<LivePlayerActivity> controller = Robolectric.buildActivity(LivePlayerActivity.class, play).setup();
        LivePlayerActivity player = controller.get();
        assertEquals("https://live.example/yemen-tv/live.ts",
                player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.player.getPlayWhenReady());
        assertSame(player.player, ((PlayerView) player.findViewById(R.id.live_player_view)).getPlayer());
        assertEquals(View.GONE, player.findViewById(R.id.include_toolbar).getVisibility());

        // Running the rest of the lifecycle releases the player and clears its field, so a player
        // left alive would show up as non-null.
        controller.pause().stop().destroy();
        assertNull(player.player);
    }

    @Test
    public void radioCardListsTheRadioChannels() {
        MediaListActivity list = openList(R.id.ent_card_radio);
        // The radio card starts the list with media type "32".
        assertEquals("32", list.mediaType);
        RecyclerView rows = laidOut(list, R.id.media_recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("إذاعة صنعاء", rowTitle(rows, 0));
    }

    @Test
    public void listShowsTheErrorRowWhenTheBackendFails() {
        // Stopping the server before the list is built makes its first request fail.
        server.stop();
        // The list is built directly with media type "31" rather than through the entry screen,
        // since only the failure display is checked.
        MediaListActivity list = Robolectric.buildActivity(MediaListActivity.class,
                new Intent().putExtra("media_type", "31")).setup().get();
        View error = list.findViewById(R.id.include_no_connection);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.media_error_title), ((TextView) error.findViewById(R.id.message)).getText().toString());
        // On error, both the list container and the progress view are hidden, leaving only the
        // error panel.
        assertEquals(View.GONE, list.findViewById(R.id.media_swipe_refresh).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.include_progress).getVisibility());
    }

    @Test
    public void aFailingStreamShowsTheOfflinePanelAndPlayRetries() {
        Intent play = new Intent().putExtra("content_title", "إذاعة صنعاء").putExtra("content_type_id", "32")
                .putExtra("content_url", server.baseUrl() + "streams/offline.mp3");
        ActivityController<LivePlayerActivity> controller = Robolectric.buildActivity(LivePlayerActivity.class, play).setup();
        LivePlayerActivity player = controller.get();
        View offline = player.findViewById(R.id.live_offline_panel);
        // Content type "32" shows the audio panel.
        assertEquals(View.VISIBLE, player.findViewById(R.id.live_audio_panel).getVisibility());
        waitFor(() -> offline.getVisibility() == View.VISIBLE);
        // After the failure, the player is back in the idle state.
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());

        // Play hides the offline panel and prepares again, so the state moves to buffering at
        // once.
        player.findViewById(R.id.live_play_button).performClick();
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(Player.STATE_BUFFERING, player.player.getPlaybackState());
        // Destroying the activity releases the player so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
