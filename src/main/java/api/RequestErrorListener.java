/*
 * A Volley error listener that discards the error itself and passes only the requestCode fixed at
 * construction to the categories callback's onError.
 */
package api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import listeners.CategoriesCallback;

/** Tells the screen that the categories request (request code 1) failed. */
public final class RequestErrorListener implements Response.ErrorListener {

    public final CategoriesCallback callback;
    public final int requestCode;

    public RequestErrorListener(CategoriesCallback callback, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(requestCode);
    }
}
