package utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short message (the toast helper the screens name ToastHelper, MessageUtils and
 * MessageHelper).
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
