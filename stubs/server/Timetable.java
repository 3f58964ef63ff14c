/*
 * Part of the replacement server (stubs/server, see ReplacementServer): the timetable (data/timetable.json)
 * that the departures board, the train detail, the journey solutions, the change of date and crowding's next
 * train are computed from. Each train runs every day: the file gives today's run relative to now, the run of
 * another day is the same shifted by whole days (live delay only today). A run is the train's object with each
 * stop's "arr"/"dep" in epoch milliseconds; the stations are the CodiceMIR of baas.json's stazioni_v2.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

final class Timetable {
    static final long DAY = 86_400_000L;

    private Timetable() {}

    /** The runs that call at station (CodiceMIR) at or after `after` (epoch ms) and within a day, by their time there. */
    static List<JsonObject> calling(String station, long after) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject run : runs(after)) {
            JsonObject stop = stop(run, station);
            if (stop != null && time(stop) >= after && time(stop) < after + DAY) found.add(run);
        }
        found.sort(Comparator.comparingLong(run -> time(stop(run, station))));
        return found;
    }

    /** The run of train `number` nearest to `day` (epoch ms; now: today's run), or null when no train has that number. */
    static JsonObject train(String number, long day) {
        long shift = Math.round((double) (day - System.currentTimeMillis()) / DAY);
        for (JsonObject train : trains()) {
            if (train.get("number").getAsString().equals(number)) return shifted(train, shift);
        }
        return null;
    }

    /** The runs that call at `from` and later at `to`, leaving `from` at or after `after` and within a day, by departure. */
    static List<JsonObject> direct(String from, String to, long after) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject run : calling(from, after)) {
            if (index(run, to) > index(run, from)) found.add(run);
        }
        return found;
    }

    /** The stop of the run at station, or null. */
    static JsonObject stop(JsonObject run, String station) {
        int i = index(run, station);
        return i < 0 ? null : run.getAsJsonArray("stops").get(i).getAsJsonObject();
    }

    /** The time of a stop: its departure, or its arrival where the train ends. */
    static long time(JsonObject stop) {
        return (stop.has("dep") ? stop.get("dep") : stop.get("arr")).getAsLong();
    }

    /** The run as the app's journey solution (HafasSolution) from one of its stations to a later one (null: its ends). */
    static JsonObject solution(JsonObject run, String from, String to) {
        JsonArray stops = run.getAsJsonArray("stops");
        int first = from == null ? 0 : index(run, from), last = to == null ? stops.size() - 1 : index(run, to);
        JsonObject start = stops.get(first).getAsJsonObject(), end = stops.get(last).getAsJsonObject();
        long departure = time(start), arrival = end.get("arr").getAsLong();
        JsonArray passes = new JsonArray();
        for (int i = 0; i < stops.size(); i++) {
            JsonObject stop = stops.get(i).getAsJsonObject();
            JsonObject pass = new JsonObject();
            pass.addProperty("type", i == 0 ? "start" : i == stops.size() - 1 ? "end" : "pass");
            pass.add("station", station(stop.get("station").getAsString()));
            pass.addProperty("is_journey", i >= first && i <= last);
            JsonObject actual = new JsonObject();
            if (stop.has("arr")) {
                pass.addProperty("arr_time", iso(stop.get("arr").getAsLong()));
                actual.addProperty("arr_delay_actual", run.get("delay").getAsInt());
                actual.addProperty("arr_estimated_time", iso(stop.get("arr").getAsLong() + run.get("delay").getAsInt() * 60_000L));
            }
            if (stop.has("dep")) {
                pass.addProperty("dep_time", iso(stop.get("dep").getAsLong()));
                actual.addProperty("dep_delay_actual", run.get("delay").getAsInt());
                actual.addProperty("dep_estimated_time", iso(stop.get("dep").getAsLong() + run.get("delay").getAsInt() * 60_000L));
            }
            pass.addProperty("platform", stop.get("platform").getAsString());
            pass.add("actual_data", actual);
            passes.add(pass);
        }
        JsonObject journey = new JsonObject();
        journey.addProperty("journey_type", "train");
        journey.add("train", trainJson(run));
        journey.add("pass_list", passes);
        JsonArray journeys = new JsonArray();
        journeys.add(journey);

        JsonObject solution = new JsonObject();
        solution.add("dep_station", station(start.get("station").getAsString()));
        solution.add("arr_station", station(end.get("station").getAsString()));
        solution.addProperty("dep_time", iso(departure));
        solution.addProperty("arr_time", iso(arrival));
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(departure);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        solution.addProperty("date", iso(day.getTimeInMillis()));
        long minutes = (arrival - departure) / 60_000L;
        // HH:mm:ss, which the app reads in the device's zone (as DateUtility.formatDuration shows it); "PT0H22M" it reads in GMT
        solution.addProperty("duration", String.format("%02d:%02d:00", minutes / 60, minutes % 60));
        solution.addProperty("delay", run.get("delay").getAsInt());
        solution.addProperty("change", 0);
        solution.addProperty("cancelled", false);
        solution.addProperty("bicycle", true);
        solution.addProperty("handicap", true);
        solution.add("journey_list", journeys);
        return solution;
    }

    /** The run as the app's train (TNTrainCompact): number, category, line, direction, status and delay now. */
    static JsonObject trainJson(JsonObject run) {
        JsonArray stops = run.getAsJsonArray("stops");
        JsonObject first = stops.get(0).getAsJsonObject(), last = stops.get(stops.size() - 1).getAsJsonObject();
        long now = System.currentTimeMillis();
        int reached = -1;
        for (int i = 0; i < stops.size(); i++) {
            JsonObject stop = stops.get(i).getAsJsonObject();
            if ((stop.has("arr") ? stop.get("arr") : stop.get("dep")).getAsLong() <= now) reached = i;
        }
        JsonObject train = new JsonObject();
        train.addProperty("train_id", run.get("number").getAsString());
        train.addProperty("train_name", run.get("number").getAsString());
        train.addProperty("CodiceTrasporto1", run.get("number").getAsString());
        train.addProperty("train_category", run.get("category").getAsString());
        train.addProperty("direttrice", run.get("line").getAsString());
        train.addProperty("direction", name(last.get("station").getAsString()));
        train.addProperty("dep_time", iso(first.get("dep").getAsLong()));
        train.addProperty("arr_time", iso(last.get("arr").getAsLong()));
        train.addProperty("status", reached < 0 ? "N" : reached == stops.size() - 1 ? "A" : "V");
        train.addProperty("delay", run.get("delay").getAsInt());
        train.addProperty("has_live_info", true);
        train.addProperty("class_2", true);
        train.addProperty("bicycle", true);
        train.addProperty("handicap", true);
        if (reached >= 0) {
            train.addProperty("pass_id", reached);
            train.addProperty("actual_station", name(stops.get(reached).getAsJsonObject().get("station").getAsString()));
            train.addProperty("actual_time", iso(now));
        }
        train.add("alerts", new JsonArray());
        return train;
    }

    /** A station (CodiceMIR) as the app's TNStationCompact, named as in baas.json. */
    static JsonObject station(String mir) {
        JsonObject station = new JsonObject();
        station.addProperty("station_id", mir);
        station.addProperty("station_ori_name", name(mir));
        station.addProperty("station_type", "tn");
        return station;
    }

    /** The name (NomeGeoStazioni) of the station of baas.json's stazioni_v2 with that CodiceMIR, or null. */
    static String name(String mir) {
        for (JsonElement s : read("baas.json").getAsJsonArray("stazioni_v2")) {
            if (mir.equals(s.getAsJsonObject().get("CodiceMIR").getAsString())) return s.getAsJsonObject().get("NomeGeoStazioni").getAsString();
        }
        return null;
    }

    /** An instant as the API writes it: ISO 8601 in UTC with milliseconds. */
    static String iso(long ms) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(ms);
    }

    /** Today's runs, with the days around `time` that may call within a day after it. */
    static List<JsonObject> runs(long time) {
        long days = Math.floorDiv(time - System.currentTimeMillis(), DAY);
        List<JsonObject> runs = new ArrayList<>();
        for (long shift = days - 1; shift <= days + 1; shift++) {
            for (JsonObject train : trains()) runs.add(shifted(train, shift));
        }
        return runs;
    }

    static List<JsonObject> trains() {
        return ReplacementServer.rows(read("timetable.json").getAsJsonArray("trains"));
    }

    static JsonObject shifted(JsonObject train, long days) {
        JsonObject run = train.deepCopy();
        for (JsonElement s : run.getAsJsonArray("stops")) {
            JsonObject stop = s.getAsJsonObject();
            for (String key : new String[] {"arr", "dep"}) {
                if (stop.has(key)) stop.addProperty(key, stop.get(key).getAsLong() + days * DAY);
            }
        }
        if (days != 0) run.addProperty("delay", 0);
        return run;
    }

    static int index(JsonObject run, String station) {
        JsonArray stops = run.getAsJsonArray("stops");
        for (int i = 0; i < stops.size(); i++) {
            if (stops.get(i).getAsJsonObject().get("station").getAsString().equals(station)) return i;
        }
        return -1;
    }

    static JsonObject read(String file) {
        try {
            return ReplacementServer.read(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
