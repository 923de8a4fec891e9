// Stand-in for the app's backend API: the endpoints SyncDataWorker requests (countries config,
// app settings, currency and gold prices, categories, contents), from stubs/data/core.json.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in: the data-sync endpoints. */
public final class CoreEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer server) {
        server.route("countries", (request, data) -> data.object("countries_config"));
        server.route("app_settings", (request, data) -> where(data.array("app_settings"), "app_id", request.param("app_id", null)));
        server.route("currency", CoreEndpoints::prices);
        server.route("gold", CoreEndpoints::prices);
        server.route("categories", (request, data) ->
                where(data.array("categories"), "country_code", request.param("country_code", null)));
        server.route("contents", CoreEndpoints::contents);
    }

    /** The price rows of category_id in the asked country. */
    static Object prices(BackendServer.Request request, BackendServer.Data data) {
        String category = request.param("category_id", null);
        if (category == null) throw new BackendServer.HttpError(400, "category_id is required");
        return where(where(data.array("prices"), "content_category_id", category), "country_code",
                request.param("country_code", null));
    }

    /** Content rows by type_id, category_id and country_code, in file order: ids below last_id, up to limit. */
    static Object contents(BackendServer.Request request, BackendServer.Data data) {
        JSONArray rows = where(data.array("contents"), "content_type_id", request.param("type_id", null));
        rows = where(rows, "content_category_id", request.param("category_id", null));
        rows = where(rows, "country_code", request.param("country_code", null));
        long lastId = request.intParam("last_id", 0);
        int limit = request.intParam("limit", Integer.MAX_VALUE);
        JSONArray result = new JSONArray();
        for (int i = 0; i < rows.length() && result.length() < limit; i++) {
            JSONObject row = rows.optJSONObject(i);
            if (lastId <= 0 || row.optLong("content_id") < lastId) result.put(row);
        }
        return result;
    }

    /** The objects whose key equals value (as text); all of them when value is null. */
    public static JSONArray where(JSONArray rows, String key, String value) {
        if (value == null) return rows;
        JSONArray result = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null && value.equals(row.optString(key, null))) result.put(row);
        }
        return result;
    }
}
