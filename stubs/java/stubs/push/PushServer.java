// Stand-in for the Brimevio push server: the FCM credentials endpoint and the upstream endpoint
// that takes stamped parcels. It keeps the apps it serves, the parcels it accepts and the
// registered installs, answers each parcel with an HttpResult (status 1 for an app it does not
// serve) and queues the downstream answer (registration response) that it would push through FCM
// to the registered token.
package stubs.push;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PushServer {
    /** An app the server serves, with its Firebase project. */
    public static class App {
        final String projectId, firebaseAppId, apiKey, senderId;

        public App(String projectId, String firebaseAppId, String apiKey, String senderId) {
            this.projectId = projectId;
            this.firebaseAppId = firebaseAppId;
            this.apiKey = apiKey;
            this.senderId = senderId;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, App> apps = new ConcurrentHashMap<>();
    public final List<JsonObject> parcels = new CopyOnWriteArrayList<>();
    /** Registered installs: token by android id (or by the parcel's app id + token when none). */
    public final Map<String, String> registrations = new ConcurrentHashMap<>();
    private final Map<String, LinkedBlockingQueue<Map<String, String>>> downstream = new ConcurrentHashMap<>();

    public PushServer() throws IOException {
        this(0);
    }

    public PushServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/credentials/", this::credentials);
        server.createContext("/upstream/", this::upstream);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public int port() {
        return server.getAddress().getPort();
    }

        public void addApp(String appId, App app) {
        apps.put(appId, app);
    }

    /** The next message the server pushed to token, as FCM data; null if none comes in time. */
    public Map<String, String> takeDownstream(String token, long timeoutMillis) throws InterruptedException {
        return queue(token).poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        server.stop(0);
    }

    private LinkedBlockingQueue<Map<String, String>> queue(String token) {
        return downstream.computeIfAbsent(token, t -> new LinkedBlockingQueue<>());
    }

    private void credentials(HttpExchange exchange) throws IOException {
        String appId = exchange.getRequestURI().getPath().substring("/credentials/".length()).replace("/", "");
        App app = apps.get(appId);
        if (app == null) {
            reply(exchange, 404, "{\"error\":\"unknown app\"}");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("project_id", app.projectId);
        body.addProperty("app_id", app.firebaseAppId);
        body.addProperty("api_key", Base64.getEncoder().encodeToString(app.apiKey.getBytes(StandardCharsets.UTF_8)));
        body.addProperty("sender_id", app.senderId);
        reply(exchange, 200, gson.toJson(body));
    }

    private void upstream(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject parcel = gson.fromJson(text, JsonObject.class);
        JsonObject result = new JsonObject();
        result.addProperty("message_id", parcel.has("message_id") ? parcel.get("message_id").getAsString() : null);
        String appId = parcel.has("app_id") ? parcel.get("app_id").getAsString() : "";
        if (!apps.containsKey(appId)) {
            result.addProperty("status", 1);
            result.addProperty("message", "Unknown app " + appId);
            reply(exchange, 200, gson.toJson(result));
            return;
        }
        parcels.add(parcel);
        result.addProperty("status", 0);
        for (Map.Entry<String, JsonElement> entry : parcel.entrySet()) {
            if (entry.getKey().equals("t10")) register(parcel, entry.getValue());
        }
        reply(exchange, 200, gson.toJson(result));
    }

    /** Type 10: registration. A token gets status 0 and the token back, an empty one status 1. */
    private void register(JsonObject parcel, JsonElement value) {
        List<JsonObject> messages = new ArrayList<>();
        if (value.isJsonArray()) value.getAsJsonArray().forEach(e -> messages.add(e.getAsJsonObject()));
        else messages.add(value.getAsJsonObject());
        for (JsonObject message : messages) {
            String token = message.get("token").getAsString();
            String appId = parcel.has("app_id") ? parcel.get("app_id").getAsString() : "";
            JsonObject response = new JsonObject();
            if (!token.isEmpty()) {
                String device = parcel.has("android_id") && !parcel.get("android_id").isJsonNull()
                        ? parcel.get("android_id").getAsString() : appId + ":" + token;
                registrations.put(device, token);
                response.addProperty("status", 0);
                response.addProperty("message", token);
            } else {
                response.addProperty("status", 1);
                response.addProperty("error", "No token");
            }
            Map<String, String> data = new HashMap<>();
            data.put("t10", gson.toJson(response));
            queue(token).add(data);
        }
    }

    private void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
