package data;

import android.app.Activity;
import android.content.Context;

import helpers.AppUtils;

/**
 * The app's screen settings, applied when made: a screen gets the app's locale and direction.
 */
public final class AppSettings {

    public final Context context;

    public AppSettings(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            AppUtils.applyLocale((Activity) context);
        }
    }
}
