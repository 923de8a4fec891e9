/*
 * When the map is ready, stores it on the detail screen, adds a marker titled with the place's
 * title at content.getPosition(), and moves the camera there at zoom 12 without animation.
 */
package listeners;

import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;

import helpers.AppUtils;

/** Keeps the detail screen's map and puts the place's marker on it, centred. */
public final class MapReadyCallback implements OnMapReadyCallback {

    public final ActivityAdDetail activity;

    public MapReadyCallback(ActivityAdDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // mapHolder stays null until this callback runs.
        activity.mapHolder = googleMap;
        googleMap.addMarker(new MarkerOptions().position(activity.content.getPosition()).title(activity.content.content_title));
        googleMap.moveCamera(AppUtils.newLatLngZoom(activity.content.getPosition(), 12));
    }
}
