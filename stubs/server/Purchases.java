/*
 * Part of the replacement server (stubs/server, see ReplacementServer): journey solutions, catalogue, orders, payment stand-ins, change of date.
 * The catalogue (data/catalogue.json) answers on cloud.mp.example and cloud.catalogue.example alike.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes each Call by host and path to a handler and returns its Answer, or null when nothing
 * matches; the handlers draw on catalogue.json, baas.json, payments.json and the users and wallets
 * of Accounts and Wallet. Route products are built per fare, priced as the fare times the line
 * product's factor rounded half-up to cents, then filled with default keys by complete. An order
 * is stored PENDING in ORDERS, and the POST to its 3ds page turns it ACCEPTED when setPaid named
 * it beforehand, else FAILED; payments then reports that state. ORDERS, PAID and CARDS are shared
 * under the Purchases class lock and emptied by the reset that the static block registers.
 */
public final class Purchases {
    /** The orders created this run, by order id; their "state": PENDING, then FAILED or ACCEPTED after the card gateway. */
    static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>();
    /** The orders that a test set paid (the gateway stand-in then accepts them). */
    static final Set<String> PAID = new HashSet<>();
    /** Each user's saved cards (data/payments.json, then the ones saved or deleted this run). */
    static final Map<String, JsonArray> CARDS = new HashMap<>();

    static {
        ReplacementServer.RESETS.add(() -> {
            synchronized (Purchases.class) {
                ORDERS.clear();
                PAID.clear();
                CARDS.clear();
            }
        });
    }

    private Purchases() {}

    /** For tests only: the card gateway accepts the payment of this order (a purchase otherwise never ends paid). */
    public static synchronized void setPaid(String orderId) {
        PAID.add(orderId);
    }

    static synchronized Answer answer(Call call) throws IOException {
        String host = call.host;
        if (host.equals("cloud.mp.example") || host.equals("cloud.catalogue.example")) {
            if (call.is("GET", host, "catalogue/products")) {
                // the products sold between the two stations, of the asked kind (ticket, pass, carnet ...) when given
                String kind = call.params.get("category");
                JsonArray found = new JsonArray();
                for (JsonElement p : routeProducts(call.params.get("origin"), call.params.get("destination"))) {
                    if (kind == null || kind.equals(kind(p.getAsJsonObject()))) found.add(p);
                }
                return Answer.json(found);
            }
            // the user cards' products (catalogue/products/cards) are the wallet's (Wallet)
            if (call.is("GET", host, "catalogue/products/*") && !call.segment(2).equals("cards")) {
                JsonArray found = new JsonArray();
                String which = call.segment(2);
                if (which.equals("pass-to-renew")) return renewal(call);
                List<String> kinds = Arrays.asList(String.valueOf(call.params.get("category")).split(","));
                for (JsonObject p : ReplacementServer.rows(catalogue().getAsJsonArray("products"))) {
                    String category = p.get("category").getAsString();
                    boolean wanted = which.equals("stibm") ? category.startsWith("stibm_") && kinds.contains(kind(p))
                            : which.equals("ivol") && category.startsWith("ivl");
                    if (wanted) found.add(complete(p));
                }
                return Answer.json(found);
            }
        }
        if (call.is("GET", "cloud.mp.example", "hafas")) return solutions(call);
        if (call.is("GET", "cloud.mp.example", "change-date-hafas") || call.is("POST", "cloud.mp.example", "change-date/ticket")) return changeDate(call);
        if (call.host.equals("cloud.mp.example") && call.path.length > 2 && call.segment(0).equals("order")) return order(call);
        if (call.host.equals("gestpay.rail.example")) return gateway(call);
        if (call.host.equals("api.rail.example") && (call.is("GET", call.host, "payment/status/*") || call.is("GET", call.host, "pay/token")
                || call.is("DELETE", call.host, "pay/token"))) return payments(call);
        if (call.host.equals("cloud.mp.example") && call.path.length > 3 && call.segment(0).equals("purchase-payment-service")) return braintree(call);
        if (call.is("GET", "cloud.mp.example", "tsa_endpoint")) {
            // the selling blocks that the query (_q: in force now, for the app) picks
            return Answer.json(ReplacementServer.find(ReplacementServer.rows(catalogue().getAsJsonArray("tsa_endpoint")), query(call)));
        }
        if (call.is("GET", "api.rail.example", "v2/disabled-products")) {
            return Answer.json(ReplacementServer.find(ReplacementServer.rows(catalogue().getAsJsonArray("disabled_products")), query(call)));
        }
        return null;
    }

    /**
     * GET /hafas: the direct trains of the timetable from orig to dest (station names) leaving at or after
     * departure_date (yyyyMMdd) departure_hour (HH:mm), each with the ticket products of its route; none: 404.
     */
    static Answer solutions(Call call) throws IOException {
        String from = mir(call.params.get("orig")), to = mir(call.params.get("dest"));
        if (from == null || to == null) return Answer.json(400, ReplacementServer.error("Unknown station"));
        long after;
        try {
            after = new java.text.SimpleDateFormat("yyyyMMddHH:mm").parse(call.params.get("departure_date") + call.params.get("departure_hour")).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return Answer.json(400, ReplacementServer.error("Invalid date"));
        }
        JsonArray products = new JsonArray();
        for (JsonElement p : routeProducts(from, to)) if (kind(p.getAsJsonObject()).equals("ticket")) products.add(p);
        JsonArray found = new JsonArray();
        for (JsonObject run : Timetable.direct(from, to, after)) {
            JsonObject solution = Timetable.solution(run, from, to);
            solution.add("products", products.deepCopy());
            solution.add("cross_selling_products", new JsonArray());
            found.add(solution);
        }
        if (found.size() == 0) return Answer.json(404, ReplacementServer.error("Nessuna soluzione trovata"));
        return Answer.json(found);
    }

    /**
     * The change of date of a wallet ticket (Wallet.ticket): GET /change-date-hafas?pnr=&departure_date_time= (the
     * timetable's direct trains of the ticket's route from that time, each selectable for the change) and POST
     * /change-date/ticket {pnrs, new_date} (the ticket's validity moves to the new date for as long as it lasted,
     * one change fewer is left; the changed ticket is the answer).
     */
    static Answer changeDate(Call call) throws IOException {
        JsonObject user = Accounts.user(call);
        if (user == null) return Answer.json(401, ReplacementServer.error("Unauthorized"));
        boolean solutions = call.method.equals("GET");
        JsonObject body = solutions ? null : call.json().getAsJsonObject();
        String pnr = solutions ? call.params.get("pnr") : body.getAsJsonArray("pnrs").get(0).getAsString();
        JsonObject ticket = Wallet.ticket(user, pnr);
        if (ticket == null) return Answer.json(404, ReplacementServer.error("Ticket not found"));
        JsonObject change = ticket.getAsJsonObject("change_date");
        if (change == null || !change.get("status").getAsString().equals("CHANGEABLE")) return Answer.json(409, ReplacementServer.error("Ticket not changeable"));
        long when;
        try {
            when = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(solutions ? call.params.get("departure_date_time") : body.get("new_date").getAsString()).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return Answer.json(400, ReplacementServer.error("Invalid date"));
        }
        JsonObject journey = ticket.getAsJsonObject("journey_information");
        String from = journey.getAsJsonObject("origin").get("mir_code").getAsString(), to = journey.getAsJsonObject("destination").get("mir_code").getAsString();
        if (solutions) {
            JsonArray found = new JsonArray();
            JsonArray products = new JsonArray();
            for (JsonElement p : routeProducts(from, to)) if (kind(p.getAsJsonObject()).equals("ticket")) products.add(p);
            for (JsonObject run : Timetable.direct(from, to, when)) {
                JsonObject solution = Timetable.solution(run, from, to);
                solution.add("products", products.deepCopy());
                solution.add("cross_selling_products", new JsonArray());
                solution.add("change_date", JsonParser.parseString("{\"is_selectable_for_date_change\": true, \"is_downgrade_to_second_class_required\": false}"));
                found.add(solution);
            }
            return Answer.json(found);
        }
        java.time.Instant start = java.time.Instant.parse(ticket.get("start_validity").getAsString());
        java.time.Instant end = java.time.Instant.parse(ticket.get("end_validity").getAsString());
        ticket.addProperty("start_validity", Timetable.iso(when));
        ticket.addProperty("end_validity", Timetable.iso(when + (end.toEpochMilli() - start.toEpochMilli())));
        int left = change.get("residual_changes").getAsInt() - 1;
        change.addProperty("residual_changes", left);
        if (left <= 0) change.addProperty("status", "NOT_CHANGEABLE");
        return Answer.json(ticket);
    }

    /** The CodiceMIR of the station of baas.json with that name (any case), or null. */
    static String mir(String name) throws IOException {
        for (JsonElement s : ReplacementServer.read("baas.json").getAsJsonArray("stazioni_v2")) {
            JsonObject row = s.getAsJsonObject();
            if (row.get("NomeGeoStazioni").getAsString().equalsIgnoreCase(String.valueOf(name))) return row.get("CodiceMIR").getAsString();
        }
        return null;
    }

    /**
     * POST /order/v2/create: the signed-in user's order of catalogue products, priced by the catalogue and stored
     * unpaid in the user's orders. A card order is sent to the card gateway's page; the other providers' stand-ins
     * refuse the payment (402).
     */
    static Answer order(Call call) throws IOException {
        if (!call.is("POST", call.host, "order/v2/create")) return null;
        JsonObject user = Accounts.user(call);
        if (user == null) return Answer.json(401, ReplacementServer.error("Unauthorized"));
        JsonObject body = call.json().getAsJsonObject();
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int quantity = 0;
        for (JsonElement e : body.getAsJsonArray("products")) {
            JsonObject asked = e.getAsJsonObject();
            JsonObject product = product(asked.get("product_id").getAsString());
            if (product == null) return Answer.json(400, ReplacementServer.error("Unknown product " + asked.get("product_id").getAsString()));
            int q = asked.get("quantity").getAsInt();
            JsonObject line = new JsonObject();
            JsonObject description = new JsonObject();
            String route = product.getAsJsonObject("origin").has("name")
                    ? " " + product.getAsJsonObject("origin").get("name").getAsString() + " - " + product.getAsJsonObject("destination").get("name").getAsString() : "";
            description.addProperty("localization_id", product.get("tariff_id").getAsString());
            description.addProperty("it", product.get("name").getAsString() + route);
            description.addProperty("en", product.get("name").getAsString() + route);
            line.add("product_description", description);
            line.add("price", product.get("price"));
            line.addProperty("quantity", q);
            line.addProperty("tariff_type", kind(product).toUpperCase(java.util.Locale.ROOT));
            lines.add(line);
            total = total.add(product.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(q)));
            quantity += q;
        }
        String provider = body.get("payment_method").getAsString();
        String card = body.has("card_token") && !body.get("card_token").isJsonNull() ? body.get("card_token").getAsString() : null;
        if (provider.equals("gestpay-cc") && card == null) return Answer.json(400, ReplacementServer.error("Missing card token"));
        String orderId = "OR-" + user.get("id").getAsString() + "-" + (101 + ORDERS.size());
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("payment_method", provider.equals("gestpay-cc") ? "credit-cards" : provider);
        order.addProperty("payment_provider", provider);
        order.addProperty("final_price", total);
        order.addProperty("quantity", quantity);
        order.add("order_products", lines);
        order.addProperty("state", "PENDING");
        ORDERS.put(orderId, order);
        Accounts.addOrder(user, order);
        if (card != null && body.has("save_card_token") && body.get("save_card_token").getAsBoolean()) {
            JsonObject saved = new JsonObject();
            saved.addProperty("token", card);
            saved.addProperty("type", "credit-card");
            saved.addProperty("sso_user_id", user.get("id").getAsString());
            saved.addProperty("provider", "gestpay");
            cards(user).add(saved);
        }
        JsonObject started = new JsonObject();
        started.addProperty("order_id", orderId);
        if (!provider.equals("gestpay-cc")) {
            started.addProperty("result", "KO");
            started.addProperty("result_description", "Pagamento non disponibile");
            return Answer.json(402, started);
        }
        started.addProperty("result", "OK");
        started.addProperty("result_description", "Ordine creato");
        started.addProperty("redirect_to_url", "https://gestpay.rail.example/3ds/" + orderId);
        return Answer.json(started);
    }

    /** The catalogue product of that product id (a route product: tariff-origin-destination; a user card), or null. */
    static JsonObject product(String productId) throws IOException {
        String[] parts = productId.split("-");
        if (parts.length == 3) {
            for (JsonElement p : routeProducts(parts[1], parts[2])) {
                if (p.getAsJsonObject().get("product_id").getAsString().equals(productId)) return p.getAsJsonObject();
            }
        }
        for (JsonObject p : ReplacementServer.rows(catalogue().getAsJsonArray("products"))) {
            if (p.get("tariff_id").getAsString().equals(productId)) return complete(p);
        }
        for (JsonObject p : ReplacementServer.rows(Wallet.data().getAsJsonArray("card_products"))) {
            if (p.get("product_id").getAsString().equals(productId)) return p;
        }
        return null;
    }

    /**
     * The card gateway's stand-in (gestpay.rail.example): the card form's tokenization (a number failing the
     * check digit is refused with code 57) and the payment page of an order, whose form leads to the app's ko
     * address (unpaid) unless a test set the order paid.
     */
    static Answer gateway(Call call) throws IOException {
        if (call.is("POST", call.host, "api/v1/shop/token")) {
            JsonObject card = call.json().getAsJsonObject().getAsJsonObject("creditCard");
            String number = card.get("number").getAsString().replaceAll("\\D", "");
            JsonObject answer = new JsonObject(), error = new JsonObject();
            boolean valid = number.length() >= 13 && luhn(number);
            error.addProperty("code", valid ? "0" : "57");
            error.addProperty("description", valid ? "" : "Carta non valida");
            answer.add("error", error);
            if (valid) {
                JsonObject payload = new JsonObject();
                payload.addProperty("token", number.substring(0, 4) + "*".repeat(number.length() - 8) + number.substring(number.length() - 4));
                answer.add("payload", payload);
            }
            return Answer.json(answer);
        }
        if (!call.is("GET", call.host, "3ds/*") && !call.is("POST", call.host, "3ds/*")) return null;
        JsonObject order = ORDERS.get(call.segment(1));
        if (order == null) return Answer.json(404, ReplacementServer.error("Unknown order"));
        if (call.method.equals("GET")) {
            return Answer.page("<html><body><h1>Pagamento con carta</h1><p>Ordine " + order.get("order_id").getAsString() + ": "
                    + order.get("final_price").getAsString() + " EUR</p><form method=\"post\" action=\""
                    + order.get("order_id").getAsString() + "\"><button type=\"submit\">Autorizza</button></form></body></html>");
        }
        boolean paid = PAID.contains(order.get("order_id").getAsString());
        order.addProperty("state", paid ? "ACCEPTED" : "FAILED");
        if (paid) order.add("payment_status", JsonParser.parseString("{\"paid\": true, \"payment_date\": " + System.currentTimeMillis() + "}"));
        return Answer.redirect(paid ? "https://payments.rail.example/ok" : "https://payments.rail.example/ko");
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** api.rail.example: an order's payment status, the user's saved cards (GET) and their removal (DELETE ?token=). */
    static Answer payments(Call call) throws IOException {
        JsonObject user = Accounts.user(call);
        if (user == null) return Answer.json(401, ReplacementServer.error("Unauthorized"));
        if (call.method.equals("GET") && call.segment(0).equals("payment")) {
            JsonObject order = ORDERS.get(call.segment(2));
            if (order == null) return Answer.json(404, ReplacementServer.error("Unknown order"));
            JsonObject status = new JsonObject();
            status.add("status", order.get("state"));
            return Answer.json(status);
        }
        JsonArray cards = cards(user);
        if (call.method.equals("DELETE")) {
            for (int i = 0; i < cards.size(); i++) {
                if (cards.get(i).getAsJsonObject().get("token").getAsString().equals(call.params.get("token"))) {
                    cards.remove(i);
                    return Answer.json(new JsonObject());
                }
            }
            return Answer.json(404, ReplacementServer.error("Unknown card"));
        }
        return Answer.json(cards);
    }

    static JsonArray cards(JsonObject user) throws IOException {
        String id = user.get("id").getAsString();
        if (!CARDS.containsKey(id)) {
            JsonArray mine = new JsonArray();
            for (JsonObject card : ReplacementServer.rows("payments.json", "cards")) {
                if (card.get("sso_user_id").getAsString().equals(id)) mine.add(card);
            }
            CARDS.put(id, mine);
        }
        return CARDS.get(id);
    }

    /** The Braintree service's plain stand-in: a client token for the user, never vaulted. */
    static Answer braintree(Call call) throws IOException {
        boolean token = call.is("GET", call.host, "purchase-payment-service/braintree/token");
        if (!token && !call.is("POST", call.host, "purchase-payment-service/braintree/customer")) return null;
        JsonObject user = Accounts.user(call);
        if (user == null) return Answer.json(401, ReplacementServer.error("Unauthorized"));
        JsonObject answer = new JsonObject();
        // The client token is built from the user id, unlike Braintree's, which its server
        // generates as an opaque string for the client SDK.
        answer.addProperty("client_token", "sandbox-client-" + user.get("id").getAsString());
        if (token) answer.addProperty("vaulted", false);
        return Answer.json(answer);
    }

    /**
     * GET /catalogue/products/pass-to-renew: the product that renews the pass of that tariff on the card
     * (pass_card_number: sale device-serial, or the virtual card's serial) of a user's wallet, on the pass's route;
     * 404 when no card holds such a renewable pass. The app sends no user token here: the card tells the user.
     */
    static Answer renewal(Call call) throws IOException {
        List<JsonElement> cards = new java.util.ArrayList<>();
        for (JsonObject user : Accounts.users().values()) Wallet.wallet(user).getAsJsonArray("cards").forEach(cards::add);
        for (JsonElement c : cards) {
            JsonObject card = c.getAsJsonObject();
            JsonObject physical = card.getAsJsonObject("physical_card_information"), virtual = card.getAsJsonObject("virtual_card_information");
            String number = physical != null ? physical.get("sale_device_id").getAsString() + "-" + physical.get("serial_no").getAsString()
                    : virtual != null ? virtual.get("serial_no").getAsString() : "";
            if (!number.equals(call.params.get("pass_card_number"))) continue;
            for (JsonElement e : card.getAsJsonArray("passes")) {
                JsonObject pass = e.getAsJsonObject();
                if (!pass.get("tariff_id").getAsString().equals(call.params.get("tariff_id")) || !pass.get("is_renewable").getAsBoolean()) continue;
                JsonObject journey = pass.getAsJsonObject("journey_information");
                String id = pass.get("tariff_id").getAsString() + "-" + journey.getAsJsonObject("origin").get("mir_code").getAsString()
                        + "-" + journey.getAsJsonObject("destination").get("mir_code").getAsString();
                JsonObject product = product(id);
                if (product != null) return Answer.json(product);
            }
        }
        return Answer.json(404, ReplacementServer.error("Pass to renew not found"));
    }

    /** The kind of the catalogue (CatalogueProductCategoryResponseBody) that a product's category belongs to. */
    static String kind(JsonObject product) {
        String category = product.get("category").getAsString();
        if (category.endsWith("_card")) return "card";
        if (category.equals("stibm_daily")) return "daily";
        if (category.contains("carnet")) return "carnet";
        if (category.endsWith("pass") || Arrays.asList("trn", "tnc", "ivp", "ivl").contains(category)) return "pass";
        return "ticket";
    }

    /** The products of the lines that have a fare between the two stations (either way), priced by that fare. */
    static JsonArray routeProducts(String origin, String destination) throws IOException {
        JsonArray found = new JsonArray();
        JsonObject catalogue = catalogue();
        for (JsonElement f : catalogue.getAsJsonArray("fares")) {
            JsonObject fare = f.getAsJsonObject();
            JsonArray stations = fare.getAsJsonArray("stations");
            if (origin == null || origin.equals(destination) || !ReplacementServer.contains(stations, new com.google.gson.JsonPrimitive(origin))
                    || !ReplacementServer.contains(stations, new com.google.gson.JsonPrimitive(String.valueOf(destination)))) continue;
            for (JsonElement t : catalogue.getAsJsonArray("line_products")) {
                JsonObject product = t.getAsJsonObject().deepCopy();
                if (!product.remove("line").getAsString().equals(fare.get("line").getAsString())) continue;
                BigDecimal factor = product.remove("factor").getAsBigDecimal();
                product.addProperty("price", fare.get("fare").getAsBigDecimal().multiply(factor).setScale(2, RoundingMode.HALF_UP));
                product.add("origin", station(origin));
                product.add("destination", station(destination));
                product.addProperty("distance_km", fare.get("distance_km").getAsInt());
                product.addProperty("product_id", product.get("tariff_id").getAsString() + "-" + origin + "-" + destination);
                found.add(complete(product));
            }
        }
        return found;
    }

    /** A product with the keys that the data leaves to their usual values. */
    static JsonObject complete(JsonObject p) {
        p.addProperty("localized_name", p.get("name").getAsString());
        p.addProperty("localized_description", p.get("description").getAsString());
        JsonObject none = new JsonObject();
        none.addProperty("mir_code", "");
        if (!p.has("origin")) p.add("origin", none);
        if (!p.has("destination")) p.add("destination", none);
        for (String flag : new String[] {"tap_and_go", "on_card", "activation_required", "multi_journey", "round_trip"}) {
            if (!p.has(flag)) p.addProperty(flag, false);
        }
        if (!p.has("multi_product")) p.addProperty("multi_product", 1);
        if (!p.has("zones")) p.add("zones", new JsonArray());
        if (!p.has("product_id")) p.addProperty("product_id", p.get("tariff_id").getAsString());
        return p;
    }

    /** A station of baas.json (CodiceMIR) as the catalogue writes it. */
    static JsonObject station(String mir) throws IOException {
        JsonObject station = new JsonObject();
        station.addProperty("mir_code", mir);
        for (JsonElement s : ReplacementServer.read("baas.json").getAsJsonArray("stazioni_v2")) {
            JsonObject row = s.getAsJsonObject();
            if (!mir.equals(row.get("CodiceMIR").getAsString())) continue;
            station.add("sbme", row.get("locIdSbme"));
            station.add("name", row.get("NomeGeoStazioni"));
            station.add("zone", row.get("tariff_zone"));
        }
        return station;
    }

    /** The BaaS-style filter that the app sends in _q ({} when none). */
    static JsonObject query(Call call) {
        String q = call.params.get("_q"), sort = call.params.get("_s");
        JsonObject query = q == null || q.isEmpty() ? new JsonObject() : JsonParser.parseString(q).getAsJsonObject();
        if (sort != null && !sort.isEmpty()) {
            // "_s=-updatedAt": newest first
            JsonObject order = new JsonObject();
            order.addProperty(sort.replaceFirst("^-", ""), sort.startsWith("-") ? -1 : 1);
            query.add("$sort", order);
        }
        return query;
    }

    static JsonObject catalogue() throws IOException {
        return ReplacementServer.read("catalogue.json");
    }
}
