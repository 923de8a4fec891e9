/*
 * Stand-in for android-maps-utils' DefaultClusterRenderer (see ClusterItem in the parent folder):
 * it replaces its markers by one per item, giving subclasses the library's two hooks.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

public class DefaultClusterRenderer<T extends ClusterItem> {

    private final GoogleMap map;
    private final List<Marker> markers = new ArrayList<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T item, Marker marker) {
    }

    /** Draws the given items, removing what was drawn before. */
    public void render(List<T> items) {
        clear();
        for (T item : items) {
            MarkerOptions options = new MarkerOptions().position(item.getPosition()).title(item.getTitle());
            onBeforeClusterItemRendered(item, options);
            Marker marker = map.addMarker(options);
            markers.add(marker);
            onClusterItemRendered(item, marker);
        }
    }

    /** Removes the markers this renderer drew. */
    public void clear() {
        for (Marker marker : markers) marker.remove();
        markers.clear();
    }
}
