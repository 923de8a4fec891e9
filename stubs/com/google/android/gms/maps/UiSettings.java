/*
 * Stand-in for the Google Maps SDK's UiSettings (see GoogleMap in this folder): it keeps the
 * switches the app sets.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean zoomControls, compass, mapToolbar, zoomGestures, scrollGestures, rotateGestures, myLocationButton;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    /**
     * Returns false until set here, whereas the SDK's my-location button starts enabled.
     */
    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }
}
