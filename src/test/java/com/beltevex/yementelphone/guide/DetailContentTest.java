/*
 * Tests DetailContent opened on place() with key.EXTRA_NOTIF_FLAG set, against the local backend.
 * It shows the title, reports one view so that the backend's record 101 reads 6, and opens the
 * image viewer with all three images.
 */
package com.beltevex.yementelphone.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.beltevex.yementelphone.activities.DetailContent;
import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.BackendTestSupport;
import backend.CoreEndpoints;

@RunWith(RobolectricTestRunner.class)
public class DetailContentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendTestSupport.startServer();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stopServer(server);
    }

    private JSONObject stored() {
        // Finds the backend's guide_places row whose content_id is 101; optJSONObject(0) gives
        // null if no row matches.
        return CoreEndpoints.where(server.data.array("guide_places"), "content_id", "101").optJSONObject(0);
    }

    @Test
    public void showsTheItemAndCountsOneView() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailContent.class)
                .putExtra("key.EXTRA_CONTCAT", ActivityAdDetailTest.place()).putExtra("key.EXTRA_NOTIF_FLAG", true);
        DetailContent activity = Robolectric.buildActivity(DetailContent.class, intent).setup().get();
        assertEquals("فندق سبأ", ((TextView) activity.findViewById(R.id.tv_one_content_title)).getText().toString());
        BackendTestSupport.await(() -> "6".equals(stored().optString("content_viewed")));
        // After 6 is reached, waits and idles the looper once more so that a second view report
        // would have time to land, then checks that the count stayed at 6.
        Thread.sleep(300);
        BackendTestSupport.await(() -> true);
        assertEquals("6", stored().optString("content_viewed"));

        activity.contentImageView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFullScreenImage.class.getName(), viewer.getComponent().getClassName());
        // The three images are the main image plus the two entries of the images array.
        assertEquals(3, viewer.getStringArrayListExtra("key.EXTRA_IMGS").size());
    }
}
