// Stand-in for the analytics SDK's servers (Metrix: https://analytics.dorravo.ir/, its CDN and its
// Sentry host): a small HTTP server on this machine that keeps the engagement events the SDK posts
// (POST /v3/engagement_event) and answers from what it keeps: the user id it holds for the sender
// (assigned on its first parcel) and the number of events it took; a user's attribution
// (GET /apps/{appId}/users/{userId}/attribution-info) from the Google Play referrer that the user's
// events carried; each app's SDK config (GET /config/sdk-config), made on the app's first request
// with its own Sentry key; and the crash reports signed with a key it gave (POST /api/6/store/).
// The SDK reaches it through its "metrix_server_url", "metrix_cdn_url" and "metrix_sentry_url"
// settings (values in the SDK's "metrix_store" preferences).
package stubs.analytics;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AnalyticsServer {
    /** One event as the SDK sent it, with the headers of its parcel. */
    public static class Event {
        public final String appId;
        public final String sdkVersion;
        public final String userId;
        public final JsonObject json;

        Event(String appId, String sdkVersion, String userId, JsonObject json) {
            this.appId = appId;
            this.sdkVersion = sdkVersion;
            this.userId = userId;
            this.json = json;
        }

        public String name() {
            return json.has("name") ? json.get("name").getAsString() : null;
        }
    }

    private final HttpServer server;
    private final List<Event> events = new ArrayList<>();
    private final Set<String> userIds = new HashSet<>();
    private final Map<String, JsonObject> configs = new HashMap<>();
    private final List<String> attributionRequests = new ArrayList<>();
    private final List<JsonObject> crashes = new ArrayList<>();

    public AnalyticsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v3/engagement_event", this::engagementEvent);
        server.createContext("/apps/", this::attributionInfo);
        server.createContext("/config/sdk-config", this::sdkConfig);
        server.createContext("/api/6/store/", this::crashReport);
        server.start();
    }

    public static AnalyticsServer start() throws IOException {
        return new AnalyticsServer(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String url(String path) {
        return url() + path;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Event> events() {
        return new ArrayList<>(events);
    }

    /** The SDK config the server holds for an app, made with a fresh Sentry key on first use. */
    public synchronized JsonObject config(String appId) {
        return configs.computeIfAbsent(appId, id -> {
            JsonObject config = new JsonObject();
            config.addProperty("sentryKey", UUID.randomUUID().toString().replace("-", ""));
            return config;
        });
    }

    /** The user ids whose attribution was asked for, in order. */
    public synchronized List<String> attributionRequests() {
        return new ArrayList<>(attributionRequests);
    }

    public synchronized List<JsonObject> crashes() {
        return new ArrayList<>(crashes);
    }

    public synchronized List<Event> ofType(String type) {
        List<Event> out = new ArrayList<>();
        for (Event e : events) {
            if (e.json.has("type") && type.equals(e.json.get("type").getAsString())) out.add(e);
        }
        return out;
    }

    public synchronized List<Event> events(String name) {
        List<Event> out = new ArrayList<>();
        for (Event e : events) {
            if (name.equals(e.name())) out.add(e);
        }
        return out;
    }

    private void engagementEvent(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, new JsonObject());
            return;
        }
        String appId = exchange.getRequestHeaders().getFirst("X-Application-Id");
        String sdkVersion = exchange.getRequestHeaders().getFirst("MTX-SDK-Version");
        JsonObject parcel;
        try {
            parcel = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("status", "error");
            error.addProperty("description", "body is not a JSON object");
            answer(exchange, 400, error);
            return;
        }
        if (appId == null || appId.isEmpty() || !parcel.has("events") || !parcel.get("events").isJsonArray()) {
            JsonObject error = new JsonObject();
            error.addProperty("status", "error");
            error.addProperty("description", "missing application id or events");
            answer(exchange, 400, error);
            return;
        }
        JsonArray received = parcel.getAsJsonArray("events");
        JsonObject reply = new JsonObject();
        synchronized (this) {
            String sender = senderOf(received);
            String userId = sender != null && userIds.contains(sender) ? sender : UUID.randomUUID().toString();
            userIds.add(userId);
            for (JsonElement e : received) {
                events.add(new Event(appId, sdkVersion, userId, e.getAsJsonObject()));
            }
            reply.addProperty("status", "ok");
            reply.addProperty("description", "stored " + received.size() + " events, " + events.size() + " in all");
            reply.addProperty("userId", userId);
            reply.addProperty("timestamp", System.currentTimeMillis());
        }
        answer(exchange, 200, reply);
    }

    private void attributionInfo(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (!"GET".equals(exchange.getRequestMethod()) || path.length != 6 || !"users".equals(path[3])
                || !"attribution-info".equals(path[5])) {
            answer(exchange, 404, new JsonObject());
            return;
        }
        String appId = path[2];
        String userId = path[4];
        JsonObject reply = new JsonObject();
        synchronized (this) {
            attributionRequests.add(userId);
            if (!userIds.contains(userId)) {
                answer(exchange, 404, reply);
                return;
            }
            String referrer = null;
            for (Event e : events) {
                JsonElement stamp = e.json.get("referrer");
                if (appId.equals(e.appId) && userId.equals(e.userId) && stamp != null && stamp.isJsonObject()
                        && stamp.getAsJsonObject().has("referrer")) {
                    referrer = stamp.getAsJsonObject().get("referrer").getAsString();
                }
            }
            Map<String, String> utm = query(referrer == null ? "" : referrer);
            reply.addProperty("attributionStatus", utm.containsKey("utm_source") ? "ATTRIBUTED" : "NOT_ATTRIBUTED");
            reply.addProperty("acquisitionSource", utm.get("utm_source"));
            reply.addProperty("acquisitionCampaign", utm.get("utm_campaign"));
            reply.addProperty("acquisitionAdSet", utm.get("utm_medium"));
            reply.addProperty("acquisitionAd", utm.get("utm_content"));
        }
        answer(exchange, 200, reply);
    }

    private void sdkConfig(HttpExchange exchange) throws IOException {
        String appId = query(exchange.getRequestURI().getRawQuery()).get("appId");
        if (appId == null || appId.isEmpty()) {
            answer(exchange, 400, new JsonObject());
            return;
        }
        JsonObject reply = new JsonObject();
        reply.add("config", config(appId).deepCopy());
        reply.addProperty("timestamp", System.currentTimeMillis());
        answer(exchange, 200, reply);
    }

    /** Takes a crash report whose X-Sentry-Auth carries the Sentry key of an app it holds. */
    private void crashReport(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("X-Sentry-Auth");
        String key = null;
        for (String part : auth == null ? new String[0] : auth.split(",")) {
            if (part.trim().startsWith("sentry_key=")) key = part.trim().substring("sentry_key=".length());
        }
        JsonObject crash;
        try {
            crash = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            answer(exchange, 400, new JsonObject());
            return;
        }
        synchronized (this) {
            boolean known = false;
            for (JsonObject config : configs.values()) {
                known |= config.has("sentryKey") && config.get("sentryKey").getAsString().equals(key);
            }
            if (!known) {
                answer(exchange, 403, new JsonObject());
                return;
            }
            crashes.add(crash);
        }
        answer(exchange, 200, new JsonObject());
    }

    private static Map<String, String> query(String query) {
        Map<String, String> out = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** The user id the events' userInfo stamp carries, if any. */
    private static String senderOf(JsonArray events) {
        for (JsonElement e : events) {
            JsonElement user = e.getAsJsonObject().get("userInfo");
            if (user != null && user.isJsonObject() && user.getAsJsonObject().has("userId")) {
                return user.getAsJsonObject().get("userId").getAsString();
            }
        }
        return null;
    }

    private static void answer(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
