/*
 * Reports a failed coin-credit request from the Volley queue by showing a long Snackbar anchored
 * on the activity's ad button; the error itself is not inspected.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.beltevex.yementelphone.activities.EditConcts;
import com.google.android.material.snackbar.Snackbar;

/** Tells the user the coins could not be added. */
public final class CoinUpdateErrorListener implements Response.ErrorListener {

    public final EditConcts activity;

    public CoinUpdateErrorListener(EditConcts activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Snackbar.make(activity.showAdButton, "تعذرت اضافة النقاط، حاول لاحقا", Snackbar.LENGTH_LONG).show();
    }
}
