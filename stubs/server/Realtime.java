/*
 * Part of the replacement server (stubs/server, see ReplacementServer): real-time information: stations, departures, trains, lines, news, timetable.
 * The departures board (/m53) and the train detail (/train/{id}) come from the timetable (Timetable,
 * data/timetable.json); ticket offices, sellers and customer care from data/offices.json (open or closed now by
 * their opening times); the informative popup and push messages from data/messages.json; the station and zone
 * lists of the other hosts are the rows of baas.json's collections.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

final class Realtime {
    private Realtime() {}

    static Answer answer(Call call) throws IOException {
        String api = "api.rail.example";
        if (call.is("GET", api, "m53")) return Answer.json(departures(call.params.get("station_id")));
        if (call.is("GET", api, "train/*")) {
            // The train of that number today; an unknown number has no solution.
            JsonArray solutions = new JsonArray();
            JsonObject run = Timetable.train(call.segment(1), System.currentTimeMillis());
            if (run != null) solutions.add(Timetable.solution(run, null, null));
            return Answer.json(solutions);
        }
        for (String office : new String[] {"ticket-offices", "ticket-sellers", "customer-care"}) {
            if (call.is("GET", api, "v2/" + office)) return Answer.json(offices(office, call.params.get("mir_code")));
        }
        if (call.is("GET", api, "v2/informative-message")) {
            JsonArray messages = new JsonArray();
            for (JsonObject message : ReplacementServer.rows("messages.json", "informative-message")) {
                for (String key : new String[] {"createdAt", "start_validity", "end_validity"}) {
                    if (message.has(key)) message.addProperty(key, Timetable.iso(message.get(key).getAsLong()));
                }
                messages.add(message);
            }
            return Answer.json(messages);
        }
        if (call.is("GET", api, "v2/push-messages/*")) {
            for (JsonObject message : ReplacementServer.rows("messages.json", "push-messages")) {
                if (message.remove("id").getAsString().equals(call.segment(2))) return Answer.json(message);
            }
            return Answer.json(404, ReplacementServer.error("No message " + call.segment(2)));
        }
        // The same station and zone rows as the BaaS collections, asked on the other hosts.
        boolean cloud = call.host.equals("cloud.mp.example") || call.host.equals("cloud.rail.example");
        if (cloud && call.is("GET", call.host, "v2/stazioni_v2")) return Answer.json(ReplacementServer.array(ReplacementServer.rows("baas.json", "stazioni_v2")));
        if (call.is("GET", "cloud.mp.example", "stibm_zones")) return Answer.json(ReplacementServer.array(ReplacementServer.rows("baas.json", "stibm_zones")));
        return null;
    }

    /** The board of a station: each train calling there in the next three hours, as the origin (O), destination (D) or a pass (F). */
    static JsonArray departures(String station) {
        JsonArray board = new JsonArray();
        if (station == null) return board;
        long now = System.currentTimeMillis();
        for (JsonObject run : Timetable.calling(station, now)) {
            if (Timetable.time(Timetable.stop(run, station)) > now + 3 * 3_600_000L) break;
            JsonArray stops = run.getAsJsonArray("stops");
            int i = Timetable.index(run, station);
            JsonObject stop = stops.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("pass_type", i == 0 ? "O" : i == stops.size() - 1 ? "D" : "F");
            item.addProperty("arr_time", Timetable.iso((stop.has("arr") ? stop.get("arr") : stop.get("dep")).getAsLong()));
            item.addProperty("dep_time", Timetable.iso(Timetable.time(stop)));
            item.addProperty("platform", stop.get("platform").getAsString());
            // where the train comes from and where it goes
            item.add("dep_station", Timetable.station(stops.get(0).getAsJsonObject().get("station").getAsString()));
            item.add("arr_station", Timetable.station(stops.get(stops.size() - 1).getAsJsonObject().get("station").getAsString()));
            item.add("train", Timetable.trainJson(run));
            board.add(item);
        }
        return board;
    }

    /** The offices of one kind, of the station with that MIR code (null: all), each open or not at this moment. */
    static JsonArray offices(String kind, String mirCode) throws IOException {
        JsonArray found = new JsonArray();
        Calendar now = Calendar.getInstance();
        String day = new String[] {"sun", "mon", "tue", "wed", "thu", "fri", "sat"}[now.get(Calendar.DAY_OF_WEEK) - 1];
        String time = String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        for (JsonObject office : ReplacementServer.rows(ReplacementServer.read("offices.json").getAsJsonArray(kind))) {
            if (mirCode != null && !mirCode.equals(office.get("mir_code").getAsString())) continue;
            boolean open = false;
            JsonObject times = office.getAsJsonObject("opening_times");
            if (times != null && times.has(day)) {
                for (JsonElement slot : times.getAsJsonArray(day)) {
                    JsonObject s = slot.getAsJsonObject();
                    open |= time.compareTo(s.get("opening").getAsString()) >= 0 && time.compareTo(s.get("closing").getAsString()) < 0;
                }
            }
            office.addProperty("is_open", open);
            found.add(office);
        }
        return found;
    }
}
