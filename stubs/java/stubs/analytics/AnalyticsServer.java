// Stand-in for the analytics SDK's server (Metrix, https://analytics.dorravo.ir/): a small HTTP
// server on this machine that keeps the engagement events the SDK posts (POST /v3/engagement_event)
// and answers from what it keeps: the user id it holds for the sender (assigned on its first parcel)
// and the number of events it took. The SDK reaches it through its "metrix_server_url" setting (a
// value in the SDK's "metrix_store" preferences).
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class AnalyticsServer {
    /** One event as the SDK sent it, with the headers of its parcel. */
    public static class Event {
        public final String appId;
        public final String sdkVersion;
        public final JsonObject json;

        Event(String appId, String sdkVersion, JsonObject json) {
            this.appId = appId;
            this.sdkVersion = sdkVersion;
            this.json = json;
        }

        public String name() {
            return json.has("name") ? json.get("name").getAsString() : null;
        }
    }

    private final HttpServer server;
    private final List<Event> events = new ArrayList<>();
    private final Set<String> userIds = new HashSet<>();

    public AnalyticsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v3/engagement_event", this::engagementEvent);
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

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Event> events() {
        return new ArrayList<>(events);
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
                events.add(new Event(appId, sdkVersion, e.getAsJsonObject()));
            }
            reply.addProperty("status", "ok");
            reply.addProperty("description", "stored " + received.size() + " events, " + events.size() + " in all");
            reply.addProperty("userId", userId);
            reply.addProperty("timestamp", System.currentTimeMillis());
        }
        answer(exchange, 200, reply);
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
