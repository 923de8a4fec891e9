/*
 * Exercises ActivityContentDetail, which is opened by a content_id string extra, with a local
 * BackendServer running for each test. It covers the offline case with nothing stored, which must
 * show the error layout. It also covers a stored item with an image whose view count the backend
 * raises, and the website button, which starts ShowWebViewContentActivity only when the item has a
 * link. Rows reach the local store through AppInitializer, either directly or through
 * ScreensTestData.
 */
package com.pelvavo.khadamatal.activities.ActShow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;
import backend.BackendTestSupport;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;

import data.AppInitializer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityContentDetailTest {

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
    }

    private Intent detail(String id) {
        // The id goes in as a string, the same form HomeBottom passes on.
        return new Intent(app, ActivityContentDetail.class).putExtra("content_id", id);
    }

    @Test
    public void offlineWithoutAStoredCopyShowsTheErrorLayout() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network tells the screen it is offline, and since 3001 is not stored it
        // has nothing to show.
        shadowOf(cm).setActiveNetworkInfo(null);

        ActivityContentDetail screen = Robolectric.buildActivity(ActivityContentDetail.class, detail("3001")).setup().get();

        assertEquals(View.VISIBLE, screen.errorLayout.getVisibility());
        assertEquals(View.GONE, screen.coordinatorLayout.getVisibility());
    }

    @Test
    public void aStoredContentWithAnImageCountsItsViewOnTheBackend() throws Exception {
        ContentEntity stored = new ContentEntity();
        stored.content_id = 3001;
        stored.content_title = "عرض الإنترنت الليلي";
        stored.content_type_id = "16";
        stored.content_category_id = "11";
        // The image is set on purpose, because this case covers an item that has one.
        stored.content_image = "night.png";
        // Starting count 41, which the backend's view counter is expected to raise by one.
        stored.content_viewed = "41";
        stored.updatadata = "2026-12-10 10:00:00";
        ArrayList<ContentEntity> rows = new ArrayList<>();
        rows.add(stored);
        new AppInitializer(app).updateContents(rows);

        ActivityContentDetail screen = Robolectric.buildActivity(ActivityContentDetail.class, detail("3001")).setup().get();
        assertEquals("عرض الإنترنت الليلي", screen.title.getText().toString());

        // the backend's counter had 41 views of 3001: this one makes 42
        long end = System.currentTimeMillis() + 10000;
        // Polls until the label reads 42 or 10000 ms pass; the backend's answer is delivered on
        // the main looper.
        while (!"42".equals(screen.viewcount.getText().toString()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("42", screen.viewcount.getText().toString());
        // The new count goes into the screen's contentdata as well as into its label.
        assertEquals("42", screen.contentdata.content_viewed);
    }

    @Test
    public void openLinkOpensTheContentsLinkAndNothingForNone() {
        ContentEntity none = ScreensTestData.content(3101, "بلا رابط", "16", "YE");
        // A dash means the item has no link, so the click must start nothing.
        none.content_url = "-";
        ContentEntity site = ScreensTestData.content(3102, "موقع الشركة", "25", "YE");
        site.content_url = "http://127.0.0.1/company";
        none.updatadata = site.updatadata = "2026-12-12 08:00:00";
        ScreensTestData.store(app, none, site);

        ActivityContentDetail screen = Robolectric.buildActivity(ActivityContentDetail.class, detail("3101")).setup().get();
        // clickLayout is called directly with the button view, as the layout's click handler would
        // call it.
        screen.clickLayout(screen.findViewById(R.id.btn_open_website));
        assertNull(shadowOf(app).getNextStartedActivity());

        screen = Robolectric.buildActivity(ActivityContentDetail.class, detail("3102")).setup().get();
        screen.clickLayout(screen.findViewById(R.id.btn_open_website));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowWebViewContentActivity.class.getName(), web.getComponent().getClassName());
        // The link reaches the web view screen as the content_url extra.
        assertEquals("http://127.0.0.1/company", web.getStringExtra("content_url"));
    }
}
