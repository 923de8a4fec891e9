/*
 * Stand-in for ML Kit's InputImage (ML Kit is not served here): holds the bitmap to read.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public final class InputImage {

    public final Bitmap bitmap;
    public final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, rotationDegrees);
    }
}
