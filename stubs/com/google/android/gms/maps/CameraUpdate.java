/*
 * Stand-in for the Google Maps SDK's CameraUpdate (see GoogleMap in this folder): a target and,
 * when it changes the zoom, the new zoom level.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
