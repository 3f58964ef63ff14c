/*
 * Part of the replacement server (stubs/server, see ReplacementServer): tickets wallet, carnets, travel titles, pass cards, user cards, the phone pass SDK server.
 * Stands in for the wallet's REST services (cloud.mp.example: /tickets, /activate/ticket, /carnet, /detach/carnet,
 * /cards, /smartcard/contracts, the address search /google-apis/place/*), the phone pass service (api.service.example),
 * the user cards of the catalogue (cloud.catalogue.example /catalogue/products/cards) and the VTS SOAP server of the
 * phone pass SDK (vts.rail.example, the URL of res/raw/aep_config_sdk.xml). Answers come from data/wallet.json, per
 * signed-in user (Accounts.user), and from what earlier calls of the run stored.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public final class Wallet {
    private Wallet() {}

    /** Each user's wallet as this run changed it: user id -> {tickets, carnets, cards, phone_pass_requests}. */
    static final Map<String, JsonObject> WALLETS = new HashMap<>();
    /** The smart-card contracts as this run changed them (digitalized ones are no longer importable). */
    static JsonArray contracts;
    /** VTS server: the sales back end's customers (UID -> customer attributes) and each device's holder data and photo. */
    static final Map<Long, Map<String, String>> CUSTOMERS = new LinkedHashMap<>();
    static final Map<Long, Map<String, String>> DEVICE_USERS = new HashMap<>();
    static final Map<Long, String> DEVICE_PHOTOS = new HashMap<>();

    static {
        ReplacementServer.RESETS.add(() -> {
            synchronized (Wallet.class) {
                WALLETS.clear();
                contracts = null;
                CUSTOMERS.clear();
                DEVICE_USERS.clear();
                DEVICE_PHOTOS.clear();
            }
        });
    }

    static synchronized Answer answer(Call call) throws IOException {
        switch (call.host) {
            case "cloud.mp.example":
                return mp(call);
            case "api.service.example":
                return phonePass(call);
            case "cloud.catalogue.example":
                if (call.is("GET", call.host, "catalogue/products/cards")) {
                    // The user cards of the asked category (physical_card, virtual_card).
                    JsonArray products = new JsonArray();
                    for (JsonElement p : data().getAsJsonArray("card_products")) {
                        String category = call.params.get("category");
                        if (category == null || category.equals(p.getAsJsonObject().get("category").getAsString())
                                || category.equals(string(p.getAsJsonObject(), "tariff_type"))) products.add(p);
                    }
                    return Answer.json(products);
                }
                return null;
            case "vts.rail.example":
                return call.method.equals("POST") ? vts(call) : null;
            default:
                return null;
        }
    }

    /**
     * The user's stored ticket with that PNR (live: a change made to it shows in the next GET /tickets), or null.
     * For the change of date (Purchases): user is Accounts.user(call).
     */
    public static synchronized JsonObject ticket(JsonObject user, String pnr) throws IOException {
        return user == null ? null : find(wallet(user).getAsJsonArray("tickets"), "pnr", pnr);
    }

    static Answer mp(Call call) throws IOException {
        String host = call.host;
        if (call.is("GET", host, "google-apis/place/autocomplete")) return Answer.json(predictions(call.params.get("input")));
        if (call.is("GET", host, "google-apis/place/details")) return placeDetails(call.params.get("place_id"));
        if (call.is("GET", host, "smartcard/contracts")) return contracts(call);
        boolean ours = call.is("GET", host, "tickets") || call.is("POST", host, "activate/ticket") || call.is("GET", host, "carnet")
                || call.is("POST", host, "detach/carnet") || call.is("GET", host, "cards") || call.is("POST", host, "cards")
                || call.is("POST", host, "smartcard/contracts/digitalization");
        if (!ours) return null;
        JsonObject user = Accounts.user(call);
        if (user == null) return Answer.json(401, ReplacementServer.error("Unauthorized"));
        JsonObject wallet = wallet(user);
        if (call.is("GET", host, "tickets")) return Answer.json(wallet.getAsJsonArray("tickets"));
        if (call.is("GET", host, "carnet")) return Answer.json(wallet.getAsJsonArray("carnets"));
        if (call.is("POST", host, "activate/ticket")) return activate(call, wallet);
        if (call.is("POST", host, "detach/carnet")) return detach(call, wallet);
        if (call.is("GET", host, "cards")) return Answer.json(cards(call, wallet));
        if (call.is("POST", host, "cards")) return associate(call, wallet);
        return digitalize(call, user);
    }

    /** A STIBM ticket ready to use becomes active now, for its validity (a duration, or until midnight). */
    static Answer activate(Call call, JsonObject wallet) {
        JsonObject ticket = find(wallet.getAsJsonArray("tickets"), "pnr", string(call.json().getAsJsonObject(), "pnr"));
        if (ticket == null) return Answer.json(404, ReplacementServer.error("Ticket not found"));
        if (!"STIBM".equals(string(ticket, "type")) || !"READY".equals(string(ticket, "status"))) {
            return Answer.json(409, ReplacementServer.error("Ticket not activatable"));
        }
        Instant now = Instant.now();
        JsonObject stibm = ticket.getAsJsonObject("stibm_details");
        Instant end = "UNTIL_MIDNIGHT".equals(string(stibm, "validity_type"))
                ? LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant()
                : now.plus(Duration.parse(string(stibm, "standard_validity_duration")));
        ticket.addProperty("status", "ACTIVE");
        ticket.addProperty("start_validity", iso(now));
        ticket.addProperty("end_validity", iso(end));
        ticket.addProperty("activation_device_token", call.header("Device-Token"));
        ticket.addProperty("qr_code", qr(ticket));
        JsonObject answer = new JsonObject();
        answer.addProperty("qr_code", string(ticket, "qr_code"));
        answer.add("ticket", ticket);
        return Answer.json(answer);
    }

    /** One ride of the carnet: one ticket fewer on it, and the ride's ticket, valid from now, in the wallet. */
    static Answer detach(Call call, JsonObject wallet) {
        JsonObject carnet = find(wallet.getAsJsonArray("carnets"), "pnr", string(call.json().getAsJsonObject(), "pnr"));
        if (carnet == null) return Answer.json(404, ReplacementServer.error("Carnet not found"));
        int remaining = carnet.get("remaining_tickets").getAsInt();
        if (remaining == 0) return Answer.json(409, ReplacementServer.error("Carnet empty"));
        carnet.addProperty("remaining_tickets", --remaining);
        carnet.addProperty("status", remaining == 0 ? "EMPTY" : "IN_USE");
        JsonObject ride = carnet.getAsJsonObject("ride");
        Instant now = Instant.now();
        JsonObject ticket = new JsonObject();
        ticket.addProperty("order_id", string(carnet, "order_id"));
        ticket.addProperty("tariff_id", ride.get("tariff_id").getAsInt());
        ticket.addProperty("product_id", string(carnet, "product_id"));
        ticket.addProperty("type", string(carnet, "type"));
        ticket.addProperty("subtype", "STANDARD");
        ticket.addProperty("travel_class", string(carnet, "travel_class"));
        ticket.addProperty("status", "ACTIVE");
        ticket.addProperty("pnr", string(carnet, "pnr") + "-" + (carnet.get("original_tickets_capacity").getAsInt() - remaining));
        ticket.addProperty("createdAt", iso(now));
        ticket.addProperty("start_validity", iso(now));
        ticket.addProperty("end_validity", iso(now.plus(Duration.ofMinutes(ride.get("validity_minutes").getAsLong()))));
        if (carnet.has("journey_information")) ticket.add("journey_information", carnet.get("journey_information").deepCopy());
        JsonObject type = new JsonObject();
        type.addProperty("localization_id", "carnet-ride");
        type.addProperty("it", string(ride, "it"));
        type.addProperty("en", string(ride, "en"));
        JsonObject localized = new JsonObject();
        localized.add("type_description", type);
        ticket.add("localized_ticket_details", localized);
        ticket.addProperty("activation_device_token", call.header("Device-Token"));
        ticket.addProperty("detach_type", "CARNET");
        ticket.addProperty("qr_code", qr(ticket));
        wallet.getAsJsonArray("tickets").add(ticket);
        return Answer.json(carnet);
    }

    /**
     * The user's cards of the asked support: physical cards, and the virtual cards that are on the asking device
     * (AEP-Device-Id); with desired_products "(id,date),(id,date)" each card says whether it can hold each product
     * from that date (not past the card's end, not over a pass it already holds).
     */
    static JsonArray cards(Call call, JsonObject wallet) {
        String support = call.params.get("support_type");
        String device = call.header("AEP-Device-Id");
        JsonArray cards = new JsonArray();
        for (JsonElement e : wallet.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            boolean virtual = "VIRTUAL".equals(string(card, "type"));
            if (virtual && !sameDevice(string(card, "aep_device_id"), device)) continue;
            if (support != null && !support.equalsIgnoreCase(string(card, "type"))) continue;
            JsonObject answer = card.deepCopy();
            answer.remove("aep_device_id");
            answer.remove("device_name");
            String desired = call.params.get("desired_products");
            if (desired != null) {
                JsonObject compatibility = new JsonObject();
                Matcher m = java.util.regex.Pattern.compile("\\(([^,()]+),([^()]+)\\)").matcher(desired);
                while (m.find()) compatibility.add(m.group(1), compatibility(card, day(m.group(2))));
                answer.add("product_compatibility_map", compatibility);
            }
            cards.add(answer);
        }
        return cards;
    }

    static JsonObject compatibility(JsonObject card, Instant from) {
        JsonObject result = new JsonObject();
        String failure = null;
        int code = 0;
        if (instant(string(card, "card_validity_end")).isBefore(from)) {
            failure = "The card expires before the pass starts";
            code = 4;
        }
        for (JsonElement p : card.getAsJsonArray("passes")) {
            JsonObject pass = p.getAsJsonObject();
            if (failure == null && !instant(string(pass, "validity_end")).isBefore(from) && !instant(string(pass, "validity_start")).isAfter(from)) {
                failure = "The card already holds a pass for that period";
                code = 11;
            }
        }
        result.addProperty("is_compatible", failure == null);
        if (failure != null) {
            JsonObject details = new JsonObject();
            details.addProperty("code", code);
            details.addProperty("description", failure);
            result.add("failure", details);
        }
        return result;
    }

    /**
     * Adds a physical card: the number as the app sends it (sale device, dash, serial: 5 and 9 digits) must be one
     * the issuer made, with its holder's client code; a card already in the wallet answers 409.
     */
    static Answer associate(Call call, JsonObject wallet) throws IOException {
        JsonObject body = call.json().getAsJsonObject();
        String number = string(body, "card_number");
        String holder = string(body, "holder_id");
        if (number == null || !number.matches("\\d{5}-\\d{9}")) return Answer.json(400, ReplacementServer.error("Invalid card number"));
        JsonObject issued = find(data().getAsJsonArray("issued_cards"), "card_number", number);
        if (issued == null || holder == null || !holder.trim().equalsIgnoreCase(string(issued, "holder_id"))) {
            return Answer.json(404, ReplacementServer.error("Unknown card"));
        }
        String[] parts = number.split("-");
        JsonObject information = new JsonObject();
        information.addProperty("sale_device_id", Integer.parseInt(parts[0]));
        information.addProperty("serial_no", Integer.parseInt(parts[1]));
        for (JsonElement e : wallet.getAsJsonArray("cards")) {
            if (information.equals(e.getAsJsonObject().get("physical_card_information"))) {
                return Answer.json(409, ReplacementServer.error("Card already present"));
            }
        }
        JsonObject card = new JsonObject();
        JsonObject owner = new JsonObject();
        for (String key : new String[] {"holder_id", "first_name", "last_name", "birthday"}) owner.add(key, issued.get(key));
        card.add("holder", owner);
        card.addProperty("holder_profile_id", 1);
        card.add("card_validity_end", isoDates(issued.get("card_validity_end").deepCopy(), System.currentTimeMillis()));
        card.addProperty("status", "ISSUED");
        card.addProperty("type", "PHYSICAL");
        card.add("physical_card_information", information);
        card.add("passes", new JsonArray());
        wallet.getAsJsonArray("cards").add(card);
        return Answer.json(201, new JsonObject());
    }

    /** The contracts on the smart card that run between the asked stations (404: no such card). */
    static Answer contracts(Call call) throws IOException {
        String serial = call.params.get("serial_number");
        JsonArray found = new JsonArray();
        boolean known = false;
        for (JsonElement e : contracts()) {
            JsonObject contract = e.getAsJsonObject();
            if (!contract.get("serial_number").getAsString().equals(serial)) continue;
            known = true;
            if (mir(contract, "origin_station").equals(call.params.get("origin_mir_code"))
                    && mir(contract, "destination_station").equals(call.params.get("destination_mir_code"))) {
                JsonObject answer = contract.deepCopy();
                answer.remove("serial_number");
                answer.remove("digitalization");
                found.add(answer);
            }
        }
        if (!known) return Answer.json(404, ReplacementServer.error("Unknown smart card"));
        JsonObject answer = new JsonObject();
        answer.addProperty("serial_number", serial);
        answer.add("contracts", found);
        return Answer.json(answer);
    }

    /**
     * Records the digitalization on the contract (no longer importable), puts the digital title in the user's wallet and
     * answers the order that carries it.
     */
    static Answer digitalize(Call call, JsonObject user) throws IOException {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject contract = null;
        for (JsonElement e : contracts()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("serial_number").getAsString().equals(string(body, "serial_number"))
                    && c.get("contract_id").getAsString().equals(string(body, "contract_id"))) contract = c;
        }
        if (contract == null) return Answer.json(404, ReplacementServer.error("Unknown contract"));
        if (!contract.get("can_be_imported").getAsBoolean()) return Answer.json(409, ReplacementServer.error("Contract already digitalized"));
        String order = "COP-" + contract.get("serial_number").getAsString() + "-" + contract.get("contract_id").getAsString();
        JsonObject record = body.deepCopy();
        record.addProperty("user", string(user, "id"));
        record.addProperty("order_id", order);
        contract.add("digitalization", record);
        contract.addProperty("can_be_imported", false);
        // the digital title joins the user's tickets, valid from the activation for the contract's validity
        Instant start = Instant.parse(string(body, "activation_date_time"));
        JsonObject validity = contract.getAsJsonObject("validity");
        String unit = string(validity, "unit");
        long value = validity.get("value").getAsLong();
        java.time.ZonedDateTime from = start.atZone(ZoneId.systemDefault());
        Instant end = (unit.equals("M") ? from.plusMonths(value) : unit.equals("y") ? from.plusYears(value) : from.plusDays(value)).toInstant();
        JsonObject ticket = new JsonObject();
        ticket.addProperty("order_id", order);
        ticket.add("tariff_id", contract.get("tariff_id"));
        ticket.addProperty("product_id", "COP-" + contract.get("contract_id").getAsString());
        ticket.add("type", contract.get("pricing_model"));
        ticket.add("subtype", contract.get("tariff_subtype"));
        ticket.addProperty("travel_class", "SECOND");
        ticket.addProperty("status", "READY");
        ticket.addProperty("pnr", order);
        ticket.addProperty("createdAt", iso(Instant.now()));
        ticket.addProperty("start_validity", iso(start));
        ticket.addProperty("end_validity", iso(end));
        JsonObject journey = new JsonObject();
        journey.add("origin", contract.get("origin_station").deepCopy());
        journey.add("destination", contract.get("destination_station").deepCopy());
        journey.add("path", new JsonArray());
        ticket.add("journey_information", journey);
        JsonObject type = new JsonObject();
        type.addProperty("localization_id", "cop");
        type.addProperty("it", "Titolo digitalizzato");
        type.addProperty("en", "Digitalized title");
        JsonObject localized = new JsonObject();
        localized.add("type_description", type);
        ticket.add("localized_ticket_details", localized);
        JsonObject changeDate = new JsonObject();
        changeDate.addProperty("status", "NOT_CHANGEABLE");
        ticket.add("change_date", changeDate);
        ticket.addProperty("detach_type", "TICKET");
        JsonObject cop = new JsonObject();
        cop.add("card_serial_number", contract.get("serial_number"));
        cop.add("contract_id", contract.get("contract_id"));
        ticket.add("cop_travel_title_data", cop);
        ticket.addProperty("qr_code", qr(ticket));
        wallet(user).getAsJsonArray("tickets").add(ticket);
        JsonObject answer = new JsonObject();
        answer.addProperty("order_id", order);
        return Answer.json(answer);
    }

    /** The phone pass service: the user's pass requests, devices holding virtual cards, moving cards to this device. */
    static Answer phonePass(Call call) throws IOException {
        String host = call.host;
        boolean ours = call.is("GET", host, "phone-pass-requests") || call.is("GET", host, "virtual-devices")
                || call.is("GET", host, "virtual-devices/*/status") || call.is("POST", host, "cards/transfer");
        if (!ours) return null;
        JsonObject user = Accounts.user(call);
        if (user == null) return Answer.json(401, ReplacementServer.error("Unauthorized"));
        JsonObject wallet = wallet(user);
        if (call.is("GET", host, "phone-pass-requests")) {
            JsonObject request = find(wallet.getAsJsonArray("phone_pass_requests"), "user", string(user, "id"));
            JsonObject answer = new JsonObject();
            answer.add("current_request", request == null ? JsonNull.INSTANCE : request.get("current_request"));
            return Answer.json(answer);
        }
        String here = call.header("AEP-Device-ID");
        if (call.is("GET", host, "virtual-devices/*/status")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("contains_virtual_cards", !virtualCards(wallet, call.segment(1)).isEmpty());
            return Answer.json(answer);
        }
        JsonObject biography = user.getAsJsonObject("metadata").get("biographical_data").isJsonObject()
                ? user.getAsJsonObject("metadata").getAsJsonObject("biographical_data") : null;
        if (biography == null || string(biography, "fiscal_code") == null) {
            return Answer.json(500, ReplacementServer.error("Unavailable user fiscal code"));
        }
        if (call.is("GET", host, "virtual-devices")) {
            Map<String, JsonObject> devices = new LinkedHashMap<>();
            for (JsonElement e : wallet.getAsJsonArray("cards")) {
                JsonObject card = e.getAsJsonObject();
                if (!"VIRTUAL".equals(string(card, "type"))) continue;
                String id = string(card, "aep_device_id");
                JsonObject device = devices.computeIfAbsent(id, k -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("aep_device_id", k);
                    d.addProperty("name", card.has("device_name") ? string(card, "device_name") : "Phone");
                    d.add("virtual_cards", new JsonArray());
                    d.addProperty("is_client_virtual_device", sameDevice(k, here));
                    return d;
                });
                JsonObject virtualCard = new JsonObject();
                virtualCard.add("serial_number", card.getAsJsonObject("virtual_card_information").get("serial_no"));
                virtualCard.add("card_validity_end", card.get("card_validity_end"));
                virtualCard.add("holder", card.has("holder") ? card.get("holder") : holder(user));
                device.getAsJsonArray("virtual_cards").add(virtualCard);
            }
            JsonArray answer = new JsonArray();
            devices.values().forEach(answer::add);
            return Answer.json(answer);
        }
        // POST /cards/transfer: the cards of each origin device move to the asking device
        JsonArray answer = new JsonArray();
        for (JsonElement origin : call.json().getAsJsonObject().getAsJsonArray("origin_aep_device_ids")) {
            List<JsonObject> moving = virtualCards(wallet, origin.getAsString());
            for (JsonObject card : moving) card.addProperty("aep_device_id", here);
            JsonObject result = new JsonObject();
            result.add("aep_device_id", origin);
            result.addProperty("status", moving.isEmpty() || here == null ? "FAILURE" : "SUCCESS");
            answer.add(result);
        }
        return Answer.json(answer);
    }

    static List<JsonObject> virtualCards(JsonObject wallet, String device) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : wallet.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            if ("VIRTUAL".equals(string(card, "type")) && sameDevice(string(card, "aep_device_id"), device)) found.add(card);
        }
        return found;
    }

    static JsonObject holder(JsonObject user) {
        JsonObject metadata = user.getAsJsonObject("metadata");
        JsonObject holder = new JsonObject();
        holder.addProperty("holder_id", "V" + string(user, "id"));
        holder.add("first_name", metadata.get("first_name"));
        holder.add("last_name", metadata.get("last_name"));
        return holder;
    }

    /** AEP device ids are the VTS device UIDs in hexadecimal. */
    static boolean sameDevice(String a, String b) {
        if (a == null || b == null) return false;
        try {
            return Long.parseUnsignedLong(a, 16) == Long.parseUnsignedLong(b, 16);
        } catch (NumberFormatException e) {
            return a.equalsIgnoreCase(b);
        }
    }

    /** The addresses whose text holds every word typed (case and commas aside), as Places predictions. */
    static JsonObject predictions(String input) throws IOException {
        JsonArray predictions = new JsonArray();
        String[] words = input == null ? new String[0] : input.toLowerCase(Locale.ITALY).replace(",", " ").trim().split("\\s+");
        for (JsonElement e : data().getAsJsonArray("addresses")) {
            JsonObject address = e.getAsJsonObject();
            String description = description(address);
            String text = description.toLowerCase(Locale.ITALY);
            // An empty or missing input answers ZERO_RESULTS here, whereas Google's Places
            // Autocomplete answers INVALID_REQUEST when the input parameter is missing.
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String word : words) all &= text.contains(word);
            if (!all) continue;
            JsonObject prediction = new JsonObject();
            prediction.addProperty("description", description);
            // Always empty in this stub, while Google's Places Autocomplete lists the offset and
            // length of each matched span of the description.
            prediction.add("matched_substrings", new JsonArray());
            prediction.add("place_id", address.get("place_id"));
            JsonArray terms = new JsonArray();
            int offset = 0;
            for (String term : description.split(", ")) {
                JsonObject t = new JsonObject();
                t.addProperty("offset", offset);
                t.addProperty("value", term);
                terms.add(t);
                offset += term.length() + 2;
            }
            prediction.add("terms", terms);
            predictions.add(prediction);
        }
        JsonObject answer = new JsonObject();
        answer.add("predictions", predictions);
        answer.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        return answer;
    }

    /** "Via Dante, 12, 20121 Milano MI, Italia" */
    static String description(JsonObject address) {
        Map<String, String[]> c = components(address);
        return c.get("route")[0] + ", " + c.get("street_number")[0] + ", " + c.get("postal_code")[0] + " " + c.get("locality")[0]
                + " " + c.get("administrative_area_level_2")[1] + ", " + c.get("country")[0];
    }

    static Map<String, String[]> components(JsonObject address) {
        Map<String, String[]> components = new LinkedHashMap<>();
        for (JsonElement e : address.getAsJsonArray("components")) {
            JsonArray c = e.getAsJsonArray();
            components.put(c.get(2).getAsString(), new String[] {c.get(0).getAsString(), c.get(1).getAsString()});
        }
        return components;
    }

    static Answer placeDetails(String placeId) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject address = find(data().getAsJsonArray("addresses"), "place_id", placeId);
        // A missing place_id also lands here and answers NOT_FOUND, whereas Google's Place Details
        // answers INVALID_REQUEST when the place_id parameter is missing.
        if (address == null) {
            answer.addProperty("status", "NOT_FOUND");
            return Answer.json(answer);
        }
        JsonArray components = new JsonArray();
        for (Map.Entry<String, String[]> c : components(address).entrySet()) {
            JsonObject component = new JsonObject();
            component.addProperty("long_name", c.getValue()[0]);
            component.addProperty("short_name", c.getValue()[1]);
            JsonArray types = new JsonArray();
            types.add(c.getKey());
            component.add("types", types);
            components.add(component);
        }
        // The result carries only address_components here, unlike Google's Place Details, which by
        // default also returns fields such as formatted_address and geometry.
        JsonObject result = new JsonObject();
        result.add("address_components", components);
        answer.addProperty("status", "OK");
        answer.add("result", result);
        return Answer.json(answer);
    }

    /**
     * The VTS SOAP server: one function per call (the action of the Content-Type), its vts:Parameters attributes,
     * filters and content in, the function's result elements out.
     */
    static Answer vts(Call call) throws IOException {
        Matcher action = java.util.regex.Pattern.compile("action=\"([^\"]+)\"").matcher(String.valueOf(call.header("Content-Type")));
        String function = action.find() ? action.group(1) : "";
        Element parameters;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(call.body.getBytes(StandardCharsets.UTF_8)));
            parameters = (Element) document.getElementsByTagNameNS("*", "Parameters").item(0);
        } catch (Exception e) {
            return soap(null, "Unreadable request: " + e.getMessage());
        }
        Map<String, String> attributes = attributes(parameters);
        Map<String, String> filters = new HashMap<>();
        NodeList filterNodes = parameters == null ? null : parameters.getElementsByTagNameNS("*", "Filter");
        for (int i = 0; filterNodes != null && i < filterNodes.getLength(); i++) {
            Element filter = (Element) filterNodes.item(i);
            filters.put(filter.getAttribute("ID"), filter.getAttribute("Value"));
        }
        long device = attributes.containsKey("DeviceUID") ? Long.parseLong(attributes.get("DeviceUID")) : 0L;
        StringBuilder result = new StringBuilder();
        switch (function) {
            case "vts_FuncConfigure":
                break;
            case "vts_FuncGetServerInfo": {
                result.append("<ServerInfo>");
                Map<String, String> userData = DEVICE_USERS.get(device);
                if ("true".equals(attributes.get("IncludeUserData")) && userData != null) {
                    result.append("<UserData").append(xmlAttributes(userData, "FirstName", "Name", "LastName", "Surname", "BirthDate", "BirthDate",
                            "PhoneNumber", "Phone", "Sex", "Gender", "FiscalCode", "FiscalCode", "EMail", "EMail", "HolderID", "HolderID", "UserID", "UserID")).append("/>");
                }
                result.append("</ServerInfo>");
                break;
            }
            case "vts_FuncGetOperators":
                for (String[] operator : new String[][] {{"1", "Trenord"}, {"2", "ATM"}}) {
                    if (!attributes.containsKey("OperatorID") || attributes.get("OperatorID").equals(operator[0])) {
                        result.append("<Operator OperatorID=\"").append(operator[0]).append("\" Name=\"").append(operator[1]).append("\"/>");
                    }
                }
                break;
            case "vts_FuncGetCustomers":
                // filter 54: the fiscal code
                for (Map.Entry<Long, Map<String, String>> customer : CUSTOMERS.entrySet()) {
                    if (filters.containsKey("54") && !filters.get("54").equalsIgnoreCase(customer.getValue().get("FiscalCode"))) continue;
                    result.append("<Customer CustomerID=\"").append(customer.getKey()).append('"').append(xmlAttributes(customer.getValue())).append("/>");
                }
                break;
            case "vts_FuncSetCustomer": {
                long uid = Long.parseLong(attributes.getOrDefault("CustomerUID", "0"));
                Map<String, String> customer = attributes(child(parameters, "Customer"));
                customer.remove("CustomerID");
                if (uid == 0) uid = CUSTOMERS.size() + 1;
                CUSTOMERS.put(uid, customer);
                result.append("<Customer CustomerID=\"").append(uid).append("\"/>");
                break;
            }
            case "vts_FuncSetUserData":
                DEVICE_USERS.put(device, attributes(child(parameters, "UserData")));
                break;
            case "vts_FuncSetUserPhoto":
                DEVICE_PHOTOS.put(device, attributes.get("Photo"));
                break;
            case "vts_FuncGetDevices": {
                // the devices whose holder has the fiscal code of filter 54, with their VTokens
                for (Map.Entry<Long, Map<String, String>> user : DEVICE_USERS.entrySet()) {
                    if (filters.containsKey("54") && !filters.get("54").equalsIgnoreCase(user.getValue().get("FiscalCode"))) continue;
                    result.append("<Device DeviceUID=\"").append(user.getKey()).append("\" VTokenCount=\"").append(vTokens(user.getKey()).size()).append("\"/>");
                }
                break;
            }
            case "vts_FuncGetVTokens":
                for (JsonObject card : vTokens(device)) {
                    JsonObject information = card.getAsJsonObject("virtual_card_information");
                    long uid = Long.parseLong(string(information, "vtoken_id"), 16);
                    String qrData = "VTS;" + Long.toHexString(uid) + ";" + information.get("serial_no").getAsString() + ";" + Long.toHexString(device);
                    result.append("<VToken VTokenUID=\"").append(uid).append("\" Status=\"ACTIVE\" QRData=\"").append(qrData).append("\"/>");
                }
                break;
            default:
                return soap(null, "Unknown function " + function);
        }
        return soap(result.toString(), null);
    }

    /** The virtual cards of every user of the data that are on the device. */
    static List<JsonObject> vTokens(long device) throws IOException {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("cards")) {
            String user = string(e.getAsJsonObject(), "user");
            if (!WALLETS.containsKey(user)) continue;
            for (JsonObject card : virtualCards(WALLETS.get(user), Long.toHexString(device))) if (!cards.contains(card)) cards.add(card);
        }
        return cards;
    }

    static Answer soap(String result, String fault) {
        String body = fault != null
                ? "<soap:Fault><soap:Reason><soap:Text xml:lang=\"en\">" + fault + "</soap:Text></soap:Reason></soap:Fault>"
                : "<vts:VTS_ResponseFunction xmlns:vts=\"http://www.vts-vendor.example/vts/\"><vts:Body>" + result + "</vts:Body></vts:VTS_ResponseFunction>";
        String envelope = "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>" + body + "</soap:Body></soap:Envelope>";
        return new Answer(fault != null ? 500 : 200, "application/soap+xml; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
    }

    static Element child(Element parent, String localName) {
        NodeList nodes = parent == null ? null : parent.getElementsByTagNameNS("*", localName);
        if (nodes != null && nodes.getLength() == 0) nodes = parent.getElementsByTagName(localName);
        return nodes == null || nodes.getLength() == 0 ? null : (Element) nodes.item(0);
    }

    static Map<String, String> attributes(Element element) {
        Map<String, String> attributes = new LinkedHashMap<>();
        NamedNodeMap map = element == null ? null : element.getAttributes();
        for (int i = 0; map != null && i < map.getLength(); i++) {
            if (!map.item(i).getNodeName().startsWith("xmlns")) attributes.put(map.item(i).getNodeName(), map.item(i).getNodeValue());
        }
        return attributes;
    }

    /** The attributes as XML; with pairs, only those named (stored name, written name). */
    static String xmlAttributes(Map<String, String> attributes, String... names) {
        StringBuilder xml = new StringBuilder();
        Map<String, String> written = new LinkedHashMap<>();
        if (names.length == 0) written.putAll(attributes);
        for (int i = 0; i + 1 < names.length; i += 2) if (attributes.get(names[i]) != null) written.put(names[i + 1], attributes.get(names[i]));
        for (Map.Entry<String, String> a : written.entrySet()) {
            xml.append(' ').append(a.getKey()).append("=\"").append(a.getValue().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append('"');
        }
        return xml.toString();
    }

    /** The user's wallet of this run, made from the data file's rows of that user on first use. */
    static JsonObject wallet(JsonObject user) throws IOException {
        String id = string(user, "id");
        JsonObject wallet = WALLETS.get(id);
        if (wallet == null) {
            wallet = new JsonObject();
            JsonObject data = data();
            long now = System.currentTimeMillis();
            for (String key : new String[] {"tickets", "carnets", "cards", "phone_pass_requests"}) {
                JsonArray rows = new JsonArray();
                for (JsonElement e : data.getAsJsonArray(key)) {
                    if (!id.equals(string(e.getAsJsonObject(), "user"))) continue;
                    JsonObject row = isoDates(e.deepCopy(), now).getAsJsonObject();
                    if (key.equals("tickets") && !row.has("qr_code") && row.has("start_validity")) row.addProperty("qr_code", qr(row));
                    if (!key.equals("phone_pass_requests")) row.remove("user");
                    rows.add(row);
                }
                wallet.add(key, rows);
            }
            WALLETS.put(id, wallet);
        }
        return wallet;
    }

    static JsonArray contracts() throws IOException {
        if (contracts == null) contracts = isoDates(data().getAsJsonArray("contracts").deepCopy(), System.currentTimeMillis()).getAsJsonArray();
        return contracts;
    }

    /** The content of a ticket's QR code: its PNR, tariff and validity. */
    static String qr(JsonObject ticket) {
        return "TN1;" + string(ticket, "pnr") + ";" + ticket.get("tariff_id").getAsString() + ";" + string(ticket, "start_validity") + ";" + string(ticket, "end_validity");
    }

    static JsonObject data() throws IOException {
        return ReplacementServer.read("wallet.json");
    }

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (value != null && value.equals(string(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static String string(JsonObject o, String key) {
        return o == null ? null : ReplacementServer.string(o.get(key));
    }

    static String mir(JsonObject contract, String station) {
        return contract.getAsJsonObject(station).get("mir_code").getAsString();
    }

    /** Relative dates of the data ("now+30d") as the ISO instants that the app's date reader takes. */
    static JsonElement isoDates(JsonElement e, long now) {
        return ReplacementServer.dates(e, now, ms -> new JsonPrimitive(Timetable.iso(ms)));
    }

    static String iso(Instant instant) {
        return Timetable.iso(instant.toEpochMilli());
    }

    static Instant instant(String iso) {
        return Instant.parse(iso);
    }

    /** A date of desired_products (ISO date or instant). */
    static Instant day(String date) {
        return date.length() == 10 ? LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant() : Instant.parse(date);
    }
}
