/*
 * One class serves as both Volley listeners, and index picks the role. A successful answer is
 * saved as raw text under triggers_json. An error clears LaunchState.triggersRequested.
 */
package network;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import helpers.LaunchState;

/** The listeners of HomeBottom's one-shot "triggers" request: 3 stores the answer, 4 allows a retry. */
public final class RequestCallback implements Response.Listener<String>, Response.ErrorListener {
    public final int index;

    public RequestCallback(int index) {
        this.index = index;
    }

    @Override
    public void onResponse(String response) {
        // Nothing is stored while HomeBottom.appPrefs is still null.
        if (index == 3 && HomeBottom.appPrefs != null) {
            ((SharedPreferences) HomeBottom.appPrefs.preferences).edit().putString("triggers_json", response).apply();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (index == 4) {
            LaunchState.triggersRequested = false;
        }
    }
}
