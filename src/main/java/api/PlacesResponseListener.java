/*
 * Converts the whole response with ContentLoader.toEntities and appends to the caller's list only
 * the places whose content_category_id equals categoryId. It then passes that list to onPlaces; a
 * JSONException instead reports code 3.
 */
package api;

import com.android.volley.Response;
import com.lorbera.yementelphone.models.ContentEntity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import listeners.PlacesCallback;

/** Keeps the places of the shown category and hands them to the screen. */
public final class PlacesResponseListener implements Response.Listener<String> {

    public final ArrayList<ContentEntity> list;
    public final String categoryId;
    public final PlacesCallback callback;

    public PlacesResponseListener(ArrayList list, String categoryId, PlacesCallback callback) {
        this.list = list;
        this.categoryId = categoryId;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            for (ContentEntity entity : ContentLoader.toEntities(new JSONArray(response))) {
                // String.valueOf turns a null categoryId into "null", so the comparison cannot
                // throw. Filtering happens after every element has been converted, so one
                // malformed element in any category fails the whole response.
                if (String.valueOf(categoryId).equals(entity.content_category_id)) list.add(entity);
            }
            callback.onPlaces(list);
        } catch (JSONException e) {
            callback.onError(3);
        }
    }
}
