/*
 * Tests ActivityMaps against the local backend, which is started before each test and stopped
 * after it. The city test first fills the stored places by running PlacesRefresher on its own
 * thread, then opens the map for city id 1. The single-place test reaches the map through
 * ActivityAdDetail's map button, and the last test covers the my-location button when GPS is off.
 * Each check that needs the map waits on the main looper until googleMap is set.
 */
package com.beltevex.yementelphone.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.beltevex.yementelphone.guid.activity.ActivityMaps;
import com.beltevex.yementelphone.guid.data.PlacesRefresher;
import com.google.android.gms.maps.model.Marker;
import com.lorbera.yementelphone.models.ContentEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import backend.BackendTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ActivityMapsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Points ApiConfig at a fresh backend on a free port for each test.
        server = BackendTestSupport.startServer();
    }

    @After
    public void tearDown() {
        BackendTestSupport.stopServer(server);
    }

    @Test
    public void aCityShowsAMarkerAndACardPerStoredPlace() throws Exception {
        Thread refresh = new Thread(new PlacesRefresher(RuntimeEnvironment.getApplication()));
        // The refresher runs off the main thread; the loop keeps idling the main looper until the
        // thread ends, so anything it posts there also runs.
        refresh.start();
        while (refresh.isAlive()) BackendTestSupport.await(() -> !refresh.isAlive());

        // The "id" extra is the city id, passed as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMaps.class).putExtra("id", "1");
        ActivityMaps activity = Robolectric.buildActivity(ActivityMaps.class, intent).setup().get();
        BackendTestSupport.await(() -> activity.googleMap != null);
        List<Marker> markers = activity.googleMap.getMarkers();
        // City 1 has three stored places, each with one marker and one pager card.
        assertEquals(3, markers.size());
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals("فندق موفمبيك", markers.get(2).getTitle());

        // A marker click moves the pager to the card with the same index, so markers and cards
        // share one order.
        activity.googleMap.performMarkerClick(markers.get(2));
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.googleMap.performInfoWindowClick(markers.get(2));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityAdDetail.class.getName(), detail.getComponent().getClassName());
        // The info window opens ActivityAdDetail with the marker's place; index 2 is place 111.
        assertEquals(111, ((ContentEntity) detail.getSerializableExtra("key.EXTRA_CONTCAT")).content_id);
    }

    @Test
    public void onePlaceShowsItsMarkerAndCard() throws Exception {
        ActivityAdDetail detail = ActivityAdDetailTest.open(ActivityAdDetailTest.place());
        // The detail screen's map view starts ActivityMaps with its own place, and that intent is
        // reused as it is.
        detail.findViewById(com.lorbera.yementelphone.R.id.map).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        ActivityMaps activity = Robolectric.buildActivity(ActivityMaps.class, intent).setup().get();
        BackendTestSupport.await(() -> activity.googleMap != null);
        assertEquals(1, activity.googleMap.getMarkers().size());
        assertEquals("فندق سبأ", activity.googleMap.getMarkers().get(0).getTitle());
        assertEquals("فندق سبأ", activity.getSupportActionBar().getTitle().toString());
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        // A single place is expected to be framed at zoom 12.
        assertTrue(activity.googleMap.getCameraPosition().zoom == 12f);

        activity.googleMap.performInfoWindowClick(activity.googleMap.getMarkers().get(0));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityAdDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, ((ContentEntity) opened.getSerializableExtra("key.EXTRA_CONTCAT")).content_id);
    }

    @Test
    public void theMyLocationButtonAsksToTurnOnGps() {
        // Location permission is granted but the GPS provider is off, so the button must ask the
        // user instead of locating.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMaps.class).putExtra("id", "1");
        ActivityMaps activity = Robolectric.buildActivity(ActivityMaps.class, intent).setup().get();
        BackendTestSupport.await(() -> activity.googleMap != null);
        // With the permission granted, the my-location layer is enabled.
        assertTrue(activity.googleMap.isMyLocationEnabled());

        activity.googleMap.performMyLocationButtonClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button dismisses the dialog and opens the system location settings.
        BackendTestSupport.await(() -> !dialog.isShowing());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
