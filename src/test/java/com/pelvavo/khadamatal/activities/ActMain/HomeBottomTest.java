/*
 * Drives HomeBottom, the screen that the splash and notifications start, through its routing and
 * UI under Robolectric. Each test seeds the local content store through AppInitializer when it
 * needs stored rows, starts HomeBottom with a crafted intent and drains the main looper. It then
 * inspects the activities HomeBottom started or its own fields. A local BackendServer runs around
 * every test, so content that is not stored can be fetched. Teardown also clears
 * AdsManager.instance and LaunchState.triggersRequested, static state that would otherwise carry
 * into the next test.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import backend.BackendTestSupport;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;
import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;

import ads.AdsManager;
import data.AppInitializer;
import helpers.AppPreferences;
import helpers.LaunchState;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeBottomTest {

    private AppController app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = (AppController) RuntimeEnvironment.getApplication();
        server = BackendTestSupport.startServer();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stopServer(server);
        // Both fields are static, so without this reset one test's ad manager or launch flag would
        // leak into the next test.
        AdsManager.instance = null;
        LaunchState.triggersRequested = false;
    }

    /**
     * Builds a row for the store. As the tests below show, type 30 rows open the ad screen, type
     * 16 rows open the content screen, and e1 holds the number that the ad's call button dials.
     */
    private static ContentEntity content(long id, String title, String type, String phone) {
        ContentEntity c = new ContentEntity();
        c.content_id = id;
        c.content_title = title;
        c.content_type_id = type;
        c.content_category_id = "11";
        c.content_viewed = "5";
        c.content_description = "<p>" + title + "</p>";
        c.e1 = phone;
        c.updatadata = "2026-12-10 10:00:00";
        return c;
    }

    /**
     * Writes the rows into the local store through AppInitializer.updateContents, so HomeBottom
     * can find them without the backend.
     */
    private void store(ContentEntity... rows) {
        ArrayList<ContentEntity> list = new ArrayList<>();
        for (ContentEntity row : rows) list.add(row);
        new AppInitializer(app).updateContents(list);
    }

    /** HomeBottom as the splash or a notification starts it; returns the app screen it opened. */
    private Intent startHome(Intent intent) {
        // setClass makes the intent explicit for HomeBottom and keeps the caller's action, data
        // and extras.
        intent.setClass(app, HomeBottom.class);
        Robolectric.buildActivity(HomeBottom.class, intent).setup();
        // Idling the main looper runs work that HomeBottom posted during setup, so a deferred
        // start still shows up in the loop below.
        shadowOf(Looper.getMainLooper()).idle();
        Intent screen = null;
        // besides the screen, HomeBottom asks for the notification permission
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Only intents with a component count, and the last such intent is kept as the opened
            // screen. The permission request has no component, so it is skipped.
            if (next.getComponent() != null) screen = next;
        }
        assertNotNull(screen);
        return screen;
    }

    /** Lets the main looper deliver the backend's answers until the view shows text (at most 10 s). */
    private static String awaitText(TextView view) throws InterruptedException {
        // The loop stops as soon as the view has any text or after 10000 ms. It then returns
        // whatever is there, possibly empty, so a timeout shows up as a mismatch in the caller's
        // assertEquals.
        long end = System.currentTimeMillis() + 10000;
        while (view.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping gives the background threads that talk to the backend time to work; their
            // results are posted back to the main looper.
            Thread.sleep(10);
        }
        return view.getText().toString();
    }

    @Test
    public void notificationOfStoredContentOpensItsDetail() throws Exception {
        // Storing two rows makes sure HomeBottom picks the one named by the id and not simply the
        // first.
        store(content(4001, "باقة الطلاب", "16", "0"), content(4002, "باقة الموظفين", "16", "0"));

        // The content_id arrives as a long extra, the same form the messaging service test expects
        // on its tap intent.
        Intent next = startHome(new Intent().putExtra("content_id", 4002L));

        assertEquals(ActivityContentDetail.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the id as a string extra, so HomeBottom passes 4002L on as
        // "4002".
        assertEquals("4002", next.getStringExtra("content_id"));
        ActivityContentDetail detail = Robolectric.buildActivity(ActivityContentDetail.class, next).setup().get();
        assertEquals("باقة الموظفين", detail.title.getText().toString());
        // A visible coordinator layout means the detail screen found its content; when it finds
        // nothing, the error layout shows instead.
        assertEquals(View.VISIBLE, detail.coordinatorLayout.getVisibility());
    }

    @Test
    public void notificationOfUnknownContentFetchesItFromTheBackend() throws Exception {
        // Nothing is stored for 3001, yet the route still goes to the content detail, and that
        // screen must get the title from the local backend.
        Intent next = startHome(new Intent().putExtra("content_id", 3001L));

        assertEquals(ActivityContentDetail.class.getName(), next.getComponent().getClassName());
        ActivityContentDetail detail = Robolectric.buildActivity(ActivityContentDetail.class, next).setup().get();
        // awaitText waits for the asynchronous fetch to put the backend's title for 3001 into the
        // view.
        assertEquals("عرض الإنترنت الليلي", awaitText(detail.title));
        assertEquals("اشترك", detail.btn1.getText().toString());
    }

    @Test
    public void advertOfType30OpensTheContactCardWithItsCallButton() {
        // A type 30 row with a phone number sits next to a type 16 row, so the type of the named
        // id decides which screen opens.
        store(content(5001, "مكتب الشحن", "30", "777000111"), content(5002, "باقة الطلاب", "16", "0"));

        Intent next = startHome(new Intent().putExtra("content_id", 5001L));

        assertEquals(ActivityAdDetail.class.getName(), next.getComponent().getClassName());
        ActivityAdDetail ad = Robolectric.buildActivity(ActivityAdDetail.class, next).setup().get();
        assertEquals(View.VISIBLE, ad.primaryButton.getVisibility());
        assertEquals(app.getString(R.string.lab_call), ad.primaryButton.getText().toString());
        // Clicking the call button starts an activity whose data is a tel: URI built from e1.
        ad.primaryButton.performClick();
        assertEquals("tel:777000111", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        store(content(5001, "مكتب الشحن", "30", "777000111"));

        // A view intent carrying a share link: its path picks the content screen or the ad screen,
        // and its id query parameter becomes the content_id extra.
        Intent content = startHome(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/share/content?id=1002")));
        assertEquals(ActivityContentDetail.class.getName(), content.getComponent().getClassName());
        assertEquals("1002", content.getStringExtra("content_id"));

        // Both launches run in one test. Each startHome drains every started intent, so the second
        // reading only sees what the ad launch started.
        Intent ad = startHome(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/share/ad?id=5001")));
        assertEquals(ActivityAdDetail.class.getName(), ad.getComponent().getClassName());
        assertEquals("5001", ad.getStringExtra("content_id"));
    }

    @Test
    public void favouritesActionOpensTheFavouritesTab() {
        // The custom action alone, with no extras, must select the favourites tab.
        Intent intent = new Intent("com.pelvavo.khadamatal.OPEN_FAVORITES").setClass(app, HomeBottom.class);
        HomeBottom home = Robolectric.buildActivity(HomeBottom.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // bottomNavigation is static on HomeBottom, so it is read from the class, while
        // navController belongs to the instance; both must agree on menu_favorite.
        assertEquals(R.id.menu_favorite, HomeBottom.bottomNavigation.getSelectedItemId());
        assertEquals(R.id.menu_favorite, home.navController.getCurrentDestination().getId());
    }

    @Test
    public void backOnHomeOpensTheSheetAndBackAgainClosesIt() {
        HomeBottom home = Robolectric.buildActivity(HomeBottom.class, new Intent(app, HomeBottom.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // On the home destination, the first back press opens the panel instead of leaving. The
        // second press closes it, and the activity does not finish.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.sheetExpanded);
        assertEquals(View.VISIBLE, home.panelView.getVisibility());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(home.sheetExpanded);
        assertEquals(View.GONE, home.panelView.getVisibility());
        assertFalse(home.isFinishing());
    }

    @Test
    public void privacyDialogShowsUntilAccepted() {
        Robolectric.buildActivity(HomeBottom.class, new Intent(app, HomeBottom.class)).setup();
        // The store starts fresh with no ShowPrivacy16 value, so the privacy dialog shows during
        // setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Clicking btnRate accepts the dialog: it dismisses it and stores ShowPrivacy16 as false.
        dialog.findViewById(R.id.btnRate).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(new AppPreferences(app).preferences.getBoolean("ShowPrivacy16", true));
        // Clears Robolectric's record of the latest dialog, so a null below means the second
        // launch showed no dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(HomeBottom.class, new Intent(app, HomeBottom.class)).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void interstitialGateCountsClicksAndGoesOnWhenNoAdIsReady() {
        // Turns the interstitial on with a threshold of 3 clicks. commit writes synchronously, so
        // HomeBottom reads these values during setup.
        new AppPreferences(app).preferences.edit().putBoolean("admob_setting_interstitial_status", true)
                .putInt("admob_setting_interstitial_clicks", 3).commit();
        HomeBottom home = Robolectric.buildActivity(HomeBottom.class, new Intent(app, HomeBottom.class)).setup().get();
        int[] ran = {0};

        // Counter trace: interstitial_counter reads 2 after this call and 3 after the next, one
        // step per call.
        HomeBottom.showInterstitialThen(home, () -> ran[0]++);
        assertEquals(2, new AppPreferences(app).preferences.getInt("interstitial_counter", 0));
        // the threshold is reached, but the stand-in has no ad: the count waits there for the next one
        HomeBottom.showInterstitialThen(home, () -> ran[0]++);
        assertEquals(3, new AppPreferences(app).preferences.getInt("interstitial_counter", 0));
        // ran is 2 because, with no ad ready, both calls run the follow-up right away instead of
        // waiting for an ad.
        assertEquals(2, ran[0]);
    }

    @Test
    public void aNotificationOpensItsScreenOnlyOnceWhenHomeIsRecreated() {
        store(content(4001, "باقة الطلاب", "16", "0"));
        Intent intent = new Intent(app, HomeBottom.class).putExtra("content_id", 4001L);
        // recreate destroys HomeBottom and rebuilds it with the same intent, so without a guard
        // the content_id would be routed twice.
        Robolectric.buildActivity(HomeBottom.class, intent).setup().recreate();
        shadowOf(Looper.getMainLooper()).idle();

        int opened = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && ActivityContentDetail.class.getName().equals(next.getComponent().getClassName())) opened++;
        }
        // Exactly one ActivityContentDetail start must occur across both instances.
        assertEquals(1, opened);
    }
}
