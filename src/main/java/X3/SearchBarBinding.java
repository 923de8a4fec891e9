/*
 * Parses the view counter's JSON answer, stores the new count on the detail screen's content
 * object, and shows it with thousands separators. The type decides which screen class the activity
 * is cast to, so the two must agree.
 */
package X3;

import android.app.Activity;
import android.widget.TextView;

import com.android.volley.Response;
import com.pelvavo.khadamatal.activities.ActShow.ActivityAdDetail;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** The view counter's answer ({"content_viewed": n}) shown on the detail screen: 25 ActivityAdDetail, 26 ActivityContentDetail. */
public final class SearchBarBinding implements Response.Listener<String> {
    public final Activity activity;
    public final int type;

    public SearchBarBinding(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A missing key or a non-JSON answer throws and is caught below, which leaves the
            // screen unchanged.
            long views = new JSONObject(response).getLong("content_viewed");
            // Any type other than 25 is treated as ActivityContentDetail.
            TextView counter = type == 25 ? ((ActivityAdDetail) activity).viewsView
                    : ((ActivityContentDetail) activity).viewcount;
            // With no counter view, the stored count is not updated either.
            if (counter == null) return;
            if (type == 25) ((ActivityAdDetail) activity).content.content_viewed = String.valueOf(views);
            else ((ActivityContentDetail) activity).contentdata.content_viewed = String.valueOf(views);
            // English symbols keep Western digits and commas whatever the device locale, so
            // 1234567 shows as 1,234,567.
            counter.setText(new DecimalFormat("#,###,###", new DecimalFormatSymbols(Locale.ENGLISH)).format(views));
        } catch (Exception ignored) {
            // the counter keeps the stored count
        }
    }
}
