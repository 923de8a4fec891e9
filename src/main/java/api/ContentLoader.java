/*
 * Builds the places URL for one category and queues an ApiRequest on the app's shared Volley
 * queue. On a reply it parses the body as a JSON array, stores that array through
 * DatabaseHelper.savePlaces and passes the converted entities to Callback.onSuccess. Parse and
 * network failures both go to onError as text. The static converters toEntities and toEntity are
 * also used by PlacesResponseListener to turn backend JSON into ContentEntity objects.
 */
package api;

import android.app.Activity;

import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseHelper;
import entities.ContentImage;
import helpers.ApiConfig;
import helpers.ApiRequest;

/** Loads the places of one category from the backend and keeps them in the local cache. */
public final class ContentLoader {

    /** The outcome of one load. */
    public interface Callback {
        void onSuccess(List<ContentEntity> contentDataList);

        /**
         * Receives text, not a numeric code: the JSONException's message, or the Volley error's
         * string form.
         */
        void onError(String aErrorCode);
    }

    /**
     * The constructor is private, so the class only offers static methods and is never
     * instantiated.
     */
    private ContentLoader() {
    }

    public static void load(Activity activity, String categoryId, Callback callback) {
        // categoryId is appended as it stands; for example "5" gives PLACES_URL +
        // "?category_id=5".
        String url = ApiConfig.PLACES_URL + "?category_id=" + categoryId;
        AppController.getInstance().addToRequestQueue(new ApiRequest(url, response -> {
            try {
                JSONArray places = new JSONArray(response);
                // Saving comes before onSuccess, so the cache already holds the rows when the
                // screen gets them. A JSONException from parsing skips both steps.
                new DatabaseHelper(activity).savePlaces(places);
                callback.onSuccess(toEntities(places));
            } catch (JSONException e) {
                callback.onError(e.getMessage());
            }
        }, error -> callback.onError(String.valueOf(error))));
    }

    /**
     * Converts the elements in array order. An element that is not an object throws JSONException,
     * and then no list is returned.
     */
    public static ArrayList<ContentEntity> toEntities(JSONArray places) throws JSONException {
        ArrayList<ContentEntity> list = new ArrayList<>();
        for (int i = 0; i < places.length(); i++) list.add(toEntity(places.getJSONObject(i)));
        return list;
    }

    /** One place of the backend's answer; "images" is a list of image names. */
    public static ContentEntity toEntity(JSONObject json) {
        ContentEntity entity = new ContentEntity();
        // The opt getters never throw: a missing field becomes 0, "" or the explicit 0.0 given for
        // latitude and longitude.
        entity.content_id = json.optLong("content_id");
        entity.content_title = json.optString("content_title");
        entity.content_image = json.optString("content_image");
        entity.content_description = json.optString("content_description");
        entity.content_address = json.optString("content_address");
        entity.content_phone = json.optString("content_phone");
        entity.content_url = json.optString("content_url");
        entity.content_latitude = json.optDouble("content_latitude", 0);
        entity.content_longitude = json.optDouble("content_longitude", 0);
        entity.content_category_id = json.optString("content_category_id");
        entity.category_title = json.optString("category_title");
        entity.content_viewed = json.optString("content_viewed");
        JSONArray images = json.optJSONArray("images");
        // A missing or non-array "images" yields null and no images. Each image name is linked to
        // the place by its id cast to int.
        for (int i = 0; images != null && i < images.length(); i++) {
            entity.images.add(new ContentImage(images.optString(i), (int) entity.content_id));
        }
        return entity;
    }
}
