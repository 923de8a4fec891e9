/*
 * Wraps a Volley GET string request with a fixed timeout, no retries and no response caching. The
 * overload that takes a Context ignores it and delegates.
 */
package helpers;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A GET request to the backend whose answer is handed on as text.
 */
public final class ApiRequest extends StringRequest {

    public ApiRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        // A 20000 ms timeout with zero retries means a slow server gives a single error callback
        // rather than a resent request.
        setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        setShouldCache(false);
    }

    public ApiRequest(String url, Context context, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(url, listener, errorListener);
    }
}
