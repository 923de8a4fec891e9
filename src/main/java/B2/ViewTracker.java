package B2;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lorbera.yementelphone.utils.AppController;

import helpers.ApiConfig;

/** Reports one view of a content to the backend's view counter; the answer goes to the callback. */
public final class ViewTracker {

    private ViewTracker() {
    }

    public static void track(Activity activity, String contentId, Response.Listener<String> callback) {
        String url = ApiConfig.baseUrl + "content_views?content_id=" + contentId;
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, url, callback, error -> { });
        request.setShouldCache(false);
        AppController.getInstance().addToRequestQueue(request);
    }
}
