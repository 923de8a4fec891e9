// Stand-in for the app's backend API: the city guide's endpoints (categories, places, a new
// place, a place's view count, the rewarded coins), from stubs/data/guide.json.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in: the city-guide endpoints. */
public final class GuideEndpoints implements BackendServer.Endpoints {

    /** The fields of a new place that must not be empty. */
    static final String[] PLACE_FIELDS = {"place_title", "place_address", "place_phone", "place_email", "place_url",
            "place_latitude", "place_longitude", "place_city", "place_category", "place_image"};

    @Override
    public void register(BackendServer server) {
        server.route("guide_categories", (request, data) -> data.array("guide_categories"));
        server.route("guide_places", (request, data) -> CoreEndpoints.where(
                CoreEndpoints.where(data.array("guide_places"), "content_category_id", request.param("category_id", null)),
                "city_id", request.param("city_id", null)));
        server.route("guide_add_place", GuideEndpoints::addPlace);
        server.route("guide_post_view", GuideEndpoints::postView);
        server.route("update_coin", GuideEndpoints::updateCoin);
    }

    /** Keeps a submitted place for review; every field is required. */
    static Object addPlace(BackendServer.Request request, BackendServer.Data data) throws Exception {
        JSONObject place = new JSONObject();
        for (String field : PLACE_FIELDS) {
            String value = request.param(field, null);
            if (value == null) throw new BackendServer.HttpError(400, field + " is required");
            place.put(field, value);
        }
        JSONArray submitted = data.array("guide_submitted_places");
        synchronized (data) {
            place.put("id", submitted.length() + 1);
            submitted.put(place);
        }
        return new JSONObject().put("status", "ok").put("id", place.getInt("id"));
    }

    /** Counts one view of the place content_id and answers the new count. */
    static Object postView(BackendServer.Request request, BackendServer.Data data) throws Exception {
        String id = request.param("content_id", null);
        JSONArray found = CoreEndpoints.where(data.array("guide_places"), "content_id", id);
        if (id == null || found.length() == 0) throw new BackendServer.HttpError(404, "no place " + id);
        JSONObject place = found.getJSONObject(0);
        synchronized (data) {
            place.put("content_viewed", String.valueOf(Integer.parseInt(place.optString("content_viewed", "0")) + 1));
        }
        return new JSONObject().put("status", "ok").put("content_viewed", place.getString("content_viewed"));
    }

    /** Credits the reward's coins to the user name (a new name starts from 0). */
    static Object updateCoin(BackendServer.Request request, BackendServer.Data data) throws Exception {
        String name = request.param("name", null);
        if (name == null) throw new BackendServer.HttpError(400, "name is required");
        int reward = data.object("guide_reward").optInt("coins", 1);
        JSONArray users = data.array("guide_users");
        synchronized (data) {
            JSONArray found = CoreEndpoints.where(users, "name", name);
            JSONObject user = found.length() > 0 ? found.getJSONObject(0) : new JSONObject().put("name", name).put("coins", 0);
            if (found.length() == 0) users.put(user);
            user.put("coins", user.getInt("coins") + reward);
            return new JSONObject().put("status", "ok").put("coins", user.getInt("coins"));
        }
    }
}
