// Stand-in for the app's backend (the customer API under api/CustomerApis/): a small HTTP server on
// this machine that keeps what the app sends and answers from the data it holds, seeded from
// stubs/backend/data.json. The app reaches it through its base-URL setting (save_base_url).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    public static final String API_PATH = "/api/CustomerApis/";
    /** The backend's files (uploads such as a booking's voice note), beside the API. */
    public static final String WEBROOT_PATH = "/app/webroot/";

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
    /** The code last sent to each phone number, and the texts of the SMS sent, by number. */
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, List<String>> sms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public Backend(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        endpoints.put("splash2", this::splash);
        endpoints.put("getDeeplinkInfo", this::deepLinkInfo);
        endpoints.put("locations_v2", this::locations);
        endpoints.put("requestDetailV2", this::serviceDetail);
        endpoints.put("saveBookingV4", this::saveBooking);
        endpoints.put("addFormStopBooking", this::stopBooking);
        endpoints.put("cities_v2", this::citiesOfState);
        endpoints.put("sendOtp", this::sendOtp);
        endpoints.put("verifyOtp", this::verifyOtp);
        endpoints.put("register_v2", this::register);
        endpoints.put("getRefferralStatus", this::referralStatus);
        endpoints.put("saveEmail", this::saveEmail);
        endpoints.put("editProfile", this::editProfile);
        endpoints.put("getSetting", this::settings);
        endpoints.put("setting", this::saveSettings);
        endpoints.put("myInbox", this::inbox);
        endpoints.put("logout", this::logout);
        endpoints.put("getRoomsV2", this::chatRooms);
        endpoints.put("getMessagesOfChat", this::chatHistory);
        endpoints.put("updateToken", this::updateToken);
        endpoints.put("bookingCount", this::bookingCount);
        endpoints.put("bannerV2", this::homeData);
        endpoints.put("searchV2", this::search);
        endpoints.put("subserviceList", this::subServiceList);
        endpoints.put("preRequestDataV3", this::chartData);
        endpoints.put("reportQuestions", this::complaintQuestions);
        endpoints.put("saveComplaint", this::saveComplaint);
        endpoints.put("bookDetail", this::bookingDetail);
        endpoints.put("allBooking", this::myBookings);
        endpoints.put("bookingDetailCloseV2", this::closedBooking);
        endpoints.put("bookingDetailOpenV3", this::openBooking);
        endpoints.put("cancelreason", this::cancelReasons);
        endpoints.put("bookingStatus", this::bookingStatus);
        endpoints.put("readFromProfile", this::readQuote);
        endpoints.put("happycallQuestionV3", this::ratingQuestion);
        endpoints.put("saveReviewV3", this::saveRating);
        endpoints.put("providerPresentReview", this::presentReviewQuestion);
        endpoints.put("savePresentReview", this::savePresentReview);
        endpoints.put("referReview", this::referReview);
        endpoints.put("providerDetail", this::providerDetail);
        endpoints.put("getAddresses", this::addresses);
        endpoints.put("saveAddress", this::saveAddress);
        endpoints.put("deleteAddress", this::deleteAddress);
        endpoints.put("reportProvider", this::reportProvider);
        endpoints.put("saveBookingV3", this::saveBooking);
        endpoints.put("requestDetailV3", this::orderForm);
        endpoints.put("saveBookingV5", this::saveOrder);
        endpoints.put("uploads", this::upload);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(API_PATH, this::handle);
        server.createContext(WEBROOT_PATH, this::serveFile);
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
        return "http://127.0.0.1:" + port() + WEBROOT_PATH + name;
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
        return files.get(path);
    }

    /** The SMS that the backend sent to a phone number, oldest first. */
    public List<String> sms(String phone) {
        synchronized (data) {
            return new ArrayList<>(sms.getOrDefault(phone, Collections.emptyList()));
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Keeps a file under the webroot, as an upload does. */
    public void putFile(String path, byte[] content) {
        files.put(path, content);
    }

    /** A file under the webroot; credentials, when sent, must be the app's (Basic, from the data's webroot_auth). */
    private void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(WEBROOT_PATH.length());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        received.add(new Received("webroot/" + path, Collections.singletonMap("Authorization", String.valueOf(authorization))));
        JsonObject auth = data.getAsJsonObject("webroot_auth");
        String expected = "Basic " + Base64.getEncoder().encodeToString((auth.get("user").getAsString() + ":"
                + auth.get("password").getAsString()).getBytes(StandardCharsets.UTF_8));
        byte[] body = files.get(path);
        // Glide asks for images without credentials; credentials that are sent must be the app's.
        int status = authorization != null && !expected.equals(authorization) ? 401 : body == null ? 404 : 200;
        if (status != 200) body = new byte[0];
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(API_PATH.length());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] requestBody = exchange.getRequestBody().readAllBytes();
        Map<String, String> params = type.startsWith("multipart/form-data")
                ? parseMultipart(requestBody, type.substring(type.indexOf("boundary=") + 9))
                : type.startsWith("application/json")
                ? new HashMap<>(Collections.singletonMap("json", new String(requestBody, StandardCharsets.UTF_8)))
                : parseForm(new String(requestBody, StandardCharsets.UTF_8));
        received.add(new Received(endpoint, params));
        Function<Map<String, String>, JsonObject> answer = endpoints.get(endpoint);
        byte[] body;
        int status;
        synchronized (data) {
            status = answer == null ? 404 : 200;
            body = (answer == null ? "{}" : new GsonBuilder().serializeNulls().create().toJson(answer.apply(params))).getBytes(StandardCharsets.UTF_8);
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
                String path = "uploads/" + (files.size() + 1) + "_" + fileName;
                files.put(path, content);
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
                    && !booking.has("rating") && !booking.has("present_review")) {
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

    private static JsonObject place(JsonObject place) {
        JsonObject out = new JsonObject();
        out.add("id", place.get("id"));
        out.add("name_fa", place.get("name_fa"));
        return out;
    }

    /** The states (in "cities", the list's shape) and the most visited cities. */
    private JsonObject locations(Map<String, String> params) {
        JsonArray states = new JsonArray();
        JsonArray most = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("states")) {
            states.add(place(element.getAsJsonObject()));
        }
        for (JsonElement element : data.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("most_visited").getAsBoolean()) most.add(place(city));
        }
        JsonObject reply = ok();
        JsonObject out = new JsonObject();
        out.add("most_visited_cities", most);
        out.add("cities", states);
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

    /**
     * The order form of a sub-service (from order_forms), its steps with their fields and options;
     * has_similar_booking when this customer has an open booking of it.
     */
    private JsonObject orderForm(Map<String, String> params) {
        JsonObject form = data.getAsJsonObject("order_forms").getAsJsonObject(params.get("subservice_id"));
        if (form == null) return error("خدمت پیدا نشد");
        boolean similar = false;
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            similar |= booking.get("customer_id").getAsString().equals(params.get("customer_id"))
                    && booking.has("subservice_id") && booking.get("subservice_id").getAsString().equals(params.get("subservice_id"))
                    && !booking.get("status").getAsString().equals("closed");
        }
        form = form.deepCopy();
        for (JsonElement step : form.getAsJsonArray("steps")) {
            for (JsonElement field : step.getAsJsonObject().getAsJsonArray("fields")) {
                if (field.getAsJsonObject().get("field_type").getAsString().equals("date")) {
                    field.getAsJsonObject().add("options", orderDates());
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", form);
        out.addProperty("type", "form");
        out.addProperty("has_similar_booking", similar);
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    /**
     * The next three days as the date options of an order form, each with the time slots of
     * order_timings; today's slots that have ended are disabled.
     */
    private JsonArray orderDates() {
        JsonArray dates = new JsonArray();
        LocalDate today = LocalDate.now();
        int hour = LocalTime.now().getHour();
        for (int day = 0; day < 3; day++) {
            JsonArray slots = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("order_timings")) {
                JsonObject timing = element.getAsJsonObject();
                slots.add(orderOption(timing.get("id").getAsString(), timing.get("title").getAsString(),
                        day > 0 || hour < timing.get("end_hour").getAsInt()));
            }
            JsonObject field = new JsonObject();
            field.addProperty("id", "time");
            field.addProperty("content", "ساعت");
            field.add("options", slots);
            JsonObject step = new JsonObject();
            step.add("fields", new JsonArray());
            step.getAsJsonArray("fields").add(field);
            JsonObject formBuilder = new JsonObject();
            formBuilder.add("steps", new JsonArray());
            formBuilder.getAsJsonArray("steps").add(step);
            LocalDate date = today.plusDays(day);
            JsonObject option = orderOption(date.toString(), day == 0 ? "امروز" : day == 1 ? "فردا" : date.toString(), true);
            option.add("form_builder", formBuilder);
            dates.add(option);
        }
        return dates;
    }

    private static JsonObject orderOption(String value, String title, boolean enabled) {
        JsonObject option = new JsonObject();
        option.addProperty("id", value);
        option.addProperty("value", value);
        option.addProperty("title", title);
        JsonObject extra = new JsonObject();
        extra.addProperty("selected", false);
        extra.addProperty("enabled", enabled);
        option.add("extra", extra);
        return option;
    }

    private JsonObject citiesOfState(Map<String, String> params) {
        JsonArray cities = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("state_id").getAsString().equals(params.get("state_id"))) cities.add(place(city));
        }
        JsonObject reply = ok();
        JsonObject out = new JsonObject();
        out.add("cities", cities);
        reply.add("data", out);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("response", "0");
        reply.addProperty("mesg", message);
        return reply;
    }

    private JsonObject user(String phone) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("phone").getAsString().equals(phone)) return element.getAsJsonObject();
        }
        return null;
    }

    /** A logged-in reply: the user with the city's name, and the app version from the settings. */
    private JsonObject loggedIn(JsonObject user) {
        JsonObject out = user.deepCopy();
        for (JsonElement element : data.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("id").getAsString().equals(user.get("city_id").getAsString())) out.add("city_name", city.get("name_fa"));
        }
        JsonObject reply = ok();
        reply.add("data", out);
        reply.addProperty("booking_check", false);
        reply.add("app_version", data.getAsJsonObject("settings").get("app_version"));
        reply.add("whats_new", data.getAsJsonObject("settings").get("whats_new"));
        return reply;
    }

    /** Issues a new six-digit code for the number and sends it as an SMS. */
    private JsonObject sendOtp(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "");
        if (!phone.matches("09\\d{9}")) return error("شماره موبایل معتبر نیست");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        otps.put(phone, code);
        sms.computeIfAbsent(phone, p -> new ArrayList<>()).add("کد ورود شما: " + code);
        return ok();
    }

    /** "1" with the user for a known number, "2" for a new one; a code is good once. */
    private JsonObject verifyOtp(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "");
        String code = otps.get(phone);
        if (code == null || !code.equals(params.get("otp"))) return error("کد وارد شده صحیح نیست");
        otps.remove(phone);
        JsonObject user = user(phone);
        if (user != null) return loggedIn(user);
        JsonObject reply = ok();
        reply.addProperty("response", "2");
        return reply;
    }

    private JsonObject register(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "");
        if (!phone.matches("09\\d{9}")) return error("شماره موبایل معتبر نیست");
        if (user(phone) != null) return error("این شماره قبلا ثبت نام کرده است");
        JsonArray users = data.getAsJsonArray("users");
        int id = 100;
        for (JsonElement element : users) id = Math.max(id, element.getAsJsonObject().get("customer_id").getAsInt());
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append((char) ('a' + random.nextInt(26)));
        JsonObject user = new JsonObject();
        user.addProperty("customer_id", String.valueOf(id + 1));
        user.addProperty("f_name", params.getOrDefault("f_name", ""));
        user.addProperty("l_name", params.getOrDefault("l_name", ""));
        user.addProperty("phone", phone);
        user.addProperty("city_id", params.getOrDefault("city", ""));
        user.addProperty("gender", params.getOrDefault("gender", ""));
        user.addProperty("email", "");
        user.addProperty("dob", "");
        user.addProperty("nekot", token.toString());
        users.add(user);
        return loggedIn(user);
    }

    private JsonObject customer(Map<String, String> params) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("customer_id").getAsString().equals(params.get("customer_id"))) return element.getAsJsonObject();
        }
        return null;
    }

    /** The customer's email and the referral texts, with the customer's own links. */
    private JsonObject referralStatus(Map<String, String> params) {
        JsonObject user = customer(params);
        if (user == null) return error("کاربر پیدا نشد");
        JsonObject out = data.getAsJsonObject("referral").deepCopy();
        out.addProperty("referal_link", out.get("referal_link").getAsString() + user.get("customer_id").getAsString());
        out.addProperty("referal_link_pro", out.get("referal_link_pro").getAsString() + user.get("customer_id").getAsString());
        out.add("email", user.get("email"));
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    private JsonObject saveEmail(Map<String, String> params) {
        JsonObject user = customer(params);
        if (user == null) return error("کاربر پیدا نشد");
        user.addProperty("email", params.getOrDefault("email", ""));
        return ok();
    }

    private JsonObject editProfile(Map<String, String> params) {
        JsonObject user = customer(params);
        if (user == null) return error("کاربر پیدا نشد");
        user.addProperty("f_name", params.getOrDefault("f_name", ""));
        user.addProperty("l_name", params.getOrDefault("l_name", ""));
        user.addProperty("email", params.getOrDefault("email", ""));
        user.addProperty("gender", params.getOrDefault("gender", ""));
        user.addProperty("dob", params.getOrDefault("dob", ""));
        user.addProperty("city_id", params.getOrDefault("city", ""));
        return loggedIn(user);
    }

    /** The customer's notification settings: "0" on, "1" off; all on until changed. */
    private JsonObject userSettings(JsonObject user) {
        if (!user.has("settings")) {
            JsonObject settings = new JsonObject();
            for (String key : new String[]{"message_setting", "email_setting", "notify_setting"}) settings.addProperty(key, "0");
            user.add("settings", settings);
        }
        return user.getAsJsonObject("settings");
    }

    private JsonObject settings(Map<String, String> params) {
        JsonObject user = customer(params);
        if (user == null) return error("کاربر پیدا نشد");
        JsonObject reply = ok();
        reply.add("data", userSettings(user).deepCopy());
        return reply;
    }

    /** Changes only the settings that the app sent. */
    private JsonObject saveSettings(Map<String, String> params) {
        JsonObject user = customer(params);
        if (user == null) return error("کاربر پیدا نشد");
        JsonObject settings = userSettings(user);
        for (String key : new String[]{"message", "email", "notify"}) {
            if (params.containsKey(key)) settings.addProperty(key + "_setting", params.get(key));
        }
        return ok();
    }

    /** The admin messages sent to all customers or to this one, newest first. */
    private JsonObject inbox(Map<String, String> params) {
        JsonArray messages = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("inbox")) {
            JsonObject message = element.getAsJsonObject();
            String to = message.get("customer_id").getAsString();
            if (!to.isEmpty() && !to.equals(params.get("customer_id"))) continue;
            JsonObject notification = new JsonObject();
            notification.add("title", message.get("title"));
            notification.add("message", message.get("message"));
            notification.add("created", message.get("created"));
            JsonObject row = new JsonObject();
            row.add("Notification", notification);
            messages.add(row);
        }
        JsonObject reply = ok();
        reply.add("data", messages);
        return reply;
    }

    /** Forgets the push tokens of the customer who logged out. */
    private JsonObject logout(Map<String, String> params) {
        if (data.has("device_tokens")) data.getAsJsonObject("device_tokens").remove(params.getOrDefault("customer_id", ""));
        return ok();
    }

    /** Keeps the customer's push tokens, which the app sends when FCM hands it a new one. */
    private JsonObject updateToken(Map<String, String> params) {
        if (!data.has("device_tokens")) data.add("device_tokens", new JsonObject());
        JsonObject tokens = new JsonObject();
        tokens.addProperty("deviceToken", params.getOrDefault("deviceToken", ""));
        tokens.addProperty("brimevio_token", params.getOrDefault("brimevio_token", ""));
        data.getAsJsonObject("device_tokens").add(params.getOrDefault("customer_id", ""), tokens);
        return ok();
    }

    /** This customer's bookings that are not closed, and the unread chat messages on them. */
    private JsonObject bookingCount(Map<String, String> params) {
        int open = 0;
        int unreadChats = 0;
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (!booking.get("customer_id").getAsString().equals(params.get("customer_id"))) continue;
            if (!booking.get("status").getAsString().equals("closed")) open++;
            if (booking.has("unread_chat")) unreadChats += booking.get("unread_chat").getAsInt();
        }
        JsonObject reply = ok();
        reply.addProperty("data", String.valueOf(open));
        reply.addProperty("unread_chat_count", unreadChats);
        return reply;
    }

    private static final int SUB_SERVICE_PAGE_SIZE = 10;

    private boolean servedIn(JsonObject subService, String cityId) {
        for (JsonElement city : subService.getAsJsonArray("cities")) {
            if (city.getAsString().equals(cityId)) return true;
        }
        return false;
    }

    private JsonObject byId(String key, String id) {
        for (JsonElement element : data.getAsJsonArray(key)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    /** A chat room by id, from chat_rooms. */
    public JsonObject chatRoom(String roomId) {
        return byId("chat_rooms", roomId);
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
            JsonObject provider = byId("providers", room.get("provider_id").getAsString());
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
            row.addProperty("provider_blue_check", provider.get("blue_check").getAsBoolean() ? 1 : 0);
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
        JsonObject provider = byId("providers", room.get("provider_id").getAsString());
        JsonObject booking = byId("bookings", room.get("booking_id").getAsString());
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
        body.add("booking_status", booking.get("book_status"));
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

    private String categoryOf(JsonObject subService) {
        return byId("services", subService.get("service_id").getAsString()).get("category_id").getAsString();
    }

    /** The lowest price paid for a sub-service, "0" when none is known. */
    private static String minPrice(JsonObject subService) {
        int min = 0;
        for (JsonElement price : subService.getAsJsonArray("prices")) {
            if (min == 0 || price.getAsInt() < min) min = price.getAsInt();
        }
        return String.valueOf(min);
    }

    private static JsonObject subItem(JsonObject subService) {
        JsonObject item = new JsonObject();
        item.add("id", subService.get("id"));
        item.add("service_id", subService.get("service_id"));
        item.add("name", subService.get("name"));
        item.add("img", subService.get("img"));
        item.addProperty("min_price", minPrice(subService));
        return item;
    }

    /**
     * The home feed for a city: a category is open (disabled 1, as the app reads it) when one of
     * its sub-services is served there; each open category lists up to four of them. The reviews
     * are the customer's closed bookings that wait for a rating.
     */
    private JsonObject homeData(Map<String, String> params) {
        String cityId = params.getOrDefault("city_id", "");
        JsonObject home = data.getAsJsonObject("home");
        JsonArray categories = new JsonArray();
        JsonArray sections = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement sub : data.getAsJsonArray("sub_services")) {
                JsonObject subService = sub.getAsJsonObject();
                if (servedIn(subService, cityId) && categoryOf(subService).equals(category.get("id").getAsString())) {
                    items.add(subItem(subService));
                }
            }
            JsonObject out = category.deepCopy();
            out.addProperty("disabled", items.size() > 0 ? 1 : 0);
            categories.add(out);
            if (items.size() == 0) continue;
            JsonObject section = new JsonObject();
            section.add("category_id", category.get("id"));
            section.add("title", category.get("name"));
            section.addProperty("is_more", items.size() > 4);
            JsonArray shown = new JsonArray();
            for (int i = 0; i < Math.min(4, items.size()); i++) shown.add(items.get(i));
            section.add("subservice", shown);
            sections.add(section);
        }
        JsonArray reviews = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (!booking.get("customer_id").getAsString().equals(params.get("customer_id"))
                    || !booking.get("status").getAsString().equals("closed") || booking.has("rating") || booking.has("present_review")) continue;
            JsonObject provider = provider(text(booking, "provider_id"));
            JsonObject review = new JsonObject();
            review.add("booking_id", booking.get("id"));
            review.add("provider_id", booking.get("provider_id"));
            review.addProperty("provider_name", provider == null ? "" : text(provider, "full_name"));
            review.addProperty("provider_image", provider == null ? "" : text(provider, "image"));
            review.addProperty("subservice_name", booking.has("subservice_id") ? byId("sub_services", booking.get("subservice_id").getAsString()).get("name").getAsString() : "");
            reviews.add(review);
        }
        JsonObject reviewList = new JsonObject();
        reviewList.addProperty("is_more", false);
        reviewList.add("items", reviews);
        JsonObject out = new JsonObject();
        out.add("categories", categories);
        out.add("subservices", sections);
        out.add("info_text", home.get("info_text"));
        out.add("banner_two", home.get("banner_two"));
        out.add("banner_three", home.get("banner_three"));
        out.add("banners", home.get("banners"));
        out.add("reviews", reviewList);
        JsonObject city = byId("cities", cityId);
        if (city != null && city.has("banner_info")) out.add("banner_info", city.get("banner_info"));
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    /** A new open request of the customer, under the next free booking id. */
    private JsonObject newBooking(String customerId) {
        int id = 1000;
        for (JsonElement element : data.getAsJsonArray("bookings")) id = Math.max(id, element.getAsJsonObject().get("id").getAsInt());
        id++;
        JsonObject booking = new JsonObject();
        booking.addProperty("id", String.valueOf(id));
        booking.addProperty("custom_id", "S" + id);
        booking.addProperty("customer_id", customerId);
        booking.addProperty("status", "open");
        booking.addProperty("book_status", "0");
        booking.addProperty("is_cancel", "0");
        return booking;
    }

    /**
     * Keeps the new booking, made now ("date time"), and replies with its id. Its amount is the
     * sub-service's lowest price with the costs of the answers, in rials (the screens show tomans,
     * a digit less).
     */
    private JsonObject keepBooking(JsonObject booking, long answerCosts) {
        JsonObject subService = byId("sub_services", text(booking, "subservice_id"));
        long cost = (subService == null ? 0 : Long.parseLong(minPrice(subService))) + answerCosts;
        booking.addProperty("amount", String.valueOf(cost * 10));
        LocalTime now = LocalTime.now();
        booking.addProperty("created", LocalDate.now() + String.format(Locale.ROOT, " %02d:%02d", now.getHour(), now.getMinute()));
        data.getAsJsonArray("bookings").add(booking);
        JsonObject reply = ok();
        reply.add("data", booking.get("id"));
        return reply;
    }

    /**
     * The address as the booking detail reads it: "<br />"-separated "label:value" parts of address,
     * city and district; the app sends no street address, only the district.
     */
    private String address(String cityId, String district) {
        JsonObject city = byId("cities", cityId);
        return "نشانی:<br />شهر:" + (city == null ? "" : text(city, "name_fa")) + "<br />محله:" + district;
    }

    /** Keeps the booking with its answers and uploaded files, as an open request of the customer. */
    private JsonObject saveBooking(Map<String, String> params) {
        JsonObject form = data.getAsJsonObject("service_forms").getAsJsonObject(params.get("subservice_id"));
        JsonObject booking = newBooking(params.getOrDefault("customer_id", ""));
        booking.addProperty("service_id", params.getOrDefault("service_id", ""));
        booking.addProperty("subservice_id", params.getOrDefault("subservice_id", ""));
        JsonObject service = byId("services", params.getOrDefault("service_id", ""));
        JsonObject subService = byId("sub_services", params.getOrDefault("subservice_id", ""));
        booking.addProperty("service", service == null ? "" : service.get("name").getAsString());
        booking.addProperty("subservice", subService == null ? "" : subService.get("name").getAsString());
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
        booking.addProperty("address", address(params.getOrDefault("city", ""), params.getOrDefault("localText", "")));
        booking.addProperty("locale_id", params.getOrDefault("locale_id", ""));
        booking.addProperty("description", params.getOrDefault("additional_desc", ""));
        booking.addProperty("is_quote", params.getOrDefault("is_quote", ""));
        booking.addProperty("from_recommend", params.getOrDefault("from_recommend", ""));
        String questions = params.getOrDefault("question_json", "");
        booking.add("questions", questions.isEmpty() ? new JsonArray() : JsonParser.parseString(questions));
        long costs = 0;
        for (JsonElement question : booking.getAsJsonArray("questions")) {
            JsonObject answer = question.getAsJsonObject();
            if (answer.has("questionCOST")) costs += Math.round(answer.get("questionCOST").getAsDouble());
        }
        JsonArray images = new JsonArray();
        for (String field : new String[]{"mImage1", "mImage2", "mImage3"}) {
            if (files.containsKey(params.getOrDefault(field, ""))) images.add(params.get(field));
        }
        booking.add("images", images);
        String recording = params.getOrDefault("mRecording", "");
        booking.addProperty("recording", files.containsKey(recording) ? recording : "");
        return keepBooking(booking, costs);
    }

    /**
     * The order of the form (JSON: customer_id, answers, static_answers), kept in bookings: each
     * answer as a question with the titles of its options, the date and the time slot it chose.
     */
    private JsonObject saveOrder(Map<String, String> params) {
        JsonObject order = JsonParser.parseString(params.get("json")).getAsJsonObject();
        JsonObject answers = order.getAsJsonObject("static_answers");
        String subServiceId = answers.get("subservice_id").getAsString();
        JsonObject subService = byId("sub_services", subServiceId);
        if (subService == null) return error("خدمت پیدا نشد");
        JsonObject booking = newBooking(order.get("customer_id").getAsString());
        booking.add("service_id", subService.get("service_id"));
        booking.addProperty("subservice_id", subServiceId);
        booking.add("service", byId("services", subService.get("service_id").getAsString()).get("name"));
        booking.add("subservice", subService.get("name"));
        booking.add("sch_date", answers.get("booking_date"));
        booking.add("sch_time_slot_id", answers.get("timing_id"));
        JsonObject timing = byId("order_timings", answers.get("timing_id").getAsString());
        booking.add("timing", timing == null ? null : timing.get("title"));
        booking.add("locale_id", answers.get("locale_id"));
        // The order names only its locale; the city is the customer's.
        JsonObject customer = customer(Collections.singletonMap("customer_id", text(order, "customer_id")));
        booking.addProperty("address", address(customer == null ? "" : text(customer, "city_id"), text(answers, "locale_input")));
        booking.add("description", answers.get("description"));
        booking.add("from_recommend", answers.get("channel"));
        JsonArray questions = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("answers")) {
            JsonObject answer = element.getAsJsonObject();
            List<String> titles = new ArrayList<>();
            for (JsonElement option : answer.getAsJsonArray("options")) titles.add(option.getAsJsonObject().get("title").getAsString());
            JsonObject question = new JsonObject();
            question.add("questionTEXT", answer.get("title"));
            question.addProperty("questionANS", String.join("، ", titles));
            questions.add(question);
        }
        booking.add("questions", questions);
        JsonArray images = new JsonArray();
        for (JsonElement image : answers.getAsJsonArray("images")) {
            JsonElement path = image.getAsJsonObject().get("uploaded_file");
            if (path != null && files.containsKey(path.getAsString())) images.add(path);
        }
        booking.add("images", images);
        JsonArray audios = answers.getAsJsonArray("audios");
        JsonElement recording = audios.isEmpty() ? null : audios.get(0).getAsJsonObject().get("uploaded_file");
        booking.addProperty("recording", recording != null && files.containsKey(recording.getAsString()) ? recording.getAsString() : "");
        // The order's answers carry no costs.
        return keepBooking(booking, 0);
    }

    /** A file of the order form (image or voice note), kept under the path that the reply names. */
    private JsonObject upload(Map<String, String> params) {
        String path = params.get("file");
        if (path == null || !files.containsKey(path)) return error("فایلی نرسید");
        JsonObject file = new JsonObject();
        file.addProperty("uploaded_file", path);
        JsonObject reply = ok();
        reply.add("data", file);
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

    /** Sub-services whose name holds the query; enable is "1" where the city is served. */
    private JsonObject search(Map<String, String> params) {
        String query = params.getOrDefault("q", "").trim();
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("sub_services")) {
            JsonObject subService = element.getAsJsonObject();
            if (query.isEmpty() || !subService.get("name").getAsString().contains(query)) continue;
            JsonObject result = new JsonObject();
            result.add("id", subService.get("id"));
            result.add("service_id", subService.get("service_id"));
            result.add("name", subService.get("name"));
            result.addProperty("enable", servedIn(subService, params.get("city_id")) ? "1" : "0");
            result.add("logo", subService.get("img"));
            list.add(result);
        }
        JsonObject reply = ok();
        reply.add("list", list);
        return reply;
    }

    /**
     * A category's services, each a title row followed by its sub-services, by pages of ten rows;
     * the popular ones served in the city come with the first page.
     */
    private JsonObject subServiceList(Map<String, String> params) {
        String categoryId = params.getOrDefault("category_id", "");
        String cityId = params.getOrDefault("city_id", "");
        JsonArray rows = new JsonArray();
        JsonArray popular = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("services")) {
            JsonObject service = element.getAsJsonObject();
            if (!service.get("category_id").getAsString().equals(categoryId)) continue;
            JsonObject title = new JsonObject();
            title.add("id", service.get("id"));
            title.add("service_id", service.get("id"));
            title.addProperty("is_service", "1");
            title.addProperty("is_subservice", "0");
            title.add("name", service.get("name"));
            title.addProperty("is_disable", "1");
            rows.add(title);
            for (JsonElement sub : data.getAsJsonArray("sub_services")) {
                JsonObject subService = sub.getAsJsonObject();
                if (!subService.get("service_id").getAsString().equals(service.get("id").getAsString())) continue;
                JsonObject row = new JsonObject();
                row.add("id", subService.get("id"));
                row.add("service_id", subService.get("service_id"));
                row.addProperty("is_service", "0");
                row.addProperty("is_subservice", "1");
                row.add("name", subService.get("name"));
                row.addProperty("is_disable", servedIn(subService, cityId) ? "1" : "0");
                rows.add(row);
                if (subService.get("popular").getAsBoolean() && servedIn(subService, cityId)) {
                    JsonObject item = subItem(subService);
                    item.remove("service_id");
                    popular.add(item);
                }
            }
        }
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * SUB_SERVICE_PAGE_SIZE; i < Math.min(rows.size(), page * SUB_SERVICE_PAGE_SIZE); i++) {
            pageRows.add(rows.get(i));
        }
        JsonObject category = byId("categories", categoryId);
        JsonObject out = new JsonObject();
        out.addProperty("title", category == null ? "" : category.get("name").getAsString());
        out.add("subservices", pageRows);
        out.add("popular", page == 1 ? popular : new JsonArray());
        JsonObject reply = ok();
        reply.addProperty("page_count", Math.max(1, (rows.size() + SUB_SERVICE_PAGE_SIZE - 1) / SUB_SERVICE_PAGE_SIZE));
        reply.add("data", out);
        return reply;
    }

    /**
     * The price chart of a sub-service from the prices paid for it: lowest, highest, mean and the
     * middle half; open_booking when this customer already has an open booking of it.
     */
    private JsonObject chartData(Map<String, String> params) {
        JsonObject subService = byId("sub_services", params.getOrDefault("subservice_id", ""));
        if (subService == null) {
            JsonObject reply = ok();
            reply.addProperty("response", "0");
            reply.addProperty("mesg", "خدمت پیدا نشد");
            return reply;
        }
        List<Integer> prices = new ArrayList<>();
        for (JsonElement price : subService.getAsJsonArray("prices")) prices.add(price.getAsInt());
        Collections.sort(prices);
        long sum = 0;
        for (int price : prices) sum += price;
        boolean openBooking = false;
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            openBooking |= booking.get("customer_id").getAsString().equals(params.get("customer_id"))
                    && booking.has("subservice_id") && booking.get("subservice_id").getAsString().equals(subService.get("id").getAsString())
                    && !booking.get("status").getAsString().equals("closed");
        }
        JsonObject service = byId("services", subService.get("service_id").getAsString());
        JsonObject out = new JsonObject();
        out.add("text", byId("categories", service.get("category_id").getAsString()).get("name"));
        out.add("title", service.get("name"));
        out.add("subservice_name", subService.get("name"));
        out.add("subservice_image", subService.get("img"));
        out.add("more_info", subService.get("more_info"));
        out.add("price_based_on", subService.get("price_based_on"));
        out.add("price_text", subService.get("price_text"));
        out.addProperty("min_price", prices.isEmpty() ? "0" : String.valueOf(prices.get(0)));
        out.addProperty("max_price", prices.isEmpty() ? "0" : String.valueOf(prices.get(prices.size() - 1)));
        out.addProperty("avg_price", prices.isEmpty() ? "0" : String.valueOf(sum / prices.size()));
        out.addProperty("avg_price_from", prices.isEmpty() ? "0" : String.valueOf(prices.get(prices.size() / 4)));
        out.addProperty("avg_price_to", prices.isEmpty() ? "0" : String.valueOf(prices.get((prices.size() * 3 - 1) / 4)));
        out.addProperty("open_booking", openBooking);
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    /** A complaint question and its answers, by the id of the answer it follows ("0" first). */
    private JsonObject complaintQuestions(Map<String, String> params) {
        JsonObject questions = data.getAsJsonObject("complaint_questions");
        JsonElement question = questions.get(params.get("parent_id"));
        JsonObject reply = ok();
        if (question == null) {
            reply.addProperty("response", "0");
            return reply;
        }
        reply.add("data", question.deepCopy());
        return reply;
    }

    /** Keeps the complaint as sent, marks its booking, and answers with the message the app shows. */
    private JsonObject saveComplaint(Map<String, String> params) {
        if (!data.has("complaints")) data.add("complaints", new JsonArray());
        JsonObject complaint = new JsonObject();
        for (String key : new String[] {"customer_id", "booking_id", "provider_id", "option1", "option2", "option3", "text"}) {
            complaint.addProperty(key, params.get(key));
        }
        data.getAsJsonArray("complaints").add(complaint);
        JsonObject booking = customerBooking(params);
        if (booking != null) booking.add("complaint", complaint);
        JsonObject out = new JsonObject();
        out.addProperty("body", data.get("complaint_received").getAsString());
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    /** This customer's booking with the given id, or null. */
    private JsonObject customerBooking(Map<String, String> params) {
        return customerBooking(params.get("customer_id"), params.get("booking_id"));
    }

    private JsonObject customerBooking(String customerId, String bookingId) {
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get("id").getAsString().equals(bookingId) && booking.get("customer_id").getAsString().equals(customerId)) {
                return booking;
            }
        }
        return null;
    }

    private JsonObject cancelReasons(Map<String, String> params) {
        JsonArray reasons = new JsonArray();
        for (JsonElement reason : data.getAsJsonArray("cancel_reasons")) {
            JsonObject cancel = new JsonObject();
            cancel.add("reason", reason);
            JsonObject row = new JsonObject();
            row.add("Cancel", cancel);
            reasons.add(row);
        }
        JsonObject reply = ok();
        reply.add("data", reasons);
        return reply;
    }

    /**
     * Sets the status the app gives its booking: a chosen provider's quote accepted ("5"), or the
     * booking cancelled ("2") with the reasons and the note kept.
     */
    private JsonObject bookingStatus(Map<String, String> params) {
        JsonObject booking = customerBooking(params.get("customer_id"), params.get("request_id"));
        if (booking == null) return notFound();
        String status = params.get("status");
        booking.addProperty("book_status", status);
        if (!params.getOrDefault("provider_id", "").isEmpty()) booking.addProperty("provider_id", params.get("provider_id"));
        if (status.equals("2")) {
            booking.addProperty("status", "cancelled");
            JsonObject cancel = new JsonObject();
            cancel.addProperty("reasons", params.getOrDefault("reason_id", ""));
            cancel.addProperty("note", params.getOrDefault("other_reason", ""));
            cancel.addProperty("by", params.getOrDefault("cancel_by", ""));
            booking.add("cancel", cancel);
        }
        JsonObject reply = ok();
        reply.addProperty("data", "");
        return reply;
    }

    /** The customer called the provider of a quote: the quote is marked read, for its provider to see. */
    private JsonObject readQuote(Map<String, String> params) {
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (!booking.get("customer_id").getAsString().equals(params.get("customer_id"))) continue;
            for (JsonElement quote : quotes(booking)) {
                if (quote.getAsJsonObject().get("id").getAsString().equals(params.get("quote_id"))) {
                    quote.getAsJsonObject().addProperty("read", true);
                    return ok();
                }
            }
        }
        return notFound();
    }

    /** The rating question with its options (the app sends no choice back), and the stars and comment already given. */
    private JsonObject ratingQuestion(Map<String, String> params) {
        JsonObject booking = customerBooking(params);
        if (booking == null) return notFound();
        JsonObject question = data.getAsJsonObject("rating_question");
        JsonObject review = booking.has("review") ? booking.getAsJsonObject("review") : new JsonObject();
        JsonArray options = new JsonArray();
        for (JsonElement answer : question.getAsJsonArray("options")) {
            JsonObject option = new JsonObject();
            option.add("answer", answer);
            option.addProperty("is_checked", 0);
            options.add(option);
        }
        JsonObject out = new JsonObject();
        out.add("question", question.get("question"));
        out.add("option", options);
        out.addProperty("comment", review.has("comment") ? review.get("comment").getAsString() : "");
        out.addProperty("rating", text(booking, "rating"));
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    /** Keeps the customer's stars, comment and satisfaction for the booking's provider. */
    private JsonObject saveRating(Map<String, String> params) {
        JsonObject booking = customerBooking(params);
        if (booking == null) return notFound();
        booking.addProperty("rating", params.get("rating"));
        JsonObject review = new JsonObject();
        review.addProperty("comment", params.getOrDefault("comment", ""));
        review.addProperty("satisfied", params.getOrDefault("satisy_yes_no", ""));
        booking.add("review", review);
        JsonObject reply = ok();
        reply.addProperty("data", "1");
        reply.addProperty("mesg", "امتیاز شما ثبت شد");
        reply.addProperty("customer_referral_text", data.getAsJsonObject("settings").get("referral_text").getAsString());
        return reply;
    }

    private JsonObject presentReviewQuestion(Map<String, String> params) {
        JsonObject reply = ok();
        reply.add("data", data.getAsJsonObject("present_review").deepCopy());
        return reply;
    }

    /** Keeps what the customer said about the provider's coming (the chosen option and a note); the booking waits for no rating then. */
    private JsonObject savePresentReview(Map<String, String> params) {
        JsonObject booking = customerBooking(params);
        if (booking == null) return notFound();
        JsonObject present = new JsonObject();
        present.addProperty("option", params.getOrDefault("option", ""));
        present.addProperty("description", params.getOrDefault("description", ""));
        booking.add("present_review", present);
        JsonObject reply = ok();
        reply.add("data", data.getAsJsonObject("present_review").deepCopy());
        return reply;
    }

    /** The customer says the provider will come later: the booking is asked about again. */
    private JsonObject referReview(Map<String, String> params) {
        JsonObject booking = customerBooking(params);
        if (booking == null) return notFound();
        booking.addProperty("refer_review", true);
        return ok();
    }

    private static JsonObject notFound() {
        JsonObject reply = ok();
        reply.addProperty("response", "0");
        reply.addProperty("mesg", "درخواست پیدا نشد");
        return reply;
    }

    private static String text(JsonObject booking, String key) {
        return booking.has(key) ? booking.get(key).getAsString() : "";
    }

    /** A booking as the app made it: schedule, address, description, answers, images, voice note and cost. */
    private JsonObject bookingDetail(Map<String, String> params) {
        JsonObject booking = customerBooking(params);
        if (booking == null) return notFound();
        JsonObject out = new JsonObject();
        out.addProperty("custom_id", text(booking, "custom_id"));
        out.addProperty("service_name", text(booking, "service"));
        out.addProperty("subservice_name", text(booking, "subservice"));
        out.addProperty("schDate", text(booking, "sch_date"));
        out.addProperty("timing", text(booking, "timing"));
        out.addProperty("created", text(booking, "created"));
        out.addProperty("mAddressID", text(booking, "address"));
        out.addProperty("additional_desc", text(booking, "description"));
        out.addProperty("question", booking.has("questions") ? booking.get("questions").toString() : "");
        out.add("images", booking.has("images") ? booking.get("images").deepCopy() : new JsonArray());
        out.addProperty("mRecording", text(booking, "recording"));
        out.addProperty("amount", booking.has("amount") ? booking.get("amount").getAsString() : "0");
        out.addProperty("book_status", bookStatus(booking));
        out.addProperty("book_status_text", statusText(booking));
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    private static final int BOOKINGS_PAGE_SIZE = 10;

    /** This customer's bookings, newest first, in pages of ten (page counts from 1). */
    private JsonObject myBookings(Map<String, String> params) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get("customer_id").getAsString().equals(params.get("customer_id"))) mine.add(0, booking);
        }
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * BOOKINGS_PAGE_SIZE; i < Math.min(mine.size(), page * BOOKINGS_PAGE_SIZE); i++) {
            JsonObject booking = mine.get(i);
            int quotes = quotes(booking).size();
            JsonObject row = new JsonObject();
            row.addProperty("id", booking.get("id").getAsString());
            row.addProperty("provider_id", text(booking, "provider_id"));
            row.addProperty("book_status", bookStatus(booking));
            row.addProperty("book_status_text", statusText(booking));
            row.addProperty("quote_count", quotes == 0 ? "" : quotes + " پیشنهاد");
            row.addProperty("quote_count_number", String.valueOf(quotes));
            row.addProperty("created", text(booking, "created"));
            row.addProperty("schDate", text(booking, "sch_date"));
            row.addProperty("review_star", text(booking, "rating"));
            row.addProperty("provider_presentation", booking.has("provider_id"));
            row.addProperty("show_loading", showLoading(booking));
            JsonObject timing = new JsonObject();
            timing.addProperty("timing", text(booking, "timing"));
            JsonObject subservice = new JsonObject();
            subservice.addProperty("name", text(booking, "subservice"));
            JsonObject out = new JsonObject();
            out.add("Booking", row);
            out.add("Timing", timing);
            out.add("Subservice", subservice);
            rows.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("booking", rows);
        out.addProperty("pageCount", (mine.size() + BOOKINGS_PAGE_SIZE - 1) / BOOKINGS_PAGE_SIZE);
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    /** The booking's status code; a booking that only says open or closed is waiting for quotes or done. */
    private static String bookStatus(JsonObject booking) {
        if (booking.has("book_status")) return booking.get("book_status").getAsString();
        String status = booking.get("status").getAsString();
        return status.equals("closed") ? "8" : status.equals("open") ? "0" : status;
    }

    private String statusText(JsonObject booking) {
        JsonObject texts = data.getAsJsonObject("book_status_texts");
        String status = bookStatus(booking);
        return texts.has(status) ? texts.get(status).getAsString() : "";
    }

    private static JsonArray quotes(JsonObject booking) {
        return booking.has("quotes") ? booking.getAsJsonArray("quotes") : new JsonArray();
    }

    /** Quotes are still coming while the booking waits for them and has fewer than the most allowed. */
    private boolean showLoading(JsonObject booking) {
        String status = bookStatus(booking);
        return (status.equals("0") || status.equals("15")) && quotes(booking).size() < maxProviders();
    }

    private int maxProviders() {
        return data.getAsJsonObject("settings").get("max_number_provider").getAsInt();
    }

    private JsonObject provider(String id) {
        for (JsonElement element : data.getAsJsonArray("providers")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * The booking's chosen provider, with the quote they won it with, as both details screens show it;
     * the customer may contact the chosen provider or those who quoted.
     */
    private void addChosenProvider(JsonObject out, JsonObject booking) {
        JsonObject provider = booking.has("provider_id") ? provider(booking.get("provider_id").getAsString()) : null;
        out.addProperty("provider_presentation", provider != null || quotes(booking).size() > 0);
        out.addProperty("review", booking.has("rating"));
        out.addProperty("review_rate", booking.has("rating") ? booking.get("rating").getAsString() : "0");
        out.addProperty("has_complaint", booking.has("complaint"));
        if (provider == null) return;
        out.addProperty("provider_id", provider.get("id").getAsString());
        out.addProperty("provider_name", text(provider, "full_name"));
        out.addProperty("provider_image", text(provider, "image"));
        out.addProperty("provider_phone", text(provider, "phone"));
        out.addProperty("provider_room_id", text(provider, "room_id"));
        out.addProperty("star", text(provider, "rating"));
        out.addProperty("bookingCount", text(provider, "booking_count"));
        out.addProperty("reviewCount", text(provider, "review_count"));
        out.addProperty("top_pro", provider.get("top_pro").getAsBoolean());
        out.addProperty("top_pro_text", text(provider, "top_pro_text"));
        out.addProperty("blue_check", provider.get("blue_check").getAsBoolean());
        for (JsonElement quote : quotes(booking)) {
            if (quote.getAsJsonObject().get("provider_id").getAsString().equals(provider.get("id").getAsString())) {
                out.addProperty("quote_pay", text(quote.getAsJsonObject(), "amount"));
            }
        }
    }

    private JsonObject closedBooking(Map<String, String> params) {
        JsonObject booking = customerBooking(params);
        if (booking == null) {
            // Another customer's booking that its provider shows as a previous job.
            booking = byId("bookings", params.get("booking_id"));
            if (booking == null || !booking.has("job_image")) return notFound();
            params = new HashMap<>(params);
            params.put("customer_id", text(booking, "customer_id"));
        }
        JsonObject out = bookingDetail(params).getAsJsonObject("data");
        addChosenProvider(out, booking);
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    /**
     * Once a provider is chosen: the booked sub-service (shown as done), then the other
     * sub-services of its service.
     */
    private JsonArray recommendations(JsonObject booking) {
        JsonArray out = new JsonArray();
        JsonObject booked = byId("sub_services", text(booking, "subservice_id"));
        if (booked == null || !bookStatus(booking).equals("5")) return out;
        out.add(subItem(booked));
        for (JsonElement element : data.getAsJsonArray("sub_services")) {
            JsonObject subService = element.getAsJsonObject();
            if (subService != booked && text(subService, "service_id").equals(text(booked, "service_id"))) out.add(subItem(subService));
        }
        return out;
    }

    /** An open booking: its status, the quotes with their providers, or the provider chosen. */
    private JsonObject openBooking(Map<String, String> params) {
        JsonObject booking = customerBooking(params);
        if (booking == null) return notFound();
        JsonObject out = bookingDetail(params).getAsJsonObject("data");
        out.addProperty("id", text(booking, "custom_id"));
        out.addProperty("is_cancel", booking.has("provider_id") ? "0" : "1");
        out.addProperty("show_loading", showLoading(booking));
        out.addProperty("max_number_provider", String.valueOf(maxProviders()));
        out.addProperty("detail_gif", "");
        out.add("subservices", recommendations(booking));
        addChosenProvider(out, booking);
        JsonArray quotes = new JsonArray();
        for (JsonElement element : quotes(booking)) {
            JsonObject quote = element.getAsJsonObject();
            JsonObject provider = provider(quote.get("provider_id").getAsString());
            JsonObject shownProvider = new JsonObject();
            shownProvider.addProperty("id", provider.get("id").getAsString());
            shownProvider.addProperty("room_id", text(provider, "room_id"));
            shownProvider.addProperty("full_name", text(provider, "full_name"));
            shownProvider.addProperty("image", text(provider, "image"));
            shownProvider.addProperty("phone", text(provider, "phone"));
            shownProvider.addProperty("rating", text(provider, "rating"));
            shownProvider.addProperty("BookingCount", text(provider, "booking_count"));
            shownProvider.addProperty("reviewCount", text(provider, "review_count"));
            shownProvider.addProperty("top_pro", provider.get("top_pro").getAsBoolean());
            shownProvider.addProperty("blue_check", provider.get("blue_check").getAsBoolean());
            JsonObject shownQuote = new JsonObject();
            shownQuote.addProperty("id", quote.get("id").getAsString());
            shownQuote.addProperty("quotes", text(quote, "amount"));
            shownQuote.addProperty("message", text(quote, "message"));
            JsonObject row = new JsonObject();
            row.add("Provider", shownProvider);
            row.add("Quote", shownQuote);
            quotes.add(row);
        }
        out.add("Quotes", quotes);
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    /**
     * A provider's page for a customer's booking: their quote on it, the reviews that customers left on
     * the provider's bookings (with the share satisfied) and their previous jobs (closed bookings with a photo).
     */
    private JsonObject providerDetail(Map<String, String> params) {
        JsonObject booking = customerBooking(params);
        JsonObject provider = provider(params.getOrDefault("provider_id", ""));
        if (booking == null || provider == null) return notFound();
        String providerId = provider.get("id").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("provider_name", text(provider, "full_name"));
        out.addProperty("provider_image", text(provider, "image"));
        out.addProperty("provider_phone", text(provider, "phone"));
        out.addProperty("bookingCount", text(provider, "booking_count"));
        out.addProperty("star", text(provider, "rating"));
        out.addProperty("business_summary", text(provider, "about"));
        out.addProperty("book_status", bookStatus(booking));
        out.addProperty("quotes", "0.0");
        out.addProperty("message", "");
        for (JsonElement quote : quotes(booking)) {
            if (quote.getAsJsonObject().get("provider_id").getAsString().equals(providerId)) {
                out.addProperty("quotes", text(quote.getAsJsonObject(), "amount"));
                out.addProperty("message", text(quote.getAsJsonObject(), "message"));
            }
        }
        JsonArray reviews = new JsonArray();
        JsonArray gallery = new JsonArray();
        int satisfied = 0;
        for (JsonElement element : data.getAsJsonArray("bookings")) {
            JsonObject job = element.getAsJsonObject();
            if (!text(job, "provider_id").equals(providerId)) continue;
            if (job.has("job_image")) {
                JsonObject photo = new JsonObject();
                photo.addProperty("booking_id", job.get("id").getAsString());
                photo.addProperty("image", text(job, "job_image"));
                gallery.add(photo);
            }
            if (!job.has("review")) continue;
            JsonObject given = job.getAsJsonObject("review");
            JsonObject customer = new JsonObject();
            for (JsonElement user : data.getAsJsonArray("users")) {
                if (text(user.getAsJsonObject(), "customer_id").equals(text(job, "customer_id"))) customer.add("f_name", user.getAsJsonObject().get("f_name"));
            }
            if (!customer.has("f_name")) customer.addProperty("f_name", "");
            JsonObject review = new JsonObject();
            review.addProperty("comment", text(given, "comment"));
            review.addProperty("answer", text(given, "answer"));
            review.addProperty("satisy_yes_no", text(given, "satisfied"));
            review.addProperty("created", text(job, "created"));
            JsonObject subService = new JsonObject();
            subService.addProperty("name", text(job, "subservice"));
            JsonObject row = new JsonObject();
            row.add("Customer", customer);
            row.add("Review", review);
            row.add("Subservice", subService);
            reviews.add(row);
            if (text(given, "satisfied").equals("1")) satisfied++;
        }
        double share = reviews.size() == 0 ? 0 : 100.0 * satisfied / reviews.size();
        out.addProperty("avg_statisfy", String.valueOf(share));
        out.addProperty("avg_distatisfy", String.valueOf(reviews.size() == 0 ? 0 : 100 - share));
        out.add("gallery", gallery);
        out.add("reviews", reviews);
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    /** The addresses kept for all customers, made on first use. */
    private JsonArray addressBook() {
        if (!data.has("addresses")) data.add("addresses", new JsonArray());
        return data.getAsJsonArray("addresses");
    }

    /** A place of the city, by id, or null. */
    private JsonObject cityPlace(String cityId, String placeId) {
        JsonArray places = data.getAsJsonObject("city_places").getAsJsonArray(cityId);
        if (places != null) {
            for (JsonElement place : places) {
                if (text(place.getAsJsonObject(), "id").equals(placeId)) return place.getAsJsonObject();
            }
        }
        return null;
    }

    /** A kept address as the app reads it: its city's name and its place's name. */
    private JsonObject addressOut(JsonObject address) {
        JsonObject city = byId("cities", text(address, "city_id"));
        JsonObject place = cityPlace(text(address, "city_id"), text(address, "locale_id"));
        JsonObject out = new JsonObject();
        out.add("id", address.get("id"));
        out.add("address", address.get("address"));
        out.addProperty("city", city == null ? "" : text(city, "name_fa"));
        out.addProperty("locale", place == null ? "" : text(place, "name"));
        out.addProperty("place", place == null ? "" : text(place, "name"));
        out.addProperty("subdistrict", "");
        return out;
    }

    /** The customer's addresses, newest first, and the places of the city asked for. */
    private JsonObject addresses(Map<String, String> params) {
        JsonArray book = addressBook();
        JsonArray newestFirst = new JsonArray();
        for (int i = book.size() - 1; i >= 0; i--) {
            JsonObject address = book.get(i).getAsJsonObject();
            if (text(address, "customer_id").equals(params.get("customer_id"))) newestFirst.add(addressOut(address));
        }
        JsonArray places = data.getAsJsonObject("city_places").getAsJsonArray(params.getOrDefault("city_id", ""));
        JsonObject out = new JsonObject();
        out.add("locales", places == null ? new JsonArray() : places.deepCopy());
        out.add("addresses", newestFirst);
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
    }

    /** Keeps a new address (empty address_id) or changes the customer's address; refuses an empty one or an unknown place. */
    private JsonObject saveAddress(Map<String, String> params) {
        String text = params.getOrDefault("address", "").trim();
        if (text.isEmpty()) return error("نشانی خالی است");
        String cityId = params.getOrDefault("city_id", "");
        if (cityPlace(cityId, params.getOrDefault("locale_id", "")) == null) return error("محله در این شهر نیست");
        JsonObject address = null;
        String id = params.getOrDefault("address_id", "");
        if (id.isEmpty()) {
            int next = 0;
            for (JsonElement element : addressBook()) next = Math.max(next, element.getAsJsonObject().get("id").getAsInt());
            address = new JsonObject();
            address.addProperty("id", String.valueOf(next + 1));
            address.addProperty("customer_id", params.get("customer_id"));
            addressBook().add(address);
        } else {
            for (JsonElement element : addressBook()) {
                JsonObject kept = element.getAsJsonObject();
                if (text(kept, "id").equals(id) && text(kept, "customer_id").equals(params.get("customer_id"))) address = kept;
            }
            if (address == null) return notFound();
        }
        address.addProperty("address", text);
        address.addProperty("city_id", cityId);
        address.addProperty("locale_id", params.get("locale_id"));
        JsonObject reply = ok();
        reply.add("data", addressOut(address));
        return reply;
    }

    private JsonObject deleteAddress(Map<String, String> params) {
        JsonArray book = addressBook();
        for (int i = 0; i < book.size(); i++) {
            JsonObject kept = book.get(i).getAsJsonObject();
            if (text(kept, "id").equals(params.get("address_id")) && text(kept, "customer_id").equals(params.get("customer_id"))) {
                book.remove(i);
                return ok();
            }
        }
        return notFound();
    }

    /** Keeps a customer's report on the provider of their booking. */
    private JsonObject reportProvider(Map<String, String> params) {
        if (customerBooking(params) == null) return notFound();
        if (!data.has("reports")) data.add("reports", new JsonArray());
        JsonObject report = new JsonObject();
        for (String key : new String[] {"customer_id", "booking_id", "provider_id", "reasons", "message"}) {
            report.addProperty(key, params.get(key));
        }
        data.getAsJsonArray("reports").add(report);
        return ok();
    }

    /** Runs the stand-in on its own: Backend [port]. */
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Path.of("stubs/backend/data.json"));
        System.out.println("backend at " + backend.apiUrl());
    }
}
