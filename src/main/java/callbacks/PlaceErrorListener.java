package callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.beltevex.yementelphone.activities.AddPlace;

/** Tells that a new place could not be sent; the form stays open. */
public final class PlaceErrorListener implements Response.ErrorListener {

    public final AddPlace activity;

    public PlaceErrorListener(AddPlace activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "تعذر ارسال المكان، حاول مرة اخرى", Toast.LENGTH_LONG).show();
    }
}
