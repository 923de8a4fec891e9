package com.beltevex.yementelphone.guid.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The guide's preferences: the user's settings and the guide's own data (file MAIN_PREF). */
public final class AppSettings {

    public final Context context;
    public final SharedPreferences userPrefs;
    public final SharedPreferences dataPrefs;

    public AppSettings(Context context) {
        this.context = context;
        this.userPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.dataPrefs = context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
    }
}
