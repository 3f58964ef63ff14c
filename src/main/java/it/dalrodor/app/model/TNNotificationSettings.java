/*
 * Notification preferences exchanged as JSON through Gson, with key names taken from the
 * SerializedName annotations. The top level holds an active flag, a user id, day numbers, an
 * hours-interval flag and intervals as lists of strings, and Registration groups the lines,
 * stations and trains that can be subscribed to. Each entry is built from a model object with
 * enabled set to false, and its equality rests on code alone, so a list can be searched for an
 * entry whatever its name or enabled state; the count methods then tally how many entries are
 * switched on.
 */
package it.dalrodor.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TNNotificationSettings {

    @SerializedName("active")
    public boolean    active;
    @SerializedName("userId")
    public String     userId;
    @SerializedName("days")
    public ArrayList<Integer> days;
    @SerializedName("hours_interval")
    public boolean    hoursInterval;
    @SerializedName("intervals")
    public ArrayList<ArrayList<String>> intervals;
    @SerializedName("registrations")
    public Registration registrations;
    /**
     * Gson uses a no-argument constructor when one exists, so registrations and its three lists
     * start non-null; days and intervals are not created here and stay null until set.
     */
    public TNNotificationSettings() {
        registrations = new Registration();
    }

    public static class Registration {
        @SerializedName("lines")
        public ArrayList<Line>    lines;
        @SerializedName("stations")
        public ArrayList<Station> stations;
        @SerializedName("trains")
        public ArrayList<Train>   trains;
        public Registration() {
            lines = new ArrayList<>();
            stations = new ArrayList<>();
            trains = new ArrayList<>();
        }

        /**
         * Walks the whole list on each call; with trains A enabled, B disabled and C enabled it
         * returns 2, and an empty list gives 0.
         */
        public final int countEnabledTrains() {
            int c = 0;
            for (Train t : trains) {
                if (t.enabled) c++;
            }
            return c;
        }

        public final int countEnabledStations() {
            int c = 0;
            for (Station s : stations) {
                if (s.enabled) c++;
            }
            return c;
        }

        public final int countEnabledLines() {
            int c = 0;
            for (Line l : lines) {
                if (l.enabled) c++;
            }
            return c;
        }

        public static class Line {
            @SerializedName("name")
            public String  name;
            @SerializedName("code")
            public String  code;
            @SerializedName("enabled")
            public boolean enabled;

            /**
             * code takes the line's name and name takes its description, so two entries match when
             * the TNLine names match.
             */
            public Line(TNLine l) {
                this.code = l.getName();
                this.name = l.getDescription();
                this.enabled = false;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                Line line = (Line) o;

                // Name and enabled are ignored, so an enabled and a disabled entry with the same
                // code are equal; two null codes are equal as well, in step with hashCode
                // returning 0.
                return code != null ? code.equals(line.code) : line.code == null;

            }

            @Override
            public int hashCode() {
                return code != null ? code.hashCode() : 0;
            }
        }

        public static class Station {
            @SerializedName("name")
            public String  name;
            @SerializedName("code")
            public String  code;
            @SerializedName("enabled")
            public boolean enabled;

            public Station(TNStation s) {
                this.name = s.getName();
                // The station's mir code becomes code, the only value equality looks at.
                this.code = s.getMirCode();
                this.enabled = false;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                Station station = (Station) o;

                return code != null ? code.equals(station.code) : station.code == null;

            }

            @Override
            public int hashCode() {
                return code != null ? code.hashCode() : 0;
            }
        }

        public static class Train {
            @SerializedName("code")
            public  String  code;
            @SerializedName("name")
            public  String  name;
            @SerializedName("departure")
            public  String  departure;
            @SerializedName("arrival")
            public  String  arrival;
            @SerializedName("enabled")
            public  boolean enabled;

            /**
             * Departure and arrival come from the stations of the first and last passes flagged
             * isJourney; if the journey has none, those lookups return null and this constructor
             * throws.
             */
            public Train(TNSolution.TNJourney j) {
                this.name = j.train.trainName;
                this.code = j.train.transportCode;
                this.arrival = j.getAlightingPass().getStation().formatStationName();
                this.departure = j.getBoardingPass().getStation().formatStationName();
                this.enabled = false;
            }

            public final String getCode() {
                return code;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                Train train = (Train) o;

                return code != null ? code.equals(train.code) : train.code == null;

            }

            @Override
            public int hashCode() {
                return code != null ? code.hashCode() : 0;
            }
        }
    }
}
