/*
 * Holds one timetable stop for a train as read from JSON and stored in a local table. Times are
 * kept as text and parsed when they are read. JSON keys come from the SerializedName annotations
 * and table columns from the database annotations, and the station and train objects are stored as
 * serialized columns. The getters turn the time strings into Date values and the one-letter pass
 * code into an enum.
 */
package it.dalrodor.app.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;

import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;

import it.lanrotor.repository.services.hafas.models.TNStationCompact;
import it.lanrotor.train.models.TNTrainCompact;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@MKDatabaseTableAnnotation(tableName = "mpx_timetable", tableVersion = 1)
public class TNTimeTableItem {

    /**
     * These are the kinds of stop that getPassType returns; UNKNOWN covers null and any code other
     * than the three recognised letters.
     */
    public enum TNTimeTableItemType {
        ORIGINE,
        DESTINAZIONE,
        PASS,
        UNKNOWN
    }

    @SerializedName(value = "arr_time")
    @MKDatabaseFieldAnnotation(columnName = "arrival_time")
    private String arrivalTime;
    @SerializedName(value = "dep_time")
    @MKDatabaseFieldAnnotation(columnName = "departure_time")
    private String departureTime;
    @SerializedName(value = "dep_station")
    @MKDatabaseFieldAnnotation(columnName = "destination_station", dataType = DataType.SERIALIZABLE)
    private TNStationCompact destinationStation;
    @SerializedName(value = "pass_type")
    @MKDatabaseFieldAnnotation(columnName = "pass_type")
    private String passType;
    @SerializedName(value = "platform")
    @MKDatabaseFieldAnnotation(columnName = "platform")
    private String platform;
    @SerializedName(value = "arr_station")
    @MKDatabaseFieldAnnotation(columnName = "start_station", dataType = DataType.SERIALIZABLE)
    private TNStationCompact startStation;
    @SerializedName(value = "train")
    @MKDatabaseFieldAnnotation(columnName = "train", dataType = DataType.SERIALIZABLE)
    private TNTrainCompact train;

    /**
     * Returns null both when no time is stored and when the text does not match the pattern, so
     * the result alone cannot tell the two cases apart.
     */
    public Date getArrivalTime() {
        if (arrivalTime == null)
            return null;
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        try {
            // The pattern letter Z accepts a numeric offset such as +0100 but not a literal Z, so
            // a trailing Z is rewritten to +0000 first; text that already ends in a numeric offset
            // is left as it is.
            return formatter.parse(arrivalTime.replaceAll("Z$", "+0000"));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the departure text in the same way that getArrivalTime parses the arrival text, with
     * the same null results.
     */
    public Date getDepartureTime() {
        if (departureTime == null)
            return null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        try {
            return formatter.parse(departureTime.replaceAll("Z$", "+0000"));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public TNStationCompact getDestinationStation() {
        return destinationStation;
    }

    /**
     * Maps O, D and F to the enum values. The match is case-sensitive, so a lowercase letter or an
     * empty code gives UNKNOWN.
     */
    public TNTimeTableItemType getPassType() {
        if ("O".equals(passType))
            return TNTimeTableItemType.ORIGINE;
        if ("D".equals(passType))
            return TNTimeTableItemType.DESTINAZIONE;
        if ("F".equals(passType))
            return TNTimeTableItemType.PASS;
        return TNTimeTableItemType.UNKNOWN;
    }

    public String getPlatform() {
        return platform;
    }

    public TNStationCompact getStartStation() {
        return startStation;
    }

    public TNTrainCompact getTrain() {
        return train;
    }
}
