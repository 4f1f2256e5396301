/*
 * A stand-in for the app's API server, which can't be had here. It answers the
 * CategoryService calls (subcategories, videos, register_device) and serves
 * /images/<file>, computing every answer from the request and the data file
 * stubs/apistub/api-data.json (resolved against the working directory).
 * It listens on 127.0.0.1 only.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer {

    private static final Path DIR = Paths.get("stubs", "apistub");

    private final HttpServer server;
    private final JsonObject data;

    private ApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static ApiServer start(int port) {
        try {
            String text = new String(Files.readAllBytes(DIR.resolve("api-data.json")), StandardCharsets.UTF_8);
            JsonObject data = new JsonParser().parse(text).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ApiServer api = new ApiServer(http, data);
            http.createContext("/", api::handle);
            http.start();
            return api;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/images/") && method.equals("GET")) {
                serveImage(ex, path.substring("/images/".length()));
            } else if (path.equals("/subcategories") && method.equals("GET")) {
                sendJson(ex, 200, subCategories(parse(ex.getRequestURI().getRawQuery())));
            } else if (path.equals("/videos") && method.equals("GET")) {
                sendJson(ex, 200, videos(parse(ex.getRequestURI().getRawQuery())));
            } else if (path.equals("/register_device") && method.equals("POST")) {
                String body;
                try (InputStream in = ex.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                sendJson(ex, 200, registerDevice(parse(body)));
            } else {
                sendJson(ex, 404, reply("0", "Not found: " + method + " " + path, new JsonArray()));
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject subCategories(Map<String, String> q) {
        String catId = q.getOrDefault("cat_id", "");
        if (!hasCategory(catId)) {
            return reply("0", "No sub categories for category " + catId, new JsonArray());
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("subcategories")) {
            JsonObject s = e.getAsJsonObject();
            if (catId.equals(str(s, "cat_id"))) {
                result.add(pick(s, "id", "cat_id", "name", "keyword", "image"));
            }
        }
        return reply("1", "", result);
    }

    private JsonObject videos(Map<String, String> q) {
        String catId = q.getOrDefault("cat_id", "");
        String subcatId = q.getOrDefault("subcat_id", "");
        if (!hasCategory(catId)) {
            return reply("0", "No videos for category " + catId, new JsonArray());
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            boolean match = subcatId.isEmpty() ? catId.equals(str(v, "cat_id")) : subcatId.equals(str(v, "subcat_id"));
            if (match) {
                result.add(pick(v, "videoId", "title", "description"));
            }
        }
        return reply("1", "", result);
    }

    private JsonObject registerDevice(Map<String, String> form) {
        if (form.getOrDefault("token", "").isEmpty()) {
            return reply("0", "Missing device token", new JsonArray());
        }
        JsonArray settings = new JsonArray();
        settings.add(data.getAsJsonObject("settings").deepCopy());
        JsonObject out = reply("1", "", settings);
        out.add("keys", data.getAsJsonArray("keys").deepCopy());
        JsonArray ads = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("custom_ads")) {
            ads.add(pick(e.getAsJsonObject(), "image", "name", "link"));
        }
        out.add("custom_ads", ads);
        return out;
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        Path file = DIR.resolve("images").resolve(name.isEmpty() ? "." : name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..")
                || !Files.isRegularFile(file)) {
            sendJson(ex, 404, reply("0", "No image " + name, new JsonArray()));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private boolean hasCategory(String catId) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (catId.equals(str(e.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    /** Copies the named fields as strings; a relative "image" becomes baseUrl() + path. */
    private JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            String value = str(src, f);
            if (f.equals("image") && !value.isEmpty() && !value.contains("://")) {
                value = baseUrl() + (value.startsWith("/") ? value.substring(1) : value);
            }
            o.addProperty(f, value);
        }
        return o;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject reply(String status, String message, JsonArray result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("result", result);
        return o;
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
