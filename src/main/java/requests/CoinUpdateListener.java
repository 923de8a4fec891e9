/*
 * Reports a successful coin-credit request with a long Snackbar anchored on the activity's ad
 * button, whatever the response body holds.
 */
package requests;

import com.android.volley.Response;
import com.beltevex.yementelphone.activities.EditConcts;
import com.google.android.material.snackbar.Snackbar;

/** Tells the user the coins were added. */
public final class CoinUpdateListener implements Response.Listener<String> {

    public final EditConcts activity;

    public CoinUpdateListener(EditConcts activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Snackbar.make(activity.showAdButton, "تمت اضافة النقاط الى رصيدك", Snackbar.LENGTH_LONG).show();
    }
}
