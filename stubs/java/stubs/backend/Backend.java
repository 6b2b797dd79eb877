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
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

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

    private final HttpServer server;
    private final JsonObject data;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Function<Map<String, String>, JsonObject>> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<>());

    public Backend(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        endpoints.put("splash2", this::splash);
        endpoints.put("getDeeplinkInfo", this::deepLinkInfo);
        endpoints.put("locations_v2", this::locations);
        endpoints.put("updateToken", this::updateToken);
        endpoints.put("bookingCount", this::bookingCount);
        endpoints.put("bannerV2", this::homeData);
        endpoints.put("searchV2", this::search);
        endpoints.put("subserviceList", this::subServiceList);
        endpoints.put("preRequestDataV3", this::chartData);
        endpoints.put("bookDetail", this::bookingDetail);
        endpoints.put("allBooking", this::myBookings);
        endpoints.put("bookingDetailCloseV2", this::closedBooking);
        endpoints.put("bookingDetailOpenV3", this::openBooking);
        endpoints.put("cancelreason", this::cancelReasons);
        endpoints.put("bookingStatus", this::bookingStatus);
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

    /** Keeps a file under the webroot, as an upload does. */
    public void putFile(String path, byte[] content) {
        files.put(path, content);
    }

    /** A file under the webroot, for the app's credentials only (Basic, from the data's webroot_auth). */
    private void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(WEBROOT_PATH.length());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        received.add(new Received("webroot/" + path, Collections.singletonMap("Authorization", String.valueOf(authorization))));
        JsonObject auth = data.getAsJsonObject("webroot_auth");
        String expected = "Basic " + Base64.getEncoder().encodeToString((auth.get("user").getAsString() + ":"
                + auth.get("password").getAsString()).getBytes(StandardCharsets.UTF_8));
        byte[] body = files.get(path);
        int status = !expected.equals(authorization) ? 401 : body == null ? 404 : 200;
        if (status != 200) body = new byte[0];
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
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
                    || !booking.get("status").getAsString().equals("closed") || booking.has("rating")) continue;
            JsonObject review = new JsonObject();
            review.add("booking_id", booking.get("id"));
            review.add("provider_id", booking.get("provider_id"));
            review.add("provider_name", booking.has("provider_name") ? booking.get("provider_name") : booking.get("provider_id"));
            review.addProperty("provider_image", "");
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
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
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

    /** The booking's chosen provider, with the quote they won it with, as both details screens show it. */
    private void addChosenProvider(JsonObject out, JsonObject booking) {
        JsonObject provider = booking.has("provider_id") ? provider(booking.get("provider_id").getAsString()) : null;
        out.addProperty("provider_presentation", provider != null);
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
        if (booking == null) return notFound();
        JsonObject out = bookingDetail(params).getAsJsonObject("data");
        addChosenProvider(out, booking);
        JsonObject reply = ok();
        reply.add("data", out);
        return reply;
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
        out.add("subservices", new JsonArray());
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

    /** Runs the stand-in on its own: Backend [port]. */
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Path.of("stubs/backend/data.json"));
        System.out.println("backend at " + backend.apiUrl());
    }
}
