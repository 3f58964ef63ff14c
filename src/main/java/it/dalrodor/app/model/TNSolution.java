/*
 * Models one travel solution received as JSON through Gson: times, date and duration arrive as
 * strings and are parsed on demand, and journeys holds the legs in order. Each TNJourney holds a
 * train, a walk and a list of nested TNPass stops, some flagged isJourney; the boarding and
 * alighting lookups pick the first and last flagged stops, and the platform getters read through
 * them. isCloseConnection compares two solutions' departure date-times, but only when one of them
 * runs a route picked out by isSpecialRoute.
 */
package it.dalrodor.app.model;

import com.google.gson.annotations.SerializedName;

import it.dalrodor.app.AlarmUtils;
import it.dalrodor.app.helper.StationHelper;
import it.dalrodor.app.model.compact.TNStationCompact;
import it.dalrodor.app.model.compact.TNTrainCompact;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class TNSolution implements Serializable {
    @SerializedName("change")
    private              int                change;
    @SerializedName("date")
    String             date;
    @SerializedName("dep_time")
    public               String             depTime;
    @SerializedName("arr_time")
    public               String             arrTime;
    @SerializedName("duration")
    private              String             duration;
    @SerializedName("journey_list")
    public               ArrayList<TNJourney> journeys;
    @SerializedName("price")
    TNPriceInfo priceInfo;
    @SerializedName("cancelled")
    private              boolean            cancelled;
    @SerializedName("bicycle")
    private              boolean            bicycle;
    @SerializedName("handicap")
    private              boolean            handicap;
    @SerializedName("walk")
    private              boolean            walk;
    @SerializedName("delay_defined")
    public boolean delayDefined;
    @SerializedName("delay")
    public int delay;

    @SerializedName("dep_station")
    public               TNStationCompact    depStation;
    @SerializedName("arr_station")
    public               TNStationCompact    arrStation;

    public TNSolution() {

    }

    public static class TNPriceInfo implements Serializable {
        @SerializedName("km_distance")
        String kmDistance;
        @SerializedName("LocIdSbme_origin")
        String originCode;
        @SerializedName("LocIdSbme_destination")
        String destinationCode;
        @SerializedName("cl1_price")
        double cl1Price;
        @SerializedName("cl2_price")
        double cl2Price;
        @SerializedName("via_1")
        String via1;
        @SerializedName("via_2")
        String via2;
        @SerializedName("is_saleable")
        private String saleable;

        public TNPriceInfo() {
        }

        /**
         * Autoboxes the primitive price, so it never returns null; a missing JSON key gives 0.0.
         */
        public final Double getCl1Price() {
            return cl1Price;
        }

        public final Double getCl2Price() {
            return cl2Price;
        }

        /**
         * The text must parse as an integer equal to 1; "0" or "2" give false, and null, blank or
         * non-numeric text prints a stack trace and gives false.
         */
        public final boolean isSaleable() {
            int s;
            try {
                s = Integer.parseInt(saleable);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return s == 1;
        }
    }

    /**
     * Returns null for null or empty input or for text not in hour:minute:second form, such as
     * 08:15. The parsed Date falls on the epoch's base day in the default time zone, not on the
     * solution's date, so only its time of day is meaningful; seconds are then cleared, turning
     * 08:15:42 into 08:15:00.
     */
    public static Date parseTime(String s) {
        if (s == null || s.equals("")) return null;
        Date dt;
        try {
            dt =  (new SimpleDateFormat("HH:mm:ss")).parse(s);
            java.util.Calendar c = Calendar.getInstance();
            c.setTime(dt);
            c.set(Calendar.SECOND, 0);
            dt = c.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            dt = null;
        }
        return dt;
    }

    public final Date getDepTime() {
        return parseTime(depTime);
    }

    public final Date getArrTime() {
        return parseTime(arrTime);
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public static Date parseTimeValue(String s) {
        return parseTime(s);
    }

    /**
     * Unlike parseTime, seconds are kept and empty text is not checked first, so an empty value
     * fails parsing, prints a stack trace and gives null. The result's hours, minutes and seconds
     * hold the duration, and the lenient formatter rolls a value such as 25:10:00 into the next
     * day.
     */
    public final Date getDuration() {
        if (duration == null) return null;
        Date d;
        try {
            d = (new SimpleDateFormat("HH:mm:ss")).parse(duration);
        } catch (ParseException e) {
            e.printStackTrace();
            d = null;
        }
        return d;
    }

    /**
     * Uses the first leg whose type resolves to TRAIN; because missing or unknown types count as
     * TRAIN, journey stays null only if every leg is a walk or the list is empty, and it is
     * dereferenced outside the try. The first isJourney stop is preferred over the first stop, and
     * getPlatform gives null for a platform not starting with a positive digit.
     */
    public final String getDeparturePlatform() {
        String platform;
        TNJourney                 journey;
        TNPass                    pass;
        journey = null;
        // first train journey of the solution, null if there is none
        Iterator<TNJourney> iterator = this.journeys.iterator();
        while (iterator.hasNext()) {
            TNJourney candidate = iterator.next();
            if (candidate.getJourneyType() == TNJourney.JourneyType.TRAIN) {
                journey = candidate;
                break;
            }
        }
        pass = journey.getBoardingPass();
        if (pass == null)
            pass = journey.passes.get(0);
        try {
            platform = pass.getPlatform();
        } catch (Exception e) {
            return null;
        }
        return platform;
    }

    public final String getArrivalPlatform() {
        // Looks at the last leg whatever its type; journeys must be non-empty, since this lookup
        // sits outside the try.
        TNPass pass = this.journeys.get(this.journeys.size() - 1).getAlightingPass();
        String res;
        try {
            // Falls back to the last stop when no stop is flagged; an empty pass list throws
            // inside the try and gives null.
            res = (pass == null ? this.journeys.get(this.journeys.size() - 1).passes.get(this.journeys.get(this.journeys.size() - 1).passes.size() - 1) : pass).getPlatform();
        } catch (Exception e) {
            return null;
        }
        return res;
    }

    public final int getChange() {
        return change;
    }

    public final int getDelay() {
        return delay;
    }

    public final boolean isDelayDefined() {
        return delayDefined;
    }

    /**
     * A parse failure, a null date included, is swallowed silently and yields null.
     */
    public final Date getDate() {

        try {
            return     (new SimpleDateFormat("yyyyMMdd")).parse(date);
        } catch (Exception ignored) {

        }

        return     null;
    }

    /**
     * Joins date and depTime into one string, such as eight date digits followed by 07:45:00, and
     * parses it in the default time zone with seconds kept. Only a ParseException gives null; a
     * null date or depTime throws at the concatenation.
     */
    public final Calendar getDepDateTime() {
        String dateTime = date.concat(depTime);

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH:mm:ss");
            Date d = format.parse(dateTime);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return c;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    public final ArrayList<TNJourney> getJourneys() {
        return journeys;
    }

    public final TNStationCompact getDepStation() {
        return depStation;
    }

    public final TNStationCompact getArrStation() {
        return arrStation;
    }

    public final boolean isWalk() {
        return walk;
    }

    public final TNPriceInfo getPriceInfo() {
        return priceInfo;
    }

    /**
     * Concatenates each leg's trainId with no separator, so codes 12 and 3 produce the same string
     * as 1 and 23.
     */
    public final String getJourneyCodes() {
        String codes = "";
        for (TNJourney journey : journeys)
            codes = codes.concat(journey.train.trainId);

        return codes;
    }

    /**
     * Adds each leg's train as is, one entry per leg, so a leg without a train adds null.
     */
    public final ArrayList<TNTrainCompact> getTrains() {
        ArrayList<TNTrainCompact> list = new ArrayList<>();
        for (TNJourney journey : journeys)
            list.add(journey.train);
        return list;
    }

    public final boolean isBicycle() {
        return bicycle;
    }

    public final boolean isHandicap() {
        return handicap;
    }

    public static class TNJourney implements Serializable {
        public TNJourney() {

        }

        @SerializedName("train")
        public              TNTrainCompact  train;
        @SerializedName("pass_list")
        public              ArrayList<TNPass> passes;
        @SerializedName("journey_type")
        private             String          journeyType;
        @SerializedName("walk")
        public              TNWalk          walk;

        public final TNTrainCompact getTrain() {
            return train;
        }

        public final ArrayList<TNPass> getPasses() {
            return passes;
        }

        public final TNWalk getWalk() {
            return walk;
        }

        /**
         * Null or any value other than train and walk counts as TRAIN; the match is
         * case-sensitive, so Walk is TRAIN too.
         */
        public final JourneyType getJourneyType() {
            if (journeyType == null)
                return JourneyType.TRAIN;

            switch (journeyType) {
                case "train" : return JourneyType.TRAIN;
                case "walk" : return     JourneyType.WALK;
            }
            return JourneyType.TRAIN;
        }

        /**
         * First stop flagged isJourney, or null when none is flagged.
         */
        public final TNPass getBoardingPass() {
            for (TNPass pass : this.passes)
                if (pass.isJourney)
                    return pass;
            return null;
        }

        /**
         * Overwrites with each flagged stop in turn, so it returns the last one; with a single
         * flagged stop both lookups return the same pass.
         */
        public final TNPass getAlightingPass() {
            TNPass alightingPass = null;
            for (TNPass pass : this.passes)
                if (pass.isJourney)
                    alightingPass = pass;

            return alightingPass;
        }

        public enum JourneyType {
            TRAIN, WALK
        }

        /**
         * Reads the first and last stops regardless of isJourney; a null or empty list makes the
         * lookup throw, which is caught and gives null.
         */
        public final String getFirstPlatform() {
            String platform;
            try {
                platform = this.passes.get(0).getPlatform();
            } catch (Exception e) {
                return null;
            }
            return platform;
        }
        public final String getLastPlatform() {
            String platform;
            try {
                platform = this.passes.get(this.passes.size() - 1).getPlatform();
            } catch (Exception e) {
                return null;
            }
            return platform;
        }

        public static class TNWalk implements Serializable {
            @SerializedName("length")
            public  String length;
            @SerializedName("direction")
            public  String direction;
            @SerializedName("duration")
            String duration;

            public final String getLength() {
                return length;
            }

            public final String getDirection() {
                return direction;
            }

            /**
             * Parsed like TNSolution.getDuration, giving null for a missing or malformed value.
             */
            public final Date getDuration() {
                if (duration == null) return null;
                Date d;
                try {
                    d = (new SimpleDateFormat("HH:mm:ss")).parse(duration);
                } catch (ParseException e) {
                    e.printStackTrace();
                    d = null;
                }
                return d;
            }
        }
    }

    /**
     * Shares its simple name with the top-level model TNPass; inside TNSolution every TNPass
     * reference means this nested type.
     */
    public static class TNPass implements Serializable {
        @SerializedName("station")
        private  TNStationCompact station;
        @SerializedName("platform")
        private  String           platform;
        @SerializedName("actual_data")
        public   TNActualData     actualData;
        @SerializedName("dep_time")
        public   String           depTime;
        @SerializedName("arr_time")
        public   String           arrTime;
        @SerializedName("is_journey")
        public   boolean          isJourney;
        @SerializedName("cancelled")
        public   boolean          cancelled;

        public TNPass() {
        }

        public static enum TNPassType {
            START,
            PASS,
            END
        }

        /**
         * Replaces a missing station with an empty TNStationCompact and keeps it, so callers never
         * get null and repeated calls return the same object.
         */
        public final TNStationCompact getStation() {
            station = station == null ? new TNStationCompact() : station;
            return station;
        }

        public final Date getDepDate() {
            return parseTimeValue(depTime);
        }

        public final Date getArrDate() {
            return parseTimeValue(arrTime);
        }

        // only platforms starting with a positive digit are returned
        public final String getPlatform() {
            try {
                // Only the first character is parsed: 12 gives 12, 0 or A1 give null, and null or
                // empty text throws inside the try and gives null.
                int intValue = Integer.parseInt(String.valueOf(platform.toCharArray()[0]));
                if (intValue > 0)
                    return platform;
            } catch (Exception ignored) {

            }

            return null;
        }
    }
    public static class TNActualData implements Serializable {
        @SerializedName("dep_actual_time")
        public String depActualTime;
        @SerializedName("arr_actual_time")
        public String arrActualTime;
        @SerializedName("dep_estimated_time")
        public String depEstimatedTime;
        @SerializedName("arr_estimated_time")
        public String arrEstimatedTime;
    }

    /**
     * Returns false unless at least one solution passes isSpecialRoute and the first departs no
     * later than the second; otherwise the departure gap from AlarmUtils.differenceBetween must be
     * at most 30, in whatever unit that method returns. Each getDepDateTime call parses the
     * strings again.
     */
    public static Boolean isCloseConnection(TNSolution first, TNSolution second) {

        if(!first.isSpecialRoute() && !second.isSpecialRoute()) return false;

        if(first.getDepDateTime().after(second.getDepDateTime())) return false;

        Long diff = AlarmUtils.differenceBetween(first.getDepDateTime(), second.getDepDateTime());

        return diff <= 30;

    }

    // true when both stations are known to the helper and exactly one of them is S01139 or S01146
    private boolean isSpecialRoute() {
        boolean isM = StationHelper.Holder.getInstance().containsStation(this.depStation.stationId);
        boolean isS = StationHelper.Holder.getInstance().containsStation(this.arrStation.stationId);

        // ms and ma are 1 when the departure or arrival id equals either code ignoring case; when
        // both are set, as with departure S01139 and arrival S01146, the branch below returns
        // false.
        int ms =
                (this.depStation.stationId.equalsIgnoreCase("S01139") || this.depStation.stationId.equalsIgnoreCase("S01146"))
                        ? 1 : 0;
        int ma =
                (this.arrStation.stationId.equalsIgnoreCase("S01139") || this.arrStation.stationId.equalsIgnoreCase("S01146"))
                        ? 1 : 0;

        if(isM && isS) {
            if(ms != 0 || ma != 0)
                if(ms == 0 || ma == 0)
                    return    true;
                else
                    return    false;
            else
                return false;
        } else {
            return false;
        }

    }


}
