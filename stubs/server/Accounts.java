/*
 * Part of the replacement server (stubs/server, see ReplacementServer): sign-in, profile, registration, orders history, invoicing data and consent.
 * The sign-in service is a plain stand-in: its page (cloud.mobility.example/authorize) checks an e-mail and password of
 * data/users.json and leads to the app's callback URL with a code it issued; the token host (cloud.mp.railway.example)
 * turns the code into tokens of that user, refreshes them, answers the user's profile and ends the session. Its
 * full-profile page (login.mobility.example) and the legacy POST /sso/register/upgrade store the profile on the user.
 * Orders (data/orders.json plus those that the purchases area adds), informative pages, the geographic lists and the
 * consent service (with its consent page) are answered from their data files.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class Accounts {
    private Accounts() {}

    /** The app's callback URL, where the sign-in page leads. */
    static final String CALLBACK = "https://login/callback/android";
    /** Lifetime of an access token, in seconds. */
    public static long tokenSeconds = 3600;

    // per run: the users as stored (id -> user), the codes issued (code -> {user id, state}), the tokens (token -> user id),
    // the orders (data and added), the consent subjects (id -> subject)
    static final Map<String, JsonObject> USERS = new LinkedHashMap<>();
    static final Map<String, String[]> CODES = new HashMap<>();
    static final Map<String, String> ACCESS = new HashMap<>();
    static final Map<String, String> REFRESH = new HashMap<>();
    static final List<JsonObject> ORDERS = new ArrayList<>();
    static final Map<String, JsonObject> SUBJECTS = new LinkedHashMap<>();

    static {
        ReplacementServer.RESETS.add(() -> {
            synchronized (Accounts.class) {
                USERS.clear();
                CODES.clear();
                ACCESS.clear();
                REFRESH.clear();
                ORDERS.clear();
                SUBJECTS.clear();
                tokenSeconds = 3600;
            }
        });
    }

    static synchronized Answer answer(Call call) throws IOException {
        switch (call.host) {
            case "cloud.mobility.example":
                if (call.is("GET", call.host, "authorize")) return Answer.page(signInPage(call.rawQuery));
                if (call.is("POST", call.host, "authorize")) return signIn(call);
                return null;
            case "login.mobility.example":
                // the provider's full-profile page: /<tenant>/oauth2/v2.0/authorize?p=...&login_hint=<e-mail>
                if (!call.path[call.path.length - 1].equals("authorize")) return null;
                if (call.method.equals("GET")) return Answer.page(profilePage(call.rawQuery, ""));
                if (call.method.equals("POST")) return profileForm(call);
                return null;
            case "cloud.mp.railway.example":
                return tokenHost(call);
            case "login.railway-app.example":
                // the sign-in provider's own logout page
                if (call.method.equals("GET") && call.path[call.path.length - 1].equals("logout")) {
                    return Answer.page("<html><body><p>You have signed out.</p></body></html>");
                }
                return null;
            case "cloud.example":
                return ordersHost(call);
            case "api.rail.example":
                if (call.is("GET", call.host, "v2/informatives")) return Answer.json(ReplacementServer.array(ReplacementServer.rows("informatives.json", "informatives")));
                if (call.is("POST", call.host, "sso/register/upgrade")) return registerUpgrade(call);
                if (call.is("GET", call.host, "orders/v2/history/*")) return Answer.json(legacyHistory(call));
                if (call.is("GET", call.host, "orders/*/documents")) return documents(call);
                return geo(call);
            case "cloud.mp.example":
                return geo(call);
            case "consent.gartetro.com":
                return consentService(call);
            case "cdn.gartetro.com":
                if (call.is("GET", call.host, "cs/mobile/consent.html")) return Answer.page(consentPage(call.rawQuery));
                if (call.is("POST", call.host, "cs/mobile/consent.html")) return consentChoice(call);
                return null;
            default:
                return null;
        }
    }

    // ---- sign-in, tokens, profile

    static Answer tokenHost(Call call) throws IOException {
        if (call.is("POST", call.host, "oauth/token")) {
            JsonObject body = call.json().getAsJsonObject();
            String[] issued = CODES.remove(ReplacementServer.string(body.get("code")));
            if (issued == null || !issued[1].equals(ReplacementServer.string(body.get("state")))) {
                return Answer.json(400, ReplacementServer.error("invalid_grant"));
            }
            return Answer.json(tokens(issued[0]));
        }
        if (call.is("POST", call.host, "refreshtoken")) {
            // a refresh token stays good until logout, so two refreshes at once both succeed
            String id = REFRESH.get(ReplacementServer.string(call.json().getAsJsonObject().get("refreshToken")));
            return id == null ? Answer.json(401, ReplacementServer.error("invalid_grant")) : Answer.json(tokens(id));
        }
        if (call.is("GET", call.host, "profile")) {
            JsonObject user = user(call);
            return user == null ? Answer.json(401, ReplacementServer.error("Unauthorized")) : Answer.json(profile(user));
        }
        if (call.is("GET", call.host, "logout")) {
            // the session of the token ends: its access and refresh tokens are no longer taken
            String id = ACCESS.get(call.bearer());
            if (id == null) return Answer.json(401, ReplacementServer.error("Unauthorized"));
            ACCESS.values().removeIf(id::equals);
            REFRESH.values().removeIf(id::equals);
            return new Answer(200, "text/plain", new byte[0]);
        }
        return null;
    }

    /** The user of the call's token (Authorization: Bearer, a User-Token header or an access_token query), or null. */
    static synchronized JsonObject user(Call call) throws IOException {
        for (String token : new String[] {call.bearer(), call.header("User-Token"), call.params.get("access_token")}) {
            String id = token == null ? null : ACCESS.get(token);
            if (id != null) return users().get(id);
        }
        return null;
    }

    /** The users of the data file, as this run stored them (id -> user). */
    static Map<String, JsonObject> users() throws IOException {
        if (USERS.isEmpty()) {
            for (JsonElement e : ReplacementServer.read("users.json").getAsJsonArray("users")) {
                USERS.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            }
        }
        return USERS;
    }

    static String signInPage(String query) {
        return "<html><body><h1>Sign in</h1>"
                + "<form method=\"post\" action=\"authorize?" + query.replace("&", "&amp;") + "\">"
                + "<input type=\"email\" name=\"email\"><input type=\"password\" name=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }

    /** The posted e-mail and password: a user's lead to the callback with a new code, others to it with an error and no code. */
    static Answer signIn(Call call) throws IOException {
        Map<String, String> form = call.form();
        for (JsonObject user : users().values()) {
            if (user.get("email").getAsString().equalsIgnoreCase(String.valueOf(form.get("email")).trim())
                    && user.get("password").getAsString().equals(form.get("password"))) {
                return Answer.redirect(callback(CALLBACK, user));
            }
        }
        return Answer.redirect(CALLBACK + "?error=access_denied&state=" + UUID.randomUUID());
    }

    /** The redirect URL with a new code of the user and its state. */
    static String callback(String redirect, JsonObject user) {
        String code = UUID.randomUUID().toString();
        String state = UUID.randomUUID().toString();
        CODES.put(code, new String[] {user.get("id").getAsString(), state});
        return redirect + "?code=" + code + "&state=" + state;
    }

    /** New tokens of the user: a JWT access token (payload user, iat, exp) and a refresh token; expiresAt in epoch seconds. */
    static JsonObject tokens(String id) throws IOException {
        JsonObject user = users().get(id);
        JsonObject metadata = user.getAsJsonObject("metadata");
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        JsonObject jwtUser = new JsonObject();
        jwtUser.addProperty("userId", id);
        jwtUser.addProperty("email", user.get("email").getAsString());
        jwtUser.addProperty("name", metadata.get("first_name").getAsString() + " " + metadata.get("last_name").getAsString());
        payload.add("user", jwtUser);
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + tokenSeconds);
        payload.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder base64 = Base64.getEncoder().withoutPadding();
        String access = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".stand-in";
        String refresh = UUID.randomUUID().toString();
        ACCESS.put(access, id);
        REFRESH.put(refresh, id);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("refreshToken", refresh);
        tokens.addProperty("expiresAt", now + tokenSeconds);
        return tokens;
    }

    /** What GET /profile answers: the user without its password and id. */
    static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("id");
        return profile;
    }

    // ---- full profile (registration upgrade)

    /** The full-profile form of the provider, for the user of login_hint, its lists from data/geo.json. */
    static String profilePage(String query, String message) throws IOException {
        JsonObject geo = ReplacementServer.read("geo.json");
        StringBuilder provinces = new StringBuilder();
        for (JsonElement p : geo.getAsJsonArray("provinces")) {
            provinces.append("<option value=\"").append(p.getAsJsonObject().get("id").getAsInt()).append("\">")
                    .append(p.getAsJsonObject().get("name").getAsString()).append("</option>");
        }
        StringBuilder cities = new StringBuilder();
        for (JsonElement c : geo.getAsJsonArray("cities")) {
            cities.append("<option value=\"").append(c.getAsJsonObject().get("id").getAsInt()).append("\">")
                    .append(c.getAsJsonObject().get("name").getAsString()).append("</option>");
        }
        return "<html><body><h1>Complete your profile</h1><p class=\"error\">" + message + "</p>"
                + "<form method=\"post\" action=\"authorize?" + query.replace("&", "&amp;") + "\">"
                + "<input name=\"fiscal_code\"><select name=\"gender\"><option>M</option><option>F</option></select>"
                + "<input name=\"birth_date\" type=\"date\"><select name=\"birth_province_id\">" + provinces + "</select>"
                + "<select name=\"birth_city_id\">" + cities + "</select>"
                + "<input name=\"address\"><input name=\"street_number\"><input name=\"zip_code\">"
                + "<select name=\"province_id\">" + provinces + "</select><select name=\"city_id\">" + cities + "</select>"
                + "<button type=\"submit\">Save</button></form></body></html>";
    }

    /** The posted full profile: stored on the user of login_hint, then back to the app's redirect_uri; a mistake shows the form again. */
    static Answer profileForm(Call call) throws IOException {
        JsonObject user = null;
        for (JsonObject u : users().values()) if (u.get("email").getAsString().equalsIgnoreCase(call.params.get("login_hint"))) user = u;
        if (user == null) return Answer.page(profilePage(call.rawQuery, "Unknown account."));
        Map<String, String> form = call.form();
        String error = upgrade(user, form.get("fiscal_code"), form.get("gender"), form.get("birth_date"), form.get("birth_province_id"),
                form.get("birth_city_id"), form.get("address"), form.get("street_number"), form.get("zip_code"), form.get("province_id"),
                form.get("city_id"));
        if (error != null) return Answer.page(profilePage(call.rawQuery, error));
        return Answer.redirect(callback(call.params.getOrDefault("redirect_uri", CALLBACK), user));
    }

    /** Legacy full registration (RegistrationFullUpgradeRequest) of the token's user: {id} or 400 with errors. */
    static Answer registerUpgrade(Call call) throws IOException {
        JsonObject user = user(call);
        if (user == null) return Answer.json(401, ReplacementServer.error("Unauthorized"));
        JsonObject r = call.json().getAsJsonObject();
        String error = upgrade(user, ReplacementServer.string(r.get("fiscal_code")), "2".equals(ReplacementServer.string(r.get("gender_id"))) ? "F" : "M",
                ReplacementServer.string(r.get("birthday")), ReplacementServer.string(r.get("province_id")), ReplacementServer.string(r.get("city_id")),
                ReplacementServer.string(r.get("domicile_address")), ReplacementServer.string(r.get("domicile_number")),
                ReplacementServer.string(r.get("domicile_cap")), ReplacementServer.string(r.get("domicile_province_id")),
                ReplacementServer.string(r.get("domicile_city_id")));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", user.getAsJsonObject("metadata").get("legacy_sso_user_id").getAsInt());
        if (error == null) return Answer.json(answer);
        JsonObject mistake = new JsonObject();
        mistake.addProperty("key", "fiscal_code");
        mistake.addProperty("message", error);
        JsonArray errors = new JsonArray();
        errors.add(mistake);
        answer.add("errors", errors);
        return Answer.json(400, answer);
    }

    /** Stores the full profile on the user (user_type full, biographical data); the message of the first mistake, or null. */
    static String upgrade(JsonObject user, String fiscalCode, String gender, String birthDate, String birthProvince, String birthCity,
                          String address, String number, String zip, String province, String city) throws IOException {
        if (fiscalCode == null || !fiscalCode.trim().matches("[A-Za-z0-9]{16}")) return "The fiscal code must have 16 letters and digits.";
        if (birthDate == null || !birthDate.matches("\\d{4}-\\d{2}-\\d{2}.*")) return "The birth date is missing.";
        if (address == null || address.isBlank() || number == null || number.isBlank()) return "The address is missing.";
        if (zip == null || !zip.matches("\\d{5}")) return "The postcode must have 5 digits.";
        JsonObject birthPlace = place(birthProvince, birthCity);
        JsonObject residence = place(province, city);
        if (birthPlace == null || residence == null) return "Choose a province and one of its cities.";
        residence.addProperty("address", address.trim());
        residence.addProperty("street_number", number.trim());
        residence.addProperty("zip_code", zip);
        JsonObject data = new JsonObject();
        data.addProperty("fiscal_code", fiscalCode.trim().toUpperCase(Locale.ROOT));
        data.addProperty("gender", "F".equals(gender) ? "F" : "M");
        data.addProperty("birth_date", birthDate.substring(0, 10));
        data.addProperty("nationality", "IT");
        data.add("birth_place", birthPlace);
        data.add("residence_address", residence);
        data.add("domicile_address", residence.deepCopy());
        user.getAsJsonObject("metadata").add("biographical_data", data);
        user.getAsJsonObject("metadata").addProperty("user_type", "full");
        return null;
    }

    /** {country, city, province} of a province id and one of its city ids (data/geo.json), or null. */
    static JsonObject place(String provinceId, String cityId) throws IOException {
        JsonObject geo = ReplacementServer.read("geo.json");
        for (JsonElement c : geo.getAsJsonArray("cities")) {
            JsonObject city = c.getAsJsonObject();
            if (!city.get("id").getAsString().equals(cityId) || !city.get("province_id").getAsString().equals(provinceId)) continue;
            for (JsonElement p : geo.getAsJsonArray("provinces")) {
                if (!p.getAsJsonObject().get("id").getAsString().equals(provinceId)) continue;
                JsonObject place = new JsonObject();
                place.addProperty("country", "IT");
                place.addProperty("city", city.get("name").getAsString());
                place.addProperty("province", p.getAsJsonObject().get("short_name").getAsString());
                return place;
            }
        }
        return null;
    }

    /** GET /custom/geo/states_and_provinces and /custom/geo/cities?province_id= (both hosts), from data/geo.json. */
    static Answer geo(Call call) throws IOException {
        if (call.is("GET", call.host, "custom/geo/states_and_provinces")) {
            JsonObject geo = ReplacementServer.read("geo.json");
            JsonObject lists = new JsonObject();
            lists.add("states", geo.get("states"));
            lists.add("provinces", geo.get("provinces"));
            return Answer.json(lists);
        }
        if (call.is("GET", call.host, "custom/geo/cities")) {
            JsonArray cities = new JsonArray();
            for (JsonElement c : ReplacementServer.read("geo.json").getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject().deepCopy();
                if (city.remove("province_id").getAsString().equals(call.params.get("province_id"))) cities.add(city);
            }
            return Answer.json(cities);
        }
        return null;
    }

    // ---- orders

    /**
     * Stores an order of the user, as the orders service lists it (order_id, final_price, quantity, order_products, ...);
     * missing fields are filled: user_id, client, order_date (now), payment_status (unpaid), empty document lists.
     * Returns the stored order, which the caller may change later (for example its payment_status).
     */
    static synchronized JsonObject addOrder(JsonObject user, JsonObject order) throws IOException {
        orders(user);
        order.addProperty("user_id", user.get("id").getAsString());
        if (!order.has("client")) order.addProperty("client", "app-android");
        if (!order.has("order_date")) order.addProperty("order_date", System.currentTimeMillis());
        if (!order.has("payment_status")) order.add("payment_status", JsonParser.parseString("{\"paid\": false}"));
        for (String documents : new String[] {"receipt_pdfs", "invoice_pdfs", "ticket_pdfs"}) {
            if (!order.has(documents)) order.add(documents, new JsonArray());
        }
        ORDERS.add(order);
        return order;
    }

    /** The user's orders (data and added this run), newest first; live objects. */
    static synchronized List<JsonObject> orders(JsonObject user) throws IOException {
        if (ORDERS.isEmpty()) ORDERS.addAll(ReplacementServer.rows("orders.json", "orders"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : ORDERS) if (order.get("user_id").getAsString().equals(user.get("id").getAsString())) mine.add(order);
        mine.sort((a, b) -> Long.compare(millis(b.get("order_date")), millis(a.get("order_date"))));
        return mine;
    }

    static Answer ordersHost(Call call) throws IOException {
        if (call.is("GET", call.host, "orders/*/documents/*")) {
            // a document of an order: a PDF of the order, made on the spot
            if (ORDERS.isEmpty()) for (JsonObject u : users().values()) orders(u);
            for (JsonObject order : ORDERS) {
                if (order.get("order_id").getAsString().equals(call.segment(1))) return Answer.file("application/pdf", pdf(order, call.segment(3)));
            }
            return null;
        }
        boolean list = call.is("GET", call.host, "orders");
        boolean unpaid = call.is("GET", call.host, "orders/unpaid");
        boolean summary = call.is("GET", call.host, "orders/unpaid-summary");
        if (!list && !unpaid && !summary) return null;
        JsonObject user = user(call);
        if (user == null) return Answer.json(401, ReplacementServer.error("Unauthorized"));
        boolean onlyUnpaid = unpaid || summary || "true".equals(call.params.get("only_unpaid"));
        List<String> types = call.params.get("tariff_types") == null || call.params.get("tariff_types").isEmpty()
                ? null : Arrays.asList(call.params.get("tariff_types").toLowerCase(Locale.ROOT).split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders(user)) {
            if (onlyUnpaid && order.getAsJsonObject("payment_status").get("paid").getAsBoolean()) continue;
            String day = day(millis(order.get("order_date")));
            if (call.params.get("start_date") != null && day.compareTo(call.params.get("start_date")) < 0) continue;
            if (call.params.get("end_date") != null && day.compareTo(call.params.get("end_date")) > 0) continue;
            if (types != null && !ofTypes(order, types)) continue;
            found.add(order);
        }
        if (summary) {
            double total = 0;
            for (JsonObject order : found) total += order.get("final_price").getAsDouble();
            JsonObject answer = new JsonObject();
            answer.addProperty("unpaid_orders", found.size());
            answer.addProperty("total_price", Math.round(total * 100) / 100.0);
            return Answer.json(answer);
        }
        int skip = call.params.get("_sk") == null ? 0 : Integer.parseInt(call.params.get("_sk"));
        int limit = call.params.get("_l") == null ? found.size() : Integer.parseInt(call.params.get("_l"));
        JsonArray page = new JsonArray();
        for (int i = skip; i < found.size() && i < skip + limit; i++) page.add(dated(found.get(i)));
        return Answer.json(page);
    }

    /** True when one of the order's products is of one of the types (lower case). */
    static boolean ofTypes(JsonObject order, List<String> types) {
        for (JsonElement p : order.getAsJsonArray("order_products")) {
            JsonObject product = p.getAsJsonObject();
            JsonElement type = product.has("tariff") && product.get("tariff").isJsonObject()
                    ? product.getAsJsonObject("tariff").get("type") : product.get("tariff_type");
            if (type != null && !type.isJsonNull() && types.contains(type.getAsString().toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    /** The order as the service sends it: its dates as ISO strings. */
    static JsonObject dated(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.add("order_date", iso(copy.get("order_date")));
        JsonObject status = copy.getAsJsonObject("payment_status");
        if (status.has("payment_date")) status.add("payment_date", iso(status.get("payment_date")));
        for (String documents : new String[] {"receipt_pdfs", "invoice_pdfs", "ticket_pdfs"}) {
            for (JsonElement pdf : copy.getAsJsonArray(documents)) pdf.getAsJsonObject().add("timestamp", iso(pdf.getAsJsonObject().get("timestamp")));
        }
        return copy;
    }

    static long millis(JsonElement date) {
        if (date == null || date.isJsonNull()) return 0;
        if (date.getAsJsonPrimitive().isNumber()) return date.getAsLong();
        try {
            return format("yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC").parse(date.getAsString()).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static JsonElement iso(JsonElement date) {
        if (date == null || date.isJsonNull()) return JsonNull.INSTANCE;
        return new com.google.gson.JsonPrimitive(format("yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC").format(new Date(millis(date))));
    }

    /** The day of a moment on the railway's clock, yyyy-MM-dd. */
    static String day(long millis) {
        return format("yyyy-MM-dd", "Europe/Rome").format(new Date(millis));
    }

    static SimpleDateFormat format(String pattern, String zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format;
    }

    /** Legacy history of the user of the path's SSO id: one item per order, newest first, within dateFrom/dateTo and the categories. */
    static JsonArray legacyHistory(Call call) throws IOException {
        JsonArray items = new JsonArray();
        JsonObject user = users().get(call.segment(3));
        if (user == null) return items;
        List<String> categories = new ArrayList<>();
        for (String pair : call.rawQuery.split("&")) if (pair.startsWith("categories=")) categories.add(ReplacementServer.decode(pair.substring(11)).toLowerCase(Locale.ROOT));
        String from = legacyDay(call.params.get("dateFrom"));
        String to = legacyDay(call.params.get("dateTo"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders(user)) {
            String day = day(millis(order.get("order_date")));
            if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)
                    && (categories.isEmpty() || ofTypes(order, categories))) found.add(order);
        }
        int skip = call.params.get("_sk") == null ? 0 : Integer.parseInt(call.params.get("_sk"));
        int limit = call.params.get("_l") == null ? found.size() : Integer.parseInt(call.params.get("_l"));
        String language = "en".equals(call.params.get("language")) ? "en" : "it";
        for (int i = skip; i < found.size() && i < skip + limit; i++) {
            JsonObject order = found.get(i);
            JsonObject item = new JsonObject();
            JsonArray products = new JsonArray();
            String category = null;
            for (JsonElement p : order.getAsJsonArray("order_products")) {
                JsonObject product = new JsonObject();
                product.addProperty("name", p.getAsJsonObject().getAsJsonObject("product_description").get(language).getAsString());
                product.addProperty("class", ReplacementServer.string(p.getAsJsonObject().get("tariff_type")));
                product.addProperty("price", p.getAsJsonObject().get("price").getAsDouble());
                product.addProperty("quantity", p.getAsJsonObject().get("quantity").getAsInt());
                if (category == null) category = ReplacementServer.string(p.getAsJsonObject().get("tariff_type"));
                products.add(product);
            }
            item.addProperty("client", order.get("client").getAsString());
            item.add("orderDate", iso(order.get("order_date")));
            item.addProperty("orderId", order.get("order_id").getAsString());
            item.addProperty("name", products.size() > 0 ? products.get(0).getAsJsonObject().get("name").getAsString() : "");
            item.addProperty("category", category == null ? null : category.toLowerCase(Locale.ROOT));
            item.addProperty("paymentMethod", order.get("payment_method").getAsString());
            item.addProperty("price", order.get("final_price").getAsDouble());
            item.addProperty("sku", order.get("order_id").getAsString());
            item.addProperty("ssoUserId", Integer.parseInt(user.get("id").getAsString()));
            item.add("products", products);
            items.add(item);
        }
        return items;
    }

    /** dd/MM/yyyy or yyyy-MM-dd as yyyy-MM-dd; null when absent or unreadable. */
    static String legacyDay(String date) {
        if (date == null) return null;
        if (date.matches("\\d{2}/\\d{2}/\\d{4}")) return date.substring(6) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2);
        return date.matches("\\d{4}-\\d{2}-\\d{2}.*") ? date.substring(0, 10) : null;
    }

    /** GET /orders/{id}/documents of the token's user: the links of its invoices and receipts. */
    static Answer documents(Call call) throws IOException {
        JsonObject user = user(call);
        if (user == null) return Answer.json(401, ReplacementServer.error("Unauthorized"));
        for (JsonObject order : orders(user)) {
            if (!order.get("order_id").getAsString().equals(call.segment(1))) continue;
            JsonObject answer = new JsonObject();
            answer.add("invoices", links(order.getAsJsonArray("invoice_pdfs")));
            answer.add("receipts", links(order.getAsJsonArray("receipt_pdfs")));
            return Answer.json(answer);
        }
        return Answer.json(404, ReplacementServer.error("Not found"));
    }

    static JsonObject links(JsonArray pdfs) {
        JsonArray links = new JsonArray();
        for (JsonElement pdf : pdfs) links.add(pdf.getAsJsonObject().get("url"));
        JsonObject documents = new JsonObject();
        documents.addProperty("count", links.size());
        documents.add("links", links);
        return documents;
    }

    /** A one-page PDF of the order: the document's name, the order id, its date, products and total. */
    static byte[] pdf(JsonObject order, String name) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td (" + name.replace(".pdf", "").toUpperCase(Locale.ROOT) + " - order " + order.get("order_id").getAsString() + ") Tj");
        text.append(" 0 -24 Td (").append(day(millis(order.get("order_date")))).append(") Tj");
        for (JsonElement p : order.getAsJsonArray("order_products")) {
            text.append(" 0 -20 Td (").append(p.getAsJsonObject().get("quantity").getAsInt()).append(" x ")
                    .append(p.getAsJsonObject().getAsJsonObject("product_description").get("en").getAsString().replaceAll("[()\\\\]", ""))
                    .append(") Tj");
        }
        text.append(String.format(Locale.ROOT, " 0 -24 Td (Total EUR %.2f) Tj ET", order.get("final_price").getAsDouble()));
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- consent

    /** The consent subjects of the data file, as this run stored them (id -> subject). */
    static Map<String, JsonObject> subjects() throws IOException {
        if (SUBJECTS.isEmpty()) {
            for (JsonObject s : ReplacementServer.rows("consents.json", "subjects")) {
                SUBJECTS.put(s.get("id").getAsString(), s);
            }
        }
        return SUBJECTS;
    }

    static Answer consentService(Call call) throws IOException {
        if (call.is("GET", call.host, "subjects")) {
            JsonArray all = new JsonArray();
            for (JsonObject s : subjects().values()) all.add(subjectJson(s));
            return Answer.json(all);
        }
        if (call.is("GET", call.host, "subjects/*")) {
            JsonObject subject = subjects().get(call.segment(1));
            return subject == null ? Answer.json(404, ReplacementServer.error("Subject not found")) : Answer.json(subjectJson(subject));
        }
        if (call.is("POST", call.host, "consent")) {
            // a consent of a subject (a new one without id): its preferences replace the subject's
            JsonObject body = call.json().getAsJsonObject();
            JsonObject given = body.getAsJsonObject("subject");
            String id = ReplacementServer.string(given.get("id"));
            if (id == null) id = "guest-" + UUID.randomUUID();
            String consentId = "c-" + UUID.randomUUID();
            JsonObject subject = subjects().computeIfAbsent(id, k -> new JsonObject());
            subject.addProperty("id", id);
            subject.addProperty("owner_id", "dalrodor");
            for (String key : new String[] {"email", "first_name", "last_name", "phones", "verified"}) {
                if (given.has(key)) subject.add(key, given.get(key));
            }
            JsonObject preferences = new JsonObject();
            for (Map.Entry<String, JsonElement> p : body.getAsJsonObject("preferences").entrySet()) {
                JsonObject value = new JsonObject();
                value.add("value", p.getValue());
                value.addProperty("consent_id", consentId);
                preferences.add(p.getKey(), value);
            }
            subject.add("preferences", preferences);
            subject.addProperty("timestamp", System.currentTimeMillis());
            JsonObject answer = new JsonObject();
            answer.addProperty("id", consentId);
            answer.add("timestamp", iso(subject.get("timestamp")));
            answer.addProperty("subject_id", id);
            return Answer.json(answer);
        }
        return null;
    }

    static JsonObject subjectJson(JsonObject subject) {
        JsonObject copy = subject.deepCopy();
        copy.add("timestamp", iso(copy.get("timestamp")));
        return copy;
    }

    /** The consent page: a form with one box per purpose of data/consents.json, accept all or save the choice. */
    static String consentPage(String query) throws IOException {
        StringBuilder boxes = new StringBuilder();
        for (JsonElement p : ReplacementServer.read("consents.json").getAsJsonArray("purposes")) {
            boxes.append("<label><input type=\"checkbox\" name=\"purpose_").append(p.getAsJsonObject().get("id").getAsString()).append("\">")
                    .append(p.getAsJsonObject().get("name").getAsString()).append("</label>");
        }
        return "<html><body><h1>Your privacy choices</h1><form method=\"post\" action=\"consent.html?" + query.replace("&", "&amp;") + "\">"
                + boxes + "<button name=\"choice\" value=\"save\">Save</button><button name=\"choice\" value=\"all\">Accept all</button>"
                + "</form></body></html>";
    }

    /** The posted choice: a page whose script hands the SDK the preferences expressed (onPreferenceExpressed). */
    static Answer consentChoice(Call call) throws IOException {
        Map<String, String> form = call.form();
        boolean all = "all".equals(form.get("choice"));
        JsonObject purposes = new JsonObject();
        boolean any = false;
        for (JsonElement p : ReplacementServer.read("consents.json").getAsJsonArray("purposes")) {
            String id = p.getAsJsonObject().get("id").getAsString();
            boolean chosen = all || form.containsKey("purpose_" + id);
            purposes.addProperty(id, chosen);
            any |= chosen;
        }
        JsonObject preferences = new JsonObject();
        preferences.addProperty("consent", any);
        preferences.add("purposes", purposes);
        preferences.addProperty("gdprApplies", true);
        preferences.addProperty("googleAdsPersonalized", false);
        preferences.addProperty("timestamp", format("yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC").format(new Date()));
        return Answer.page("<html><body><p>Saved.</p><script>gartetro_sdk.emit('onPreferenceExpressed', '"
                + preferences.toString().replace("'", "\\'") + "');</script></body></html>");
    }
}
