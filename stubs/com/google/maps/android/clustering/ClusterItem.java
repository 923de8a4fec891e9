/*
 * Stand-in for android-maps-utils' ClusterItem (the clustering library works on the real Maps
 * SDK's map, which this host does not have; see stubs/com/google/android/gms/maps/GoogleMap).
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
