// Stand-in for the app's backend API (not available here): a small HTTP server on 127.0.0.1
// (JDK com.sun.net.httpserver). Every answer is computed from the request and the JSON data files
// in stubs/data/ (one file per area; top-level arrays of the same name are joined, objects merged).
// Endpoints: each area adds a class named <Area>Endpoints in this package implementing Endpoints;
// the server finds it by name, so adding an endpoint touches no shared file.
// In a test: server = BackendServer.start(0); ApiConfig.setBaseUrl(server.baseUrl()) (after the
// Application's onCreate, which reads the default); at the end server.stop(); ApiConfig.init(app).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in: the backend API server. */
public final class BackendServer {

    /** One area's endpoints; implementations are named *Endpoints and have a no-arg constructor. */
    public interface Endpoints {
        void register(BackendServer server);
    }

    /** Computes an answer: a JSONObject / JSONArray (sent as JSON), a String, or byte[]. */
    public interface Handler {
        Object answer(Request request, Data data) throws Exception;
    }

    /** An answer with an HTTP status other than 200. */
    public static final class HttpError extends RuntimeException {
        public final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The request as the handlers see it: method, path below /api/, query and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public String param(String name, String fallback) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** The data files, loaded fresh for each server: joined arrays and merged objects by key. */
    public static final class Data {
        private final JSONObject all = new JSONObject();

        Data(File dir) throws Exception {
            File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
            if (files == null) return;
            Arrays.sort(files);
            for (File file : files) {
                JSONObject area = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (Iterator<String> it = area.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object value = area.get(key);
                    Object old = all.opt(key);
                    if (old instanceof JSONArray && value instanceof JSONArray) {
                        for (int i = 0; i < ((JSONArray) value).length(); i++) ((JSONArray) old).put(((JSONArray) value).get(i));
                    } else if (old instanceof JSONObject && value instanceof JSONObject) {
                        for (Iterator<String> k = ((JSONObject) value).keys(); k.hasNext(); ) {
                            String name = k.next();
                            ((JSONObject) old).put(name, ((JSONObject) value).get(name));
                        }
                    } else {
                        all.put(key, value);
                    }
                }
            }
        }

        /** The joined array under key (empty when no file has it); changes to it last while the server runs. */
        public synchronized JSONArray array(String key) {
            JSONArray array = all.optJSONArray(key);
            if (array == null) {
                array = new JSONArray();
                try {
                    all.put(key, array);
                } catch (org.json.JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            return array;
        }

        public synchronized JSONObject object(String key) {
            JSONObject object = all.optJSONObject(key);
            return object == null ? new JSONObject() : object;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    public final Data data;

    private BackendServer(int port, File dataDir) throws Exception {
        data = new Data(dataDir);
        for (Class<?> area : findEndpointClasses()) {
            ((Endpoints) area.getDeclaredConstructor().newInstance()).register(this);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on 127.0.0.1 at port (0: any free port) with the data files of stubs/data. */
    public static BackendServer start(int port) throws Exception {
        return new BackendServer(port, new File(System.getProperty("backend.data.dir", "stubs/data")));
    }

    /** Adds the answer to the path below /api/ ("" is the base URL itself). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give ApiConfig.setBaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private List<Class<?>> findEndpointClasses() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        URL here = BackendServer.class.getResource("BackendServer.class");
        if (here == null || !"file".equals(here.getProtocol())) return found;
        File[] files = new File(here.toURI()).getParentFile().listFiles();
        if (files == null) return found;
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith("Endpoints.class") && !name.contains("$")) {
                Class<?> area = Class.forName("backend." + name.substring(0, name.length() - 6));
                if (Endpoints.class.isAssignableFrom(area) && !area.isInterface()) found.add(area);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            path = path.startsWith("/api/") ? path.substring(5) : path.replaceFirst("^/(api)?", "");
            Map<String, String> query = parseQuery(uri.getRawQuery());
            String requestBody = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                query.putAll(parseQuery(requestBody));
            }
            Handler handler = routes.get(path);
            if (handler == null) throw new HttpError(404, "no endpoint " + path);
            Object answer = handler.answer(new Request(exchange.getRequestMethod(), path, query, requestBody), data);
            if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "application/octet-stream";
            } else {
                if (answer instanceof String) type = "text/plain; charset=utf-8";
                body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            body = ("{\"status\":\"error\",\"message\":" + JSONObject.quote(e.getMessage()) + "}").getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
