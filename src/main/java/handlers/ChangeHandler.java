/*
 * Serves four online-search callbacks from one class, with type choosing the role. onResponse acts
 * only for type 0, while the other callbacks don't check type. Responses fill the screen's
 * resultsList and advance its lastId for paging. A chip change sets categoryFilter and reruns the
 * search, and a tapped suggestion is written into the input and submitted.
 */
package handlers;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lorbera.yementelphone.models.ContentEntity;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import adapters.SuggestionAdapter;

/**
 * Online search callbacks: 0 the search response, 1 its error, 2 the category chips, 3 a tapped
 * history suggestion.
 */
public final class ChangeHandler implements Response.Listener<String>, Response.ErrorListener,
        ChipGroup.OnCheckedStateChangeListener, SuggestionAdapter.OnItemClickListener {

    public final ActivitySearchContentOnline activity;
    public final int type;

    public ChangeHandler(ActivitySearchContentOnline activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /** The content array of a response: the array itself or its "contents" member. */
    public static JSONArray contentsOf(String response) throws Exception {
        String text = response.trim();
        // A body starting with "[" is the list itself; any other body must be an object, and a
        // missing "contents" gives an empty list. Text that isn't JSON throws.
        if (text.startsWith("[")) return new JSONArray(text);
        JSONArray array = new JSONObject(text).optJSONArray("contents");
        return array != null ? array : new JSONArray();
    }

    public static ContentEntity toContent(JSONObject o) {
        ContentEntity c = new ContentEntity();
        // optLong gives 0 for a missing id, and optString with a null fallback keeps missing text
        // fields null instead of "".
        c.content_id = o.optLong("content_id");
        c.content_title = o.optString("content_title", null);
        c.content_image = o.optString("content_image", null);
        c.content_url = o.optString("content_url", null);
        c.content_type_id = o.optString("content_type_id", null);
        c.content_category_id = o.optString("content_category_id", null);
        c.category_title = o.optString("category_title", null);
        c.content_description = o.optString("content_description", null);
        return c;
    }

    @Override
    public void onResponse(String response) {
        if (type != 0) return;
        activity.loadingLayout.setVisibility(View.GONE);
        // A response to the first page (last_id "0") replaces the list; later pages append.
        if ("0".equals(activity.lastId)) activity.resultsList.clear();
        try {
            JSONArray contents = contentsOf(response);
            for (int i = 0; i < contents.length(); i++) {
                ContentEntity content = toContent(contents.getJSONObject(i));
                activity.resultsList.add(content);
                // lastId ends as the last item's id. For example, items 41 and 40 leave lastId
                // "40", so the next response is appended rather than replacing the list.
                activity.lastId = String.valueOf(content.content_id);
            }
        } catch (Exception ignored) {
        }
        // Items parsed before a failure stay in the list, and the adapter is refreshed either way.
        activity.searchResultAdapter.notifyDataSetChanged();
        activity.updateResultsVisibility();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only hides the loading view and updates visibility; the current list is kept.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.updateResultsVisibility();
    }

    @Override
    public void onCheckedChanged(@NonNull ChipGroup group, @NonNull List<Integer> checkedIds) {
        // No checked chip, or a chip without a tag, gives the filter "all".
        Chip chip = checkedIds.isEmpty() ? null : group.findViewById(checkedIds.get(0));
        activity.categoryFilter = chip != null && chip.getTag() != null ? chip.getTag().toString() : "all";
        String keyword = activity.searchInput.getText().toString().trim();
        // With an empty input the filter is only recorded and no search runs.
        if (!keyword.isEmpty()) {
            activity.searchActive = true;
            activity.performSearch(keyword);
        }
    }

    @Override
    public void onItemClick(String keyword) {
        activity.searchInput.setText(keyword);
        // Puts the cursor after the text before submitting.
        activity.searchInput.setSelection(keyword.length());
        activity.onSearchSubmitted();
    }
}
