// Stand-in for the app's backend API: the online search of ActivitySearchContentOnline, over the
// "contents" rows of stubs/data (search.json adds its own).
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Stand-in: the search endpoint. */
public final class SearchEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer server) {
        server.route("search", SearchEndpoints::search);
    }

    /**
     * Contents whose title or description holds keyword, of the category (a content type id;
     * "all" or none: every type), newest id first: ids below last_id, up to limit.
     */
    static Object search(BackendServer.Request request, BackendServer.Data data) {
        String keyword = request.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) throw new BackendServer.HttpError(400, "keyword is required");
        String category = request.param("category", "all");
        long lastId = request.intParam("last_id", 0);
        int limit = request.intParam("limit", 20);
        JSONArray rows = data.array("contents");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row == null) continue;
            String text = (row.optString("content_title") + " " + row.optString("content_description")).toLowerCase(Locale.ROOT);
            boolean inCategory = "all".equals(category) || category.equals(row.optString("content_type_id"));
            if (text.contains(keyword) && inCategory && (lastId <= 0 || row.optLong("content_id") < lastId)) found.add(row);
        }
        found.sort((a, b) -> Long.compare(b.optLong("content_id"), a.optLong("content_id")));
        JSONArray result = new JSONArray();
        for (int i = 0; i < found.size() && i < limit; i++) result.put(found.get(i));
        return result;
    }
}
