/*
 * Parses the response body as a JSON array of category objects and keeps those whose
 * category_parent_id equals categoryId. It copies each kept object into a CategoryModel, appends
 * it to the caller's list and then hands that list to onCategories. If the body or any element is
 * not valid JSON, onError receives code 1.
 */
package api;

import com.android.volley.Response;
import com.lorbera.yementelphone.models.CategoryModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import listeners.CategoriesCallback;

/** Keeps the categories whose parent is the shown category and hands them to the screen. */
public final class CategoriesResponseListener implements Response.Listener<String> {

    public final ArrayList<CategoryModel> list;
    public final CategoriesCallback callback;
    public final String categoryId;

    /**
     * The list belongs to the caller and is never cleared here, so a second response appends to
     * the entries of the first.
     */
    public CategoriesResponseListener(ArrayList list, CategoriesCallback callback, String categoryId) {
        this.list = list;
        this.callback = callback;
        this.categoryId = categoryId;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray categories = new JSONArray(response);
            for (int i = 0; i < categories.length(); i++) {
                JSONObject json = categories.getJSONObject(i);
                // Both sides are compared as strings; a missing category_parent_id reads as "", so
                // it matches only an empty categoryId.
                if (!json.optString("category_parent_id").equals(categoryId)) continue;
                CategoryModel model = new CategoryModel();
                model.category_id = json.optString("category_id");
                model.category_title = json.optString("category_title");
                model.category_image = json.optString("category_image");
                // optInt gives 0 when the order field is missing or is not a number.
                model.category_order = json.optInt("category_order");
                model.category_parent_id = json.optString("category_parent_id");
                list.add(model);
            }
            callback.onCategories(list);
        } catch (JSONException e) {
            // A bad element part way through leaves the models added before it in list, but
            // onCategories is not called.
            callback.onError(1);
        }
    }
}
