/*
 * Volley success and error listener for the channel list. It fills the activity's items from the
 * JSON, refreshes the adapter and picks which state view to show. It writes directly to the
 * activity's items, adapter and binding.
 */
package com.pelvavo.khadamatal.activities.ActShow.Entertainment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelvavo.khadamatal.models.LiveChannel;

import includes.IncludeRowBinding;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers of the channel list request: the channels (a JSON array or {"data": [...]}) replace the
 * list, an empty answer shows the empty row, a failed one the error row.
 */
public final class MediaListCallbacks implements Response.Listener<String>, Response.ErrorListener {

    private final MediaListActivity activity;

    public MediaListCallbacks(MediaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.binding.refreshLayout;
        // The pull-to-refresh spinner is stopped before parsing, so it ends on every path,
        // including parse failure.
        refresh.setRefreshing(false);
        // Clearing first means a refresh replaces the old rows instead of appending to them.
        activity.items.clear();
        try {
            String body = response.trim();
            // A body that does not start with "[" must be an object. If it has no "data" array,
            // rows is null, the loop is skipped and the empty row is shown.
            JSONArray rows = body.startsWith("[") ? new JSONArray(body) : new JSONObject(body).optJSONArray("data");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                LiveChannel channel = new LiveChannel();
                channel.setContent_id(row.optInt("content_id"));
                channel.setContent_title(row.optString("content_title"));
                channel.setContent_url(row.optString("content_url"));
                channel.setContent_image(row.optString("content_image"));
                // Missing keys fall back to 0 or "", except the type, which defaults to the type
                // the activity requested.
                channel.setContent_type_id(row.optString("content_type_id", activity.mediaType));
                channel.setContent_description(row.optString("content_description"));
                channel.setContent_order(row.optInt("content_order"));
                channel.setUpdatadata(row.optString("updatadata"));
                activity.items.add(channel);
            }
        } catch (Exception e) {
            // Malformed JSON or a non-object array element leaves an empty list and shows the
            // error row.
            activity.items.clear();
            activity.adapter.notifyDataSetChanged();
            activity.showErrorState();
            return;
        }
        activity.adapter.notifyDataSetChanged();
        // All state views are hidden first, then either the empty row or the list is made visible.
        activity.hideStateViews();
        if (activity.items.isEmpty()) {
            ((IncludeRowBinding) activity.binding.loadingRow).root.setVisibility(View.VISIBLE);
        } else {
            refresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A network or HTTP failure shows the error row and keeps whatever items were already present.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ((SwipeRefreshLayout) activity.binding.refreshLayout).setRefreshing(false);
        activity.showErrorState();
    }
}
