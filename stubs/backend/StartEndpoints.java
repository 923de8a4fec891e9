// Stand-in for the app's backend API: the endpoints of the start and the home tabs (content
// detail, a category's items, the view counter, the slider, the about page, the launch triggers),
// from stubs/data/start.json and the content rows of every area.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in: the start's endpoints. */
public final class StartEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer server) {
        server.route("content_detail", (request, data) -> {
            String id = request.param("content_id", null);
            if (id == null) throw new BackendServer.HttpError(400, "content_id is required");
            JSONArray rows = CoreEndpoints.where(allContents(data), "content_id", id);
            if (rows.length() == 0) throw new BackendServer.HttpError(404, "no content " + id);
            return rows;
        });
        server.route("category_content", (request, data) -> {
            JSONArray rows = CoreEndpoints.where(allContents(data), "content_category_id", request.param("category_id", ""));
            long lastId = request.intParam("last_id", 0);
            int limit = request.intParam("limit", Integer.MAX_VALUE);
            JSONArray page = new JSONArray();
            for (int i = 0; i < rows.length() && page.length() < limit; i++) {
                JSONObject row = rows.getJSONObject(i);
                if (lastId <= 0 || row.optLong("content_id") < lastId) page.put(row);
            }
            return page;
        });
        server.route("content_views", StartEndpoints::countView);
        server.route("sliders", (request, data) -> data.array("sliders"));
        server.route("about", (request, data) -> data.object("about"));
        server.route("triggers", (request, data) -> data.array("triggers"));
    }

    /** Adds one view to the content's counter and answers the new count. */
    static synchronized Object countView(BackendServer.Request request, BackendServer.Data data) throws Exception {
        String id = request.param("content_id", null);
        JSONArray rows = CoreEndpoints.where(allContents(data), "content_id", id);
        if (id == null || rows.length() == 0) throw new BackendServer.HttpError(404, "no content " + id);
        JSONObject row = rows.getJSONObject(0);
        long views = row.optLong("content_viewed", 0) + 1;
        row.put("content_viewed", String.valueOf(views));
        return new JSONObject().put("content_id", row.opt("content_id")).put("content_viewed", views);
    }

    /** The content rows of the sync's feed and those only the detail screens ask for. */
    static JSONArray allContents(BackendServer.Data data) {
        JSONArray all = new JSONArray();
        for (String key : new String[]{"contents", "start_contents"}) {
            JSONArray rows = data.array(key);
            for (int i = 0; i < rows.length(); i++) all.put(rows.opt(i));
        }
        return all;
    }
}
