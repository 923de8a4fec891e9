package com.beltevex.yementelphone.guid.data;

import android.content.Context;

import com.android.volley.toolbox.RequestFuture;
import com.lorbera.yementelphone.utils.AppController;

import org.json.JSONArray;

import java.util.concurrent.TimeUnit;

import database.DatabaseHelper;
import helpers.ApiConfig;
import helpers.ApiRequest;

/** Fetches every place of the guide into the local store and clears the refresh flag (off the main thread). */
public final class PlacesRefresher implements Runnable {

    public final Context context;

    public PlacesRefresher(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            RequestFuture<String> future = RequestFuture.newFuture();
            AppController.getInstance().addToRequestQueue(new ApiRequest(ApiConfig.PLACES_URL, future, future));
            new DatabaseHelper(context).savePlaces(new JSONArray(future.get(30, TimeUnit.SECONDS)));
            new AppSettings(context).dataPrefs.edit().putBoolean("com.beltevex.yementelphone.guid.data.REFRESH_PLACES", false).apply();
        } catch (Exception e) {
            // The flag stays set, so the next refresh tries again.
        }
    }
}
