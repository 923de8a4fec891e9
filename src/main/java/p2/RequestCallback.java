/*
 * One class is both Volley listeners of the detail screen, and type picks the role. onResponse
 * parses the body with parseContents, which copies JSON values onto ContentEntity's public fields
 * of the same name. Type 1 stores and binds the first row, and type 3 refills activity.items
 * without the shown content. Parse failures and an empty detail go through onErrorResponse, so
 * they end in the same error handling as network errors.
 */
package p2;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorbera.yementelphone.models.ContentEntity;
import com.pelvavo.khadamatal.activities.ActShow.ActivityContentDetail;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * ActivityContentDetail's request listeners: 1 the detail arrived (bind it), 2 the detail failed
 * (error layout), 3 the category's items arrived (fill the list), 0 they failed (hide the list).
 */
public final class RequestCallback implements Response.Listener<String>, Response.ErrorListener {
    public final ActivityContentDetail activity;
    public final int type;

    public RequestCallback(ActivityContentDetail activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** The content rows of a backend answer: an array of rows, or one row object. */
    public static ArrayList<ContentEntity> parseContents(String response) throws Exception {
        ArrayList<ContentEntity> list = new ArrayList<>();
        String text = response.trim();
        // "[{...},{...}]" yields two rows, and a single "{...}" is wrapped into a one-element
        // array.
        JSONArray rows = text.startsWith("[") ? new JSONArray(text) : new JSONArray().put(new JSONObject(text));
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            ContentEntity content = new ContentEntity();
            // getFields lists the public fields, including inherited ones. Only String, long and
            // int fields are filled, and the rest keep their defaults.
            for (Field field : ContentEntity.class.getFields()) {
                // Missing keys and JSON nulls leave the field untouched.
                if (!row.has(field.getName()) || row.isNull(field.getName())) continue;
                Class<?> t = field.getType();
                // getString also turns numbers into text, e.g. 12 into "12". optLong and optInt
                // accept numeric strings and fall back to 0.
                if (t == String.class) field.set(content, row.getString(field.getName()));
                else if (t == long.class) field.setLong(content, row.optLong(field.getName(), 0));
                else if (t == int.class) field.setInt(content, row.optInt(field.getName(), 0));
            }
            list.add(content);
        }
        return list;
    }

    @Override
    public void onResponse(String response) {
        // Answers that arrive after the screen began finishing are dropped before any view is
        // touched.
        if (activity.isFinishing()) return;
        try {
            ArrayList<ContentEntity> rows = parseContents(response);
            if (type == 1) {
                // An empty answer to the detail request is treated as a failure.
                if (rows.isEmpty()) {
                    onErrorResponse(new VolleyError("no content"));
                    return;
                }
                activity.contentdata = rows.get(0);
                activity.bindContent();
            } else if (type == 3) {
                activity.items.clear();
                for (ContentEntity row : rows) {
                    // The shown content's own row is left out of the related list. When no detail
                    // is bound, every row is kept.
                    if (activity.contentdata == null || row.content_id != activity.contentdata.content_id) activity.items.add(row);
                }
                // The adapter is told only when it already exists.
                if (activity.itemsAdapter != null) activity.itemsAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e(activity.logTag, "response: " + e.getMessage());
            // A parse failure in a type 3 answer goes to the branch that hides the list.
            onErrorResponse(new VolleyError(e));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Types 1 and 2 end loading, show the error layout and hide the content. Every other type
        // only hides the related list if it exists.
        if (type == 2 || type == 1) {
            activity.setLoading(false);
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.coordinatorLayout.setVisibility(View.GONE);
        } else if (activity.itemsRecyclerView != null) {
            activity.itemsRecyclerView.setVisibility(View.GONE);
        }
    }
}
