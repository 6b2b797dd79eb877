// Stand-in for the app's backend (the customer API under api/CustomerApis/): a small HTTP server on
// this machine that keeps what the app sends and answers from the data it holds, seeded from
// stubs/backend/data.json. The app reaches it through its base-URL setting (save_base_url).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class Backend {
    public static final String API_PATH = "/api/CustomerApis/";
    public static final String FILES_PATH = "/app/webroot/";

    /** One request as the app sent it. */
    public static class Received {
        public final String endpoint;
        public final Map<String, String> params;

        Received(String endpoint, Map<String, String> params) {
            this.endpoint = endpoint;
            this.params = params;
        }
    }

    private static final int ROOMS_PAGE = 10;
    private static final int MESSAGES_PAGE = 20;

    private final HttpServer server;
    private final JsonObject data;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<Map<String, String>, JsonObject>> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public Backend(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        endpoints.put("splash2", this::splash);
        endpoints.put("getDeeplinkInfo", this::deepLinkInfo);
        endpoints.put("locations_v2", this::locations);
        endpoints.put("getRoomsV2", this::chatRooms);
        endpoints.put("getMessagesOfChat", this::chatHistory);
        endpoints.put("bookingStatus", this::bookingStatus);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API_PATH, this::handle);
        server.createContext(FILES_PATH, this::file);
        server.start();
    }

    /** Starts on a free port with the seed data. */
    public static Backend start() throws IOException {
        return start(0);
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port, Path.of("stubs/backend/data.json"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    /** The data the answers come from; a test may change it. */
    public JsonObject data() {
        return data;
    }

    /** Keeps an uploaded file and returns the address it is served at. */
    public String keepFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return "http://127.0.0.1:" + port() + FILES_PATH + name;
    }

    public List<Received> received(String endpoint) {
        List<Received> out = new ArrayList<>();
        synchronized (received) {
            for (Received r : received) {
                if (r.endpoint.equals(endpoint)) out.add(r);
            }
        }
        return out;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(API_PATH.length());
        Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        received.add(new Received(endpoint, params));
        Function<Map<String, String>, JsonObject> answer = endpoints.get(endpoint);
        byte[] body;
        int status;
        synchronized (data) {
            status = answer == null ? 404 : 200;
            body = (answer == null ? "{}" : new Gson().toJson(answer.apply(params))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void file(HttpExchange exchange) throws IOException {
        byte[] body = files.get(exchange.getRequestURI().getPath().substring(FILES_PATH.length()));
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> parseForm(String form) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("response", "1");
        reply.addProperty("mesg", "");
        return reply;
    }

    private JsonObject splash(Map<String, String> params) {
        JsonObject settings = data.getAsJsonObject("settings");
        JsonObject reply = ok();
        reply.addProperty("contact", settings.get("contact").getAsString());
        reply.addProperty("customer_force_update", settings.get("force_update").getAsBoolean());
        reply.add("pop_up", data.get("pop_up").deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("app_version", settings.get("app_version").getAsString());
        out.addProperty("whats_new", settings.get("whats_new").getAsString());
        out.addProperty("call", settings.get("contact").getAsString());
        out.addProperty("ip", false);
        out.addProperty("rate", pendingRating(params.get("customer_id")));
        out.add("push_notification_drivers", data.get("push").deepCopy());
        reply.add("data", out);
        return reply;
    }

    /** A closed booking of this customer that has no rating yet, as "bookingId-providerId". */
    private String pendingRating(String customerId) {
        JsonArray bookings = data.has("bookings") ? data.getAsJsonArray("bookings") : new JsonArray();
        for (JsonElement element : bookings) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get("customer_id").getAsString().equals(customerId) && booking.get("status").getAsString().equals("closed")
                    && !booking.has("rating")) {
                return booking.get("id").getAsString() + "-" + booking.get("provider_id").getAsString();
            }
        }
        return "";
    }

    private JsonObject deepLinkInfo(Map<String, String> params) {
        JsonObject reply = ok();
        JsonObject links = data.getAsJsonObject("deeplinks");
        String code = params.getOrDefault("url", "");
        if (links.has(code)) {
            reply.add("data", links.get(code).deepCopy());
        }
        return reply;
    }

    private JsonObject locations(Map<String, String> params) {
        JsonArray all = new JsonArray();
        JsonArray most = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("id", city.get("id"));
            out.add("name_fa", city.get("name_fa"));
            all.add(out);
            if (city.get("most_visited").getAsBoolean()) most.add(out);
        }
        JsonObject reply = ok();
        JsonObject out = new JsonObject();
        out.add("most_visited_cities", most);
        out.add("cities", all);
        reply.add("data", out);
        return reply;
    }

    private static JsonObject find(JsonArray array, String id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    /** A chat room by id, from chat_rooms. */
    public JsonObject chatRoom(String roomId) {
        return find(data.getAsJsonArray("chat_rooms"), roomId);
    }

    /** The messages kept for a room, oldest first; the chat server adds to them. */
    public JsonArray chatMessages(String roomId) {
        JsonObject all = data.getAsJsonObject("chat_messages");
        if (!all.has(roomId)) all.add(roomId, new JsonArray());
        return all.getAsJsonArray(roomId);
    }

    private JsonObject chatRooms(Map<String, String> params) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("chat_rooms")) {
            if (element.getAsJsonObject().get("customer_id").getAsString().equals(params.get("customer_id"))) {
                rooms.add(element.getAsJsonObject());
            }
        }
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        JsonArray out = new JsonArray();
        for (JsonObject room : rooms.subList(Math.min(rooms.size(), (page - 1) * ROOMS_PAGE), Math.min(rooms.size(), page * ROOMS_PAGE))) {
            JsonObject provider = find(data.getAsJsonArray("providers"), room.get("provider_id").getAsString());
            JsonArray messages = chatMessages(room.get("id").getAsString());
            JsonObject last = messages.size() == 0 ? null : messages.get(messages.size() - 1).getAsJsonObject();
            int unread = 0;
            for (JsonElement message : messages) {
                JsonObject m = message.getAsJsonObject();
                if (m.get("from_type").getAsString().equals("provider") && !m.get("delivery_status").getAsString().equals("2")) unread = 1;
            }
            JsonObject row = new JsonObject();
            row.add("id", room.get("id"));
            row.addProperty("status", room.get("status").getAsString().equals("1"));
            row.add("booking_id", room.get("booking_id"));
            row.add("provider_id", room.get("provider_id"));
            row.addProperty("last_message", last == null ? "" : last.get("message").getAsString());
            row.addProperty("last_message_date", last == null ? "" : last.get("date").getAsString());
            if (last != null) row.add("delivery_status", last.get("delivery_status"));
            row.addProperty("new_message", unread);
            row.add("provider_name", provider.get("full_name"));
            row.add("provider_image", provider.get("image"));
            row.add("provider_blue_check", provider.get("blue_check"));
            row.add("subservice_name", room.get("subservice_name"));
            row.add("created", room.get("created"));
            out.add(row);
        }
        JsonObject reply = ok();
        JsonObject body = new JsonObject();
        body.add("rooms", out);
        body.addProperty("page_count", Math.max(1, (rooms.size() + ROOMS_PAGE - 1) / ROOMS_PAGE));
        reply.add("data", body);
        return reply;
    }

    /** A page of a room's history, newest first, with the room's provider and booking. */
    private JsonObject chatHistory(Map<String, String> params) {
        JsonObject room = chatRoom(params.get("room_id"));
        JsonObject provider = find(data.getAsJsonArray("providers"), room.get("provider_id").getAsString());
        JsonObject booking = find(data.getAsJsonArray("bookings"), room.get("booking_id").getAsString());
        JsonArray messages = chatMessages(room.get("id").getAsString());
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        JsonArray out = new JsonArray();
        for (int i = messages.size() - 1 - (page - 1) * MESSAGES_PAGE; i >= 0 && i > messages.size() - 1 - page * MESSAGES_PAGE; i--) {
            JsonObject message = messages.get(i).getAsJsonObject().deepCopy();
            boolean fromCustomer = message.get("from_type").getAsString().equals("customer");
            message.add("from_id", room.get(fromCustomer ? "customer_id" : "provider_id"));
            message.add("to_id", room.get(fromCustomer ? "provider_id" : "customer_id"));
            out.add(message);
        }
        JsonObject pro = new JsonObject();
        for (String key : new String[]{"id", "full_name", "image", "rate", "phone"}) pro.add(key, provider.get(key));
        JsonObject body = new JsonObject();
        body.add("booking_id", room.get("booking_id"));
        body.add("provider", pro);
        body.add("booking_status", booking.get("status"));
        body.addProperty("provider_online", room.has("provider_online") ? room.get("provider_online").getAsInt() : 0);
        body.addProperty("booking_selected", room.get("provider_id").equals(booking.get("provider_id")) ? 1 : 0);
        body.addProperty("chat_status", Integer.parseInt(room.get("status").getAsString()));
        body.add("chat_message", room.get("chat_message"));
        body.add("messages", out);
        body.addProperty("page_count", Math.max(1, (messages.size() + MESSAGES_PAGE - 1) / MESSAGES_PAGE));
        body.add("customer_gender", room.get("customer_gender"));
        JsonObject reply = ok();
        reply.add("data", body);
        return reply;
    }

    /** The customer's choice of provider (status 5) or another change of a booking's status. */
    private JsonObject bookingStatus(Map<String, String> params) {
        JsonObject booking = find(data.getAsJsonArray("bookings"), params.get("request_id"));
        JsonObject reply = ok();
        if (booking == null || !booking.get("customer_id").getAsString().equals(params.get("customer_id"))) {
            reply.addProperty("response", "0");
            reply.addProperty("mesg", "not found");
            return reply;
        }
        booking.addProperty("status", params.get("status"));
        if (!params.get("provider_id").isEmpty()) booking.addProperty("provider_id", params.get("provider_id"));
        reply.addProperty("data", "");
        return reply;
    }

    /** Runs the stand-in on its own: Backend [port]. */
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Path.of("stubs/backend/data.json"));
        System.out.println("backend at " + backend.apiUrl());
    }
}
