package callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.beltevex.yementelphone.activities.AddPlace;

/** Shows the backend's answer to a new place and closes the form. */
public final class PlaceSuccessListener implements Response.Listener<String> {

    public final AddPlace activity;

    public PlaceSuccessListener(AddPlace activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Toast.makeText(activity, "تم ارسال المكان بنجاح", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
