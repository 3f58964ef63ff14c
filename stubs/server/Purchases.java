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
import java.util.List;

final class Purchases {
    private Purchases() {}

    static Answer answer(Call call) throws IOException {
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
            if (call.is("GET", host, "catalogue/products/*")) {
                JsonArray found = new JsonArray();
                String which = call.segment(2);
                if (which.equals("pass-to-renew")) return null;
                List<String> kinds = Arrays.asList(String.valueOf(call.params.get("category")).split(","));
                for (JsonObject p : ReplacementServer.rows(catalogue().getAsJsonArray("products"))) {
                    String category = p.get("category").getAsString();
                    boolean wanted = which.equals("stibm") ? category.startsWith("stibm_") && kinds.contains(kind(p))
                            : which.equals("ivol") ? category.startsWith("ivl")
                            : which.equals("cards") && kinds.contains(category);
                    if (wanted) found.add(complete(p));
                }
                return Answer.json(found);
            }
        }
        if (call.is("GET", "cloud.mp.example", "tsa_endpoint")) {
            // the selling blocks that the query (_q: in force now, for the app) picks
            return Answer.json(ReplacementServer.find(ReplacementServer.rows(catalogue().getAsJsonArray("tsa_endpoint")), query(call)));
        }
        if (call.is("GET", "api.rail.example", "v2/disabled-products")) {
            return Answer.json(ReplacementServer.find(ReplacementServer.rows(catalogue().getAsJsonArray("disabled_products")), query(call)));
        }
        if (call.is("GET", "cloud.mp.example", "stibm_zones")) {
            return Answer.json(ReplacementServer.read("baas.json").getAsJsonArray("stibm_zones"));
        }
        return null;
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
