/*
 * Stand-in for the app's server (the hosts in com.valtara.com.app.ApiUrls), which can't be had here.
 * A small HTTP server on loopback: the app reaches it through the JVM's http.proxyHost/http.proxyPort,
 * so it receives the app's own URLs and routes by their paths. It speaks the app's envelope
 * {"header":{...},"body":{...}} both ways and keeps its data in memory, seeded from
 * stubs/stubserver/seed.json. The routes live in the *Api classes beside this file.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class AppServer {

    /** One route: answers a call with the whole reply. */
    public interface Api {
        JsonObject handle(Call call);
    }

    /** A request as the app sends it. */
    public static class Call {
        public final String path;
        public final JsonObject header;
        public final JsonObject body;

        Call(String path, JsonObject header, JsonObject body) {
            this.path = path;
            this.header = header;
            this.body = body;
        }

        /** A value from the body, else the header; null when absent or sent as "null". */
        public String get(String key) {
            JsonElement e = body.has(key) ? body.get(key) : header.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return "null".equals(s) ? null : s;
        }

        public String get(String key, String def) {
            String s = get(key);
            return s == null || s.isEmpty() ? def : s;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new Gson();

    public final Store store;
    private final Map<String, Api> routes = new HashMap<>();
    private HttpServer http;

    public AppServer(File seed) throws IOException {
        try (Reader r = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            store = new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
        AccountApi.register(this);
        ContentApi.register(this);
        ServiceApi.register(this);
    }

    /** Registers a route under the last two segments of its path, e.g. "cjvuser/login". */
    public void route(String key, Api api) {
        routes.put(key, api);
    }

    /** One page: answers a call with an HTML page, for server URLs that the app opens in a WebView. */
    public interface Page {
        String html(Call call);
    }

    private final Map<String, Page> pages = new HashMap<>();

    /** Registers a page under the last two segments of its path, like route. */
    public void page(String key, Page page) {
        pages.put(key, page);
    }

    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer(new File("stubs/stubserver/seed.json"));
        server.listen(port);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Points this JVM's plain-HTTP traffic (OkHttp, HttpURLConnection) at the server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        byte[] raw = readAll(ex.getRequestBody());
        byte[] out;
        String type = "application/json; charset=utf-8";
        if ("GET".equals(ex.getRequestMethod()) && path.matches(".*\\.(png|jpe?g|gif|webp)$")) {
            out = Images.png(path);
            type = "image/png";
        } else if ("GET".equals(ex.getRequestMethod()) && path.endsWith(".html")) {
            out = ("<html><body><h3>" + path.substring(path.lastIndexOf('/') + 1) + "</h3></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if ("GET".equals(ex.getRequestMethod()) && path.endsWith(".apk")) {
            // The app's update package (a placeholder: no installable build exists here).
            out = ("placeholder package " + path).getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        } else if (pages.containsKey(keyOf(path))) {
            out = page(path, new String(raw, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            out = answer(path, new String(raw, StandardCharsets.UTF_8)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers one request body sent to a path; also the entry point for tests. */
    public JsonObject answer(String path, String requestJson) {
        JsonObject req;
        try {
            req = requestJson.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(requestJson).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail(1, "bad request");
        }
        JsonObject header = req.has("header") && req.get("header").isJsonObject() ? req.getAsJsonObject("header") : new JsonObject();
        JsonObject body = req.has("body") && req.get("body").isJsonObject() ? req.getAsJsonObject("body") : new JsonObject();
        String[] parts = path.replaceAll("/+$", "").split("/");
        String key = parts.length >= 2 ? parts[parts.length - 2] + "/" + parts[parts.length - 1] : path;
        Api api = routes.get(key);
        System.out.println("[server] " + key + " " + body);
        if (api == null) {
            return fail(404, "no such api: " + key);
        }
        synchronized (store) {
            return api.handle(new Call(key, header, body));
        }
    }

    private static String keyOf(String path) {
        String[] parts = path.replaceAll("/+$", "").split("/");
        return parts.length >= 2 ? parts[parts.length - 2] + "/" + parts[parts.length - 1] : path;
    }

    /** Answers a page; the request is the envelope the WebView posts (or nothing, for a GET). */
    String page(String path, String requestJson) {
        JsonObject req = new JsonObject();
        try {
            if (!requestJson.trim().isEmpty()) {
                req = JsonParser.parseString(requestJson).getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // a form post or other non-JSON body: answer as for a GET
        }
        JsonObject header = req.has("header") && req.get("header").isJsonObject() ? req.getAsJsonObject("header") : new JsonObject();
        JsonObject body = req.has("body") && req.get("body").isJsonObject() ? req.getAsJsonObject("body") : new JsonObject();
        String key = keyOf(path);
        System.out.println("[server] page " + key);
        synchronized (store) {
            return pages.get(key).html(new Call(key, header, body));
        }
    }

    /** The signed-in user that the call names by userid and token, or null. */
    public JsonObject userOf(Call call) {
        String userid = call.get("userid");
        String token = call.get("token");
        JsonObject user = userid == null ? null : store.find("users", "userid", userid);
        if (user == null || token == null || !user.has("token") || !token.equals(user.get("token").getAsString())) {
            return null;
        }
        return user;
    }

    public static JsonObject ok(JsonElement body) {
        JsonObject reply = new JsonObject();
        reply.add("header", header(0, "success"));
        reply.add("body", body == null ? new JsonObject() : body);
        return reply;
    }

    public static JsonObject ok() {
        return ok(new JsonObject());
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.add("header", header(code, msg));
        reply.add("body", new JsonObject());
        return reply;
    }

    private static JsonObject header(int code, String msg) {
        JsonObject h = new JsonObject();
        h.addProperty("code", code);
        h.addProperty("msg", msg);
        return h;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("App server stand-in on 127.0.0.1:" + server.port());
    }

    /** Lists of the seed, by name, plus id counters; everything the routes read and write. */
    public static class Store {
        private final JsonObject data;
        private int nextId = 1000;

        Store(JsonObject seed) {
            this.data = seed;
        }

        public JsonArray list(String name) {
            if (!data.has(name)) {
                data.add(name, new JsonArray());
            }
            return data.getAsJsonArray(name);
        }

        public JsonObject obj(String name) {
            if (!data.has(name)) {
                data.add(name, new JsonObject());
            }
            return data.getAsJsonObject(name);
        }

        /** The first object of a list whose field equals the value. */
        public JsonObject find(String name, String field, String value) {
            for (JsonElement e : list(name)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                    return o;
                }
            }
            return null;
        }

        public String newId() {
            return String.valueOf(nextId++);
        }
    }
}
