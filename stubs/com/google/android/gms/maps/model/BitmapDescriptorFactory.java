/*
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory (see GoogleMap in the parent
 * folder): the served one needs the Play services map to be initialised first.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(ObjectWrapper.wrap(image));
    }
}
