package listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Tells the guide screen that the places request (request code 3) failed. */
public final class PlacesErrorListener implements Response.ErrorListener {

    public final int requestCode;
    public final PlacesCallback callback;

    public PlacesErrorListener(int requestCode, PlacesCallback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(requestCode);
    }
}
