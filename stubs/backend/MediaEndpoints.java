// Stand-in for the app's backend API: the live TV / radio channel lists and the internet
// networks (list and detail) that the entertainment and networks screens request, computed from
// stubs/data/media.json.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Stand-in: the live channel and internet network endpoints. */
public final class MediaEndpoints implements BackendServer.Endpoints {

    @Override
    public void register(BackendServer server) {
        server.route("", MediaEndpoints::base);
        server.route("network_detail", MediaEndpoints::networkDetail);
    }

    /** The base URL: channels of type=live_video (31) or live_audio (32); without a type, the networks. */
    static Object base(BackendServer.Request request, BackendServer.Data data) throws Exception {
        String type = request.param("type", null);
        if (type == null) return networks(request, data);
        String typeId;
        if ("live_video".equals(type)) typeId = "31";
        else if ("live_audio".equals(type)) typeId = "32";
        else throw new BackendServer.HttpError(400, "unknown type " + type);
        return new JSONArray(sorted(CoreEndpoints.where(data.array("live_channels"), "content_type_id", typeId), "content_order"));
    }

    /** Up to limit networks whose name, summary, city or areas hold q, as {"data": [list rows]}. */
    static Object networks(BackendServer.Request request, BackendServer.Data data) throws Exception {
        String q = request.param("q", "").toLowerCase(Locale.ROOT);
        int limit = request.intParam("limit", Integer.MAX_VALUE);
        JSONArray rows = new JSONArray();
        for (JSONObject network : sorted(data.array("internet_networks"), "network_sort_order")) {
            if (rows.length() >= limit) break;
            StringBuilder text = new StringBuilder(network.optString("network_name")).append(' ')
                    .append(network.optString("network_summary")).append(' ').append(network.optString("city"));
            JSONArray areas = network.optJSONArray("areas");
            for (int i = 0; areas != null && i < areas.length(); i++) text.append(' ').append(areas.getJSONObject(i).optString("area_name"));
            if (!text.toString().toLowerCase(Locale.ROOT).contains(q)) continue;
            JSONArray contacts = network.optJSONArray("contacts");
            JSONObject row = new JSONObject()
                    .put("id", network.getInt("network_id"))
                    .put("title", network.optString("network_name"))
                    .put("description", network.optString("network_summary"))
                    .put("date", network.optString("date"));
            if (contacts != null && contacts.length() > 0) row.put("mobile", contacts.getJSONObject(0).optString("phone"));
            rows.put(row);
        }
        return new JSONObject().put("data", rows);
    }

    /** One network's detail in the {"success", "status", "data": {"result"}} envelope. */
    static Object networkDetail(BackendServer.Request request, BackendServer.Data data) throws Exception {
        int id = request.intParam("network_id", 0);
        if (id < 1) throw new BackendServer.HttpError(400, "network_id is required");
        JSONArray networks = CoreEndpoints.where(data.array("internet_networks"), "network_id", String.valueOf(id));
        if (networks.length() == 0) {
            return new JSONObject().put("success", false).put("status", "not_found");
        }
        return new JSONObject().put("success", true).put("status", "ok")
                .put("data", new JSONObject().put("result", networks.getJSONObject(0)));
    }

    private static List<JSONObject> sorted(JSONArray rows, String key) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) list.add(rows.getJSONObject(i));
        list.sort((a, b) -> Integer.compare(a.optInt(key), b.optInt(key)));
        return list;
    }
}
