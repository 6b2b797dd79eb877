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
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    public static final String API_PATH = "/api/CustomerApis/";

    /** One request as the app sent it. */
    public static class Received {
        public final String endpoint;
        public final Map<String, String> params;

        Received(String endpoint, Map<String, String> params) {
            this.endpoint = endpoint;
            this.params = params;
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<Map<String, String>, JsonObject>> endpoints = new HashMap<>();
    /** Uploaded files by their path under the webroot. */
    private final Map<String, byte[]> uploads = Collections.synchronizedMap(new HashMap<>());

    public Backend(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        endpoints.put("splash2", this::splash);
        endpoints.put("getDeeplinkInfo", this::deepLinkInfo);
        endpoints.put("locations_v2", this::locations);
        endpoints.put("requestDetailV2", this::serviceDetail);
        endpoints.put("saveBookingV4", this::saveBooking);
        endpoints.put("addFormStopBooking", this::stopBooking);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API_PATH, this::handle);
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

    public List<Received> received(String endpoint) {
        List<Received> out = new ArrayList<>();
        synchronized (received) {
            for (Received r : received) {
                if (r.endpoint.equals(endpoint)) out.add(r);
            }
        }
        return out;
    }

    /** An uploaded file, by the path that the booking holds. */
    public byte[] upload(String path) {
        return uploads.get(path);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(API_PATH.length());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] requestBody = exchange.getRequestBody().readAllBytes();
        Map<String, String> params = type.startsWith("multipart/form-data")
                ? parseMultipart(requestBody, type.substring(type.indexOf("boundary=") + 9))
                : parseForm(new String(requestBody, StandardCharsets.UTF_8));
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

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts as values; each file part is kept under uploads/ and its value is that path. */
    private Map<String, String> parseMultipart(byte[] body, String boundary) throws UnsupportedEncodingException {
        Charset bytes = StandardCharsets.ISO_8859_1;
        Map<String, String> params = new HashMap<>();
        for (String part : new String(body, bytes).split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(bytes);
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) continue;
            Matcher file = PART_FILE.matcher(headers);
            if (file.find()) {
                String fileName = URLDecoder.decode(file.group(1).substring(file.group(1).lastIndexOf('/') + 1), "UTF-8");
                String path = "uploads/" + (uploads.size() + 1) + "_" + fileName;
                uploads.put(path, content);
                params.put(name.group(1), path);
            } else {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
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

    /**
     * The booking form of a sub-service: its questions, places and time slots, with today's date;
     * a slot of today is closed ("0") once its end hour has passed.
     */
    private JsonObject serviceDetail(Map<String, String> params) {
        JsonObject form = data.getAsJsonObject("service_forms").getAsJsonObject(params.get("subservice_id"));
        if (form == null) {
            JsonObject reply = ok();
            reply.addProperty("response", "0");
            reply.addProperty("mesg", "خدمت پیدا نشد");
            return reply;
        }
        JsonObject out = form.deepCopy();
        out.remove("service_id");
        out.remove("service_name");
        out.remove("subservice_name");
        LocalTime now = LocalTime.now();
        out.addProperty("server_date", LocalDate.now().toString());
        out.addProperty("server_time", String.format("%02d:%02d:00", now.getHour(), now.getMinute()));
        for (JsonElement element : out.getAsJsonArray("timing")) {
            JsonObject slot = element.getAsJsonObject().getAsJsonObject("Timing");
            slot.addProperty("status", now.getHour() < slot.get("end_hour").getAsInt() ? "1" : "0");
        }
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    /** Keeps the booking with its answers and uploaded files, as an open request of the customer. */
    private JsonObject saveBooking(Map<String, String> params) {
        JsonArray bookings = data.getAsJsonArray("bookings");
        JsonObject form = data.getAsJsonObject("service_forms").getAsJsonObject(params.get("subservice_id"));
        int id = 1000 + bookings.size() + 1;
        JsonObject booking = new JsonObject();
        booking.addProperty("id", String.valueOf(id));
        booking.addProperty("custom_id", "S" + id);
        booking.addProperty("customer_id", params.getOrDefault("customer_id", ""));
        booking.addProperty("status", "open");
        booking.addProperty("book_status", "0");
        booking.addProperty("is_cancel", "0");
        booking.addProperty("service_id", params.getOrDefault("service_id", ""));
        booking.addProperty("subservice_id", params.getOrDefault("subservice_id", ""));
        booking.addProperty("service", form == null ? "" : form.get("service_name").getAsString());
        booking.addProperty("subservice", form == null ? "" : form.get("subservice_name").getAsString());
        booking.addProperty("city_id", params.getOrDefault("city", ""));
        booking.addProperty("sch_date", params.getOrDefault("schDate", ""));
        booking.addProperty("sch_session_id", params.getOrDefault("schSessionID", ""));
        booking.addProperty("sch_time_slot_id", params.getOrDefault("schTimeSlotID", ""));
        if (form != null) {
            for (JsonElement element : form.getAsJsonArray("timing")) {
                JsonObject slot = element.getAsJsonObject().getAsJsonObject("Timing");
                if (slot.get("id").getAsString().equals(params.get("schTimeSlotID"))) {
                    booking.addProperty("timing", slot.get("timing").getAsString());
                }
            }
        }
        booking.addProperty("address", params.getOrDefault("localText", ""));
        booking.addProperty("locale_id", params.getOrDefault("locale_id", ""));
        booking.addProperty("description", params.getOrDefault("additional_desc", ""));
        booking.addProperty("is_quote", params.getOrDefault("is_quote", ""));
        booking.addProperty("from_recommend", params.getOrDefault("from_recommend", ""));
        String questions = params.getOrDefault("question_json", "");
        booking.add("questions", questions.isEmpty() ? new JsonArray() : JsonParser.parseString(questions));
        JsonArray images = new JsonArray();
        for (String field : new String[]{"mImage1", "mImage2", "mImage3"}) {
            if (uploads.containsKey(params.getOrDefault(field, ""))) images.add(params.get(field));
        }
        booking.add("images", images);
        String recording = params.getOrDefault("mRecording", "");
        booking.addProperty("recording", uploads.containsKey(recording) ? recording : "");
        booking.addProperty("amount", "0");
        booking.addProperty("created", LocalDate.now().toString());
        bookings.add(booking);
        JsonObject reply = ok();
        reply.addProperty("data", String.valueOf(id));
        return reply;
    }

    /** The customer left the form of this sub-service without booking. */
    private JsonObject stopBooking(Map<String, String> params) {
        JsonObject stop = new JsonObject();
        stop.addProperty("customer_id", params.getOrDefault("customer_id", ""));
        stop.addProperty("subservice_id", params.getOrDefault("subservice_id", ""));
        stop.addProperty("city_id", params.getOrDefault("city_id", ""));
        data.getAsJsonArray("stopped_forms").add(stop);
        return ok();
    }

    /** Runs the stand-in on its own: Backend [port]. */
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Path.of("stubs/backend/data.json"));
        System.out.println("backend at " + backend.apiUrl());
    }
}
