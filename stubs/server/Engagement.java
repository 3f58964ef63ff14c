/*
 * Part of the replacement server (stubs/server, see ReplacementServer): bookmarks and push registration
 * (api.rail.example custom/v2/bookmarks, kept per device uuid; trains with today's run of the Timetable), train alert subscriptions (cloud.mp.example
 * subscriptions, kept per device token), geofence offers (api.rail.example geofence/nearest,
 * geofence-api/checkin/register, v2/geofence-message-read, data/geofence.json), crowding reports
 * (passengers-monitoring-service, v2/employee-codes, the employee survey and free report, data/crowding.json)
 * and the onboarding pages with their images (cloud.mp.example v2/onboarding-app, images.example,
 * data/onboarding.json and data/onboarding.png). Push messages sent here are what the push service would
 * deliver to a device: the host takes them with pushes(token).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class Engagement {
    static final String API = "api.rail.example";
    static final String MIA = "cloud.mp.example";

    /** Device uuid -> its bookmarks ({id, type, code, label, extra, push}), in the order added. */
    static final Map<String, List<JsonObject>> BOOKMARKS = new HashMap<>();
    /** Device uuid -> the push token it registered. */
    static final Map<String, String> TOKENS = new HashMap<>();
    /** Push token -> the messages sent to it. */
    static final Map<String, List<JsonObject>> PUSHES = new HashMap<>();
    /** Device token -> its train alert subscriptions (Subscription's keys). */
    static final Map<String, List<JsonObject>> SUBSCRIPTIONS = new HashMap<>();
    /** Check-ins, messages read, crowding reports, survey answers and free reports, as received. */
    static final List<JsonObject> CHECKINS = new ArrayList<>();
    static final List<JsonObject> READ = new ArrayList<>();
    static final List<JsonObject> FEEDBACK = new ArrayList<>();
    static final List<JsonObject> SURVEYS = new ArrayList<>();
    static final List<JsonObject> REPORTS = new ArrayList<>();
    /** Onboardings of the data that a test's own call marked to show at start (showOnStartup). */
    static final Set<String> STARTUP = new HashSet<>();
    static int next = 1;

    static {
        ReplacementServer.RESETS.add(() -> {
            synchronized (Engagement.class) {
                for (Map<?, ?> m : List.of(BOOKMARKS, TOKENS, PUSHES, SUBSCRIPTIONS)) m.clear();
                for (List<?> l : List.of(CHECKINS, READ, FEEDBACK, SURVEYS, REPORTS)) l.clear();
                STARTUP.clear();
                next = 1;
            }
        });
    }

    private Engagement() {}

    /**
     * Marks the onboarding [id] of the data to show at start for this run (a test's own call: shown at every start, it
     * would cover the home of every other test).
     */
    public static synchronized void showOnStartup(String id) {
        STARTUP.add(id);
    }

    /** The push messages sent to a device's push token, oldest first ({click_action, title, data}). */
    public static synchronized List<JsonObject> pushes(String token) {
        return new ArrayList<>(PUSHES.getOrDefault(token, Collections.emptyList()));
    }

    /** The push token that a device uuid registered, or null. */
    public static synchronized String registered(String uuid) {
        return TOKENS.get(uuid);
    }

    /** The crowding reports received, oldest first, each with "from" (passenger or staff). */
    public static synchronized List<JsonObject> crowdingReports() {
        return new ArrayList<>(FEEDBACK);
    }

    /** The employee survey answers received ({answers: [...]}), oldest first. */
    public static synchronized List<JsonObject> surveys() {
        return new ArrayList<>(SURVEYS);
    }

    /** The geofence messages that devices marked read ({message_id, device_token}), oldest first. */
    public static synchronized List<JsonObject> messagesRead() {
        return new ArrayList<>(READ);
    }

    /** The employees' free reports received ({report, category, train_name, ...}), oldest first. */
    public static synchronized List<JsonObject> freeReports() {
        return new ArrayList<>(REPORTS);
    }

    static synchronized Answer answer(Call call) throws IOException {
        // bookmarks and push registration
        if (call.is("GET", API, "custom/v2/bookmarks")) {
            String uuid = call.params.get("uuid");
            return uuid == null ? bad("uuid missing") : Answer.json(bookmarks(uuid));
        }
        if (call.is("POST", API, "custom/v2/bookmarks")) {
            JsonObject body = call.json().getAsJsonObject();
            String uuid = ReplacementServer.string(body.get("uuid"));
            if (uuid == null || !body.has("bookmarks") || !body.get("bookmarks").isJsonArray()) return bad("uuid and bookmarks needed");
            List<JsonObject> list = BOOKMARKS.computeIfAbsent(uuid, k -> new ArrayList<>());
            for (JsonElement e : body.getAsJsonArray("bookmarks")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject kept = find(list, ReplacementServer.string(b.get("type")), ReplacementServer.string(b.get("code")));
                if (kept == null) {
                    kept = b.deepCopy();
                    kept.addProperty("id", "bm-" + next++);
                    list.add(kept);
                }
                kept.add("push", b.get("push"));
                if (b.has("label")) kept.add("label", b.get("label"));
            }
            return Answer.json(bookmarks(uuid));
        }
        if (call.is("DELETE", API, "custom/v2/bookmarks/*")) {
            String id = call.segment(3);
            for (Map.Entry<String, List<JsonObject>> device : BOOKMARKS.entrySet()) {
                if (device.getValue().removeIf(b -> id.equals(ReplacementServer.string(b.get("id"))))) {
                    return Answer.json(bookmarks(device.getKey()));
                }
            }
            return Answer.json(404, ReplacementServer.error("No bookmark " + id));
        }
        if (call.is("POST", API, "custom/v2/bookmarks/register")) {
            JsonObject body = call.json().getAsJsonObject();
            String uuid = ReplacementServer.string(body.get("uuid"));
            String token = ReplacementServer.string(body.get("token"));
            if (uuid == null || token == null || token.isEmpty()) return bad("uuid and token needed");
            TOKENS.put(uuid, token);
            return Answer.json(body);
        }

        // geofence offers
        if (call.is("GET", API, "geofence/nearest")) return nearest(call);
        if (call.is("POST", API, "geofence-api/checkin/register")) return checkIn(call.json().getAsJsonObject());
        if (call.is("POST", API, "v2/geofence-message-read")) {
            JsonObject body = call.json().getAsJsonObject();
            if (!body.has("message_id") || !body.has("device_token")) return bad("message_id and device_token needed");
            READ.add(body);
            return Answer.json(body);
        }

        // crowding reports and the employees' survey
        if (call.is("GET", API, "passengers-monitoring-service/next-train")) return nextTrain(call);
        if (call.is("POST", API, "passengers-monitoring-service/crowding/feedback")) return feedback(call);
        if (call.is("GET", API, "v2/employee-codes")) {
            JsonObject filter = new JsonObject();
            filter.addProperty("code", String.valueOf(call.params.get("_q")).trim());
            return Answer.json(ReplacementServer.find(ReplacementServer.rows("crowding.json", "employee-codes"), filter));
        }
        if (call.is("GET", API, "v2/employee-survey-questions")) return Answer.json(ReplacementServer.array(ReplacementServer.rows("crowding.json", "employee-survey-questions")));
        if (call.is("GET", API, "v2/employee-survey-questions-topics")) return Answer.json(ReplacementServer.array(ReplacementServer.rows("crowding.json", "employee-survey-questions-topics")));
        if (call.is("POST", API, "survey")) return survey(call.json().getAsJsonObject());
        if (call.is("POST", API, "free-report")) {
            JsonObject body = call.json().getAsJsonObject();
            String report = ReplacementServer.string(body.get("report"));
            if (report == null || report.isBlank()) return bad("report missing");
            JsonObject topic = new JsonObject();
            topic.add("name", body.get("category"));
            if (body.has("category") && ReplacementServer.find(ReplacementServer.rows("crowding.json", "employee-survey-questions-topics"), topic).size() == 0) {
                return bad("unknown category");
            }
            REPORTS.add(body);
            return Answer.json(201, body);
        }

        // train alert subscriptions
        if (call.is("GET", MIA, "subscriptions")) {
            String device = call.params.get("deviceToken");
            return device == null ? bad("deviceToken missing") : Answer.json(ReplacementServer.array(SUBSCRIPTIONS.getOrDefault(device, Collections.emptyList())));
        }
        if (call.is("POST", MIA, "subscriptions")) return subscribe(call.json().getAsJsonObject());
        if (call.is("PATCH", MIA, "subscriptions/solution")) {
            String state = ReplacementServer.string(call.json().getAsJsonObject().get("state"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject s : SUBSCRIPTIONS.getOrDefault(call.params.get("deviceToken"), Collections.emptyList())) {
                if (String.valueOf(call.params.get("solutionId")).equals(ReplacementServer.string(s.get("solution_id")))) found.add(s);
            }
            if (found.isEmpty()) return Answer.json(404, ReplacementServer.error("No such subscription"));
            if (!List.of("ACTIVE", "INACTIVE", "DELETED").contains(state)) return bad("unknown state");
            for (JsonObject s : found) s.addProperty("state", state);
            return new Answer(204, "text/plain", new byte[0]);
        }

        // the onboarding pages and their images
        if (call.is("GET", MIA, "v2/onboarding-app")) {
            List<JsonObject> onboardings = ReplacementServer.rows("onboarding.json", "onboarding-app");
            for (JsonObject o : onboardings) if (STARTUP.contains(ReplacementServer.string(o.get("onboarding_id")))) o.addProperty("show_on_startup", true);
            return Answer.json(ReplacementServer.array(onboardings));
        }
        if (call.method.equals("GET") && call.host.equals("images.example")) {
            String location = "/" + String.join("/", call.segments());
            for (JsonObject onboarding : ReplacementServer.rows("onboarding.json", "onboarding-app")) {
                for (JsonElement page : onboarding.getAsJsonArray("pages")) {
                    for (String image : new String[] {"image_portrait", "image_landscape"}) {
                        if (location.equals(ReplacementServer.string(page.getAsJsonObject().getAsJsonObject(image).get("location")))) {
                            return Answer.file("image/png", Files.readAllBytes(ReplacementServer.DATA.resolve("onboarding.png")));
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }

    /** The BookmarkResponse of a device: its stations, lines ("direttrici") and trains. */
    static JsonObject bookmarks(String uuid) {
        JsonObject answer = new JsonObject();
        JsonArray stations = new JsonArray(), lines = new JsonArray(), trains = new JsonArray();
        for (JsonObject b : BOOKMARKS.getOrDefault(uuid, Collections.emptyList())) {
            JsonObject row = new JsonObject();
            for (String key : new String[] {"id", "code", "label", "push", "extra"}) if (b.has(key)) row.add(key, b.get(key));
            switch (String.valueOf(ReplacementServer.string(b.get("type")))) {
                case "station": stations.add(row); break;
                case "direttrice": row.addProperty("severity_code", 0); lines.add(row); break;
                case "train": trains.add(train(row)); break;
                default: break;
            }
        }
        answer.add("direttrici_list", lines);
        answer.add("train_list", trains);
        answer.add("station_list", stations);
        return answer;
    }

    /** A train bookmark with today's run of the timetable: its stations, times (HH:mm:ss, Rome), delay and category. */
    static JsonObject train(JsonObject row) {
        JsonObject run = Timetable.train(String.valueOf(ReplacementServer.string(row.get("code"))), System.currentTimeMillis());
        if (run == null) return row;
        JsonArray stops = run.getAsJsonArray("stops");
        JsonObject first = stops.get(0).getAsJsonObject(), last = stops.get(stops.size() - 1).getAsJsonObject();
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss"), day = new SimpleDateFormat("yyyy-MM-dd");
        time.setTimeZone(TimeZone.getTimeZone("Europe/Rome"));
        day.setTimeZone(TimeZone.getTimeZone("Europe/Rome"));
        row.add("dep_station", Timetable.station(first.get("station").getAsString()));
        row.add("arr_station", Timetable.station(last.get("station").getAsString()));
        row.addProperty("dep_time", time.format(Timetable.time(first)));
        row.addProperty("arr_time", time.format(last.get("arr").getAsLong()));
        row.addProperty("date", day.format(Timetable.time(first)));
        row.add("delay", run.get("delay"));
        JsonObject train = new JsonObject();
        train.addProperty("train_category", run.get("category").getAsString());
        train.addProperty("train_name", run.get("number").getAsString());
        JsonObject journey = new JsonObject();
        journey.add("train", train);
        JsonArray journeys = new JsonArray();
        journeys.add(journey);
        row.add("journey_list", journeys);
        return row;
    }

    static JsonObject find(List<JsonObject> list, String type, String code) {
        for (JsonObject b : list) {
            if (String.valueOf(type).equals(ReplacementServer.string(b.get("type"))) && String.valueOf(code).equals(ReplacementServer.string(b.get("code")))) return b;
        }
        return null;
    }

    /** The geofences within reach of the position, nearest first. */
    static Answer nearest(Call call) throws IOException {
        double latitude, longitude;
        try {
            latitude = Double.parseDouble(call.params.get("latitude"));
            longitude = Double.parseDouble(call.params.get("longitude"));
        } catch (RuntimeException e) {
            return bad("latitude and longitude needed");
        }
        JsonObject data = ReplacementServer.read("geofence.json");
        double reach = data.get("reach_km").getAsDouble() * 1000;
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject point : ReplacementServer.rows(data.getAsJsonArray("geofence"))) {
            if (metres(point, latitude, longitude) <= reach) points.add(point);
        }
        points.sort((a, b) -> Double.compare(metres(a, latitude, longitude), metres(b, latitude, longitude)));
        JsonArray answer = new JsonArray();
        for (JsonObject point : points.subList(0, Math.min(points.size(), data.get("limit").getAsInt()))) {
            point.remove("message_id");
            if ("false".equals(call.params.get("references"))) point.remove("references");
            answer.add(point);
        }
        return Answer.json(answer);
    }

    /** A check-in inside a geofence: recorded, and the geofence's message pushed to the device's token. */
    static Answer checkIn(JsonObject body) throws IOException {
        JsonArray coordinate = body.has("coordinate") ? body.getAsJsonArray("coordinate") : null;
        String device = ReplacementServer.string(body.get("device_token"));
        if (coordinate == null || coordinate.size() != 2 || device == null) return bad("device_token and coordinate needed");
        for (JsonObject point : ReplacementServer.rows("geofence.json", "geofence")) {
            if (!point.get("_id").getAsString().equals(ReplacementServer.string(body.get("geofence_id")))) continue;
            if (metres(point, coordinate.get(1).getAsDouble(), coordinate.get(0).getAsDouble()) > point.get("radius").getAsDouble()) {
                return bad("not inside geofence " + point.get("_id").getAsString());
            }
            CHECKINS.add(body);
            String token = TOKENS.get(device);
            if (point.has("message_id") && token != null) {
                JsonObject message = new JsonObject();
                message.addProperty("message_id", point.get("message_id").getAsString());
                JsonObject payload = new JsonObject();
                payload.add("geofence_message", message);
                JsonObject data = new JsonObject();
                data.addProperty("payload", payload.toString());
                JsonObject push = new JsonObject();
                push.addProperty("click_action", "ON_GEOFENCE_MESSAGE_READ");
                push.add("title", ((JsonObject) point.getAsJsonArray("references").get(0)).getAsJsonObject("data").get("NomeGeoStazioni"));
                push.add("data", data);
                PUSHES.computeIfAbsent(token, k -> new ArrayList<>()).add(push);
            }
            return Answer.json(body);
        }
        return Answer.json(404, ReplacementServer.error("No geofence " + ReplacementServer.string(body.get("geofence_id"))));
    }

    /**
     * The next train of the timetable at the stations the device travels from: the departures of its active train
     * alert subscriptions, its usual station and, with a user's token, the user's (data/crowding.json); with the crowding
     * level of the train's latest report today. 404 when the device has no such station or no train calls there.
     */
    static Answer nextTrain(Call call) throws IOException {
        String device = call.params.get("device_token");
        if (device == null) return bad("device_token missing");
        List<String> stations = new ArrayList<>();
        for (JsonObject s : SUBSCRIPTIONS.getOrDefault(device, Collections.emptyList())) {
            if ("ACTIVE".equals(ReplacementServer.string(s.get("state"))) && s.get("index_in_solution").getAsInt() == 0) {
                stations.add(ReplacementServer.string(s.get("origin_station_id")));
            }
        }
        JsonObject data = ReplacementServer.read("crowding.json"), user = Accounts.user(call);
        if (data.getAsJsonObject("device_station").has(device)) stations.add(data.getAsJsonObject("device_station").get(device).getAsString());
        JsonObject usual = data.getAsJsonObject("usual_station");
        if (user != null && usual.has(user.get("id").getAsString())) stations.add(usual.get(user.get("id").getAsString()).getAsString());
        JsonObject run = null;
        String station = null;
        long now = System.currentTimeMillis();
        for (String candidate : stations) {
            List<JsonObject> runs = candidate == null ? Collections.emptyList() : Timetable.calling(candidate, now);
            if (!runs.isEmpty() && (run == null || Timetable.time(Timetable.stop(runs.get(0), candidate)) < Timetable.time(Timetable.stop(run, station)))) {
                run = runs.get(0);
                station = candidate;
            }
        }
        if (run == null) return Answer.json(404, ReplacementServer.error("No next train for this device"));
        JsonArray stops = run.getAsJsonArray("stops");
        String number = run.get("number").getAsString();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("Europe/Rome"));
        String date = day.format(Timetable.time(Timetable.stop(run, station)));
        JsonObject train = new JsonObject();
        train.addProperty("train_transport_code", number);
        train.addProperty("train_name", run.get("category").getAsString() + " " + number);
        train.addProperty("travel_date", date);
        train.addProperty("train_destination", Timetable.name(stops.get(stops.size() - 1).getAsJsonObject().get("station").getAsString()).toLowerCase());
        for (JsonObject report : FEEDBACK) {
            if (number.equals(ReplacementServer.string(report.get("train_transport_code"))) && date.equals(day.format(report.get("at").getAsLong()))) {
                train.add("crowding_level", report.getAsJsonObject("feedback").get("label"));
                train.addProperty("crowding_type", "FEEDBACK");
            }
        }
        return Answer.json(train);
    }

    /**
     * A crowding report: the controllers' and employees' one carries a staff key of the data in its secret header,
     * the passengers' one the app's own secret (or none).
     */
    static Answer feedback(Call call) throws IOException {
        boolean staff = false;
        for (JsonElement key : ReplacementServer.read("crowding.json").getAsJsonArray("staff_secrets")) staff |= key.getAsString().equals(call.header("secret"));
        JsonObject body = call.json().getAsJsonObject();
        JsonObject feedback = body.has("feedback") && body.get("feedback").isJsonObject() ? body.getAsJsonObject("feedback") : null;
        if (feedback == null || !feedback.has("label") || ReplacementServer.string(body.get("train_name")) == null) {
            return bad("train_name and feedback.label needed");
        }
        body.addProperty("from", staff ? "staff" : "passenger");
        body.addProperty("at", System.currentTimeMillis());
        FEEDBACK.add(body);
        return new Answer(204, "text/plain", new byte[0]);
    }

    /** The employee survey's answers, each to a question of the data. */
    static Answer survey(JsonObject body) throws IOException {
        if (!body.has("answers") || body.getAsJsonArray("answers").size() == 0) return bad("answers missing");
        for (JsonElement answer : body.getAsJsonArray("answers")) {
            JsonObject question = new JsonObject();
            question.add("_id", answer.getAsJsonObject().get("question_id"));
            if (ReplacementServer.find(ReplacementServer.rows("crowding.json", "employee-survey-questions"), question).size() == 0) {
                return bad("unknown question " + ReplacementServer.string(answer.getAsJsonObject().get("question_id")));
            }
        }
        SURVEYS.add(body);
        return Answer.json(201, body);
    }

    /** A solution's alerts: one subscription per journey, under a new solution id. */
    static Answer subscribe(JsonObject body) {
        String device = ReplacementServer.string(body.get("device_token"));
        String date = ReplacementServer.string(body.get("solution_date"));
        JsonArray journeys = body.has("solution_journeys") ? body.getAsJsonArray("solution_journeys") : new JsonArray();
        if (device == null || date == null || !date.matches("\\d{8}") || journeys.size() == 0) {
            return bad("device_token, solution_date (yyyyMMdd) and solution_journeys needed");
        }
        String solution = "sol-" + next++;
        List<JsonObject> list = SUBSCRIPTIONS.computeIfAbsent(device, k -> new ArrayList<>());
        for (int i = 0; i < journeys.size(); i++) {
            JsonObject journey = journeys.get(i).getAsJsonObject();
            JsonArray passes = journey.has("pass_list") ? journey.getAsJsonArray("pass_list") : new JsonArray();
            JsonObject train = journey.has("train") ? journey.getAsJsonObject("train") : new JsonObject();
            // the stops that the journey travels (is_journey): the train's run may start before and end after them
            List<JsonObject> stops = new ArrayList<>();
            for (JsonElement pass : passes) {
                JsonObject stop = pass.getAsJsonObject();
                if (!stop.has("is_journey") || stop.get("is_journey").getAsBoolean()) stops.add(stop);
            }
            if (stops.isEmpty()) return bad("pass_list missing");
            JsonObject first = stops.get(0), last = stops.get(stops.size() - 1);
            JsonObject s = new JsonObject();
            s.addProperty("solution_id", solution);
            s.add("train_name", train.get("train_name"));
            s.add("transport_code", train.get("transport_code"));
            try {
                // the app's time zone: its dates are read in Rome time
                SimpleDateFormat in = new SimpleDateFormat("yyyyMMddHH:mm:ss"), out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                in.setTimeZone(TimeZone.getTimeZone("Europe/Rome"));
                out.setTimeZone(TimeZone.getTimeZone("Europe/Rome"));
                s.addProperty("departureDateTime", out.format(in.parse(date + ReplacementServer.string(first.get("dep_time")))));
            } catch (ParseException | NullPointerException e) {
                return bad("dep_time (HH:mm:ss) of the first stop needed");
            }
            s.add("origin", first.getAsJsonObject("station").get("station_ori_name"));
            s.add("origin_station_id", first.getAsJsonObject("station").get("station_id"));
            s.add("destination", last.getAsJsonObject("station").get("station_ori_name"));
            s.add("state", body.get("state"));
            s.addProperty("index_in_solution", i);
            list.add(s);
        }
        return new Answer(204, "text/plain", new byte[0]);
    }

    /** Distance in metres from a point ([longitude, latitude] coordinates) to a position (haversine). */
    static double metres(JsonObject point, double latitude, double longitude) {
        JsonArray c = point.getAsJsonArray("coordinates");
        double lat = Math.toRadians(c.get(1).getAsDouble()), lat2 = Math.toRadians(latitude);
        double dLat = lat2 - lat, dLon = Math.toRadians(longitude - c.get(0).getAsDouble());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Answer bad(String message) {
        return Answer.json(400, ReplacementServer.error(message));
    }
}
