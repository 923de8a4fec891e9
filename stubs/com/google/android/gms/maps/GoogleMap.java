/*
 * Stand-in for the Google Maps SDK's GoogleMap (play-services-maps draws its map through Google
 * Play services, which this host does not have, so the served class never becomes ready here).
 * It keeps the markers, camera, padding, settings and listeners the app sets, and answers a
 * camera move as the real map does: the camera-idle listener runs afterwards. Nothing is drawn.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    /** Called when a marker is tapped; true consumes the tap. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Called when a marker's info window is tapped. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /** Called when the camera stops moving. */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** Called when the my-location button is tapped; true consumes the tap. */
    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;
    private boolean myLocationEnabled;
    private final int[] padding = new int[4];
    private int nextMarkerId;

    public final void clear() {
        markers.clear();
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options, this);
        markers.add(marker);
        return marker;
    }

    public final void moveCamera(CameraUpdate update) {
        float zoom = update.zoom == null ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(update.target, zoom, 0, 0);
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /** Stand-in only: the markers on the map, in the order they were added. */
    public final List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** Stand-in only: a user's tap on a marker; an unconsumed tap opens its info window. */
    public final void performMarkerClick(Marker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) marker.showInfoWindow();
    }

    /** Stand-in only: a user's tap on a marker's info window. */
    public final void performInfoWindowClick(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    /** Stand-in only: a user's tap on the my-location button. */
    public final void performMyLocationButtonClick() {
        if (myLocationButtonClickListener != null) myLocationButtonClickListener.onMyLocationButtonClick();
    }

    /** Stand-in only: what Marker.remove does. */
    public final void removeMarker(Marker marker) {
        markers.remove(marker);
    }
}
