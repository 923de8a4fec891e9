/*
 * Tests ListGuide, which lists the places of one category in a city, against a BackendServer. A
 * first load from the server also lets a later load succeed with the server stopped. A category
 * that has no places on the server shows the not-found layout. With both networks reported as down
 * and nothing loaded, the screen shows a retry snackbar, and pressing it loads again.
 */
package com.beltevex.yementelphone.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.beltevex.yementelphone.activities.ListGuide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.BackendServer;
import backend.BackendTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ListGuideTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendTestSupport.startServer();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stopServer(server);
    }

    /**
     * The title is built from name_city and name_cat, as "صنعاء - الفنادق" in the first test.
     */
    private static ListGuide open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListGuide.class)
                .putExtra("id", id).putExtra("name_city", "صنعاء").putExtra("name_cat", "الفنادق");
        return Robolectric.buildActivity(ListGuide.class, intent).setup().get();
    }

    @Test
    public void listsTheCategoryFromTheServerThenFromTheCache() {
        ListGuide online = open("10");
        BackendTestSupport.await(() -> online.contentAdapter.getItemCount() == 2);
        assertEquals("صنعاء - الفنادق", online.getSupportActionBar().getTitle().toString());
        assertEquals("فندق سبأ", online.contentAdapter.items.get(0).content_title);

        // After the server is stopped, the second screen must still show the same two places, with
        // 102 second. The first load must therefore have kept them somewhere the second screen can
        // read.
        server.stop();
        ListGuide offline = open("10");
        BackendTestSupport.await(() -> offline.contentAdapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, offline.contentView.getVisibility());
        assertEquals(102, offline.contentAdapter.items.get(1).content_id);
    }

    @Test
    public void anEmptyCategoryWithAServerShowsNotFound() {
        // Category 99 has no places on the server, so the request succeeds with an empty result.
        ListGuide activity = open("99");
        BackendTestSupport.await(() -> activity.notFoundLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.contentAdapter.getItemCount());
    }

    @Test
    public void offlineWithoutCacheOffersARetryThatLoadsAgain() throws Exception {
        server.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // WiFi and mobile are both reported as disconnected, so the screen sees no network, not
        // just a server that fails to answer.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        ListGuide activity = open("10");
        BackendTestSupport.await(() -> activity.retrySnackbar != null);
        assertEquals(View.VISIBLE, activity.notFoundLayout.getVisibility());

        // A new server is started before the retry so the reload can succeed; reassigning the
        // field makes tearDown stop this server and not the one stopped above.
        server = BackendTestSupport.startServer();
        activity.retrySnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        BackendTestSupport.await(() -> activity.contentAdapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.contentView.getVisibility());
    }
}
