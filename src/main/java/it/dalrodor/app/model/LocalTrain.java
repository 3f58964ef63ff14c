/*
 * Stores one train as a row of the local_trains table: its codes, the names and codes of its
 * endpoint stations, its start and end timestamps, its type and its display name. The train code
 * and transport code columns are indexed. The two calendar methods keep only the time of day of
 * the stored timestamps and place it on today's date, so callers get today's occurrence of the
 * departure or arrival.
 */
package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;

import java.util.Calendar;

/**
 * A train stored in the local database
 */
@MKDatabaseTableAnnotation(tableName = "local_trains", tableVersion = 6)
public final class LocalTrain extends MKObject {

    /**
     * Train code
     */
    @MKDatabaseFieldAnnotation(columnName = "train_code", index = true)
    private String trainCode;
    /**
     * Transport code
     */
    @MKDatabaseFieldAnnotation(columnName = "codice_trasporto", index = true)
    private String codiceTrasporto;

    /**
     * Start station name
     */
    @MKDatabaseFieldAnnotation(columnName = "start_station_name")
    private String startStationName;

    /**
     * Start station code
     */
    @MKDatabaseFieldAnnotation(columnName = "start_station_code")
    private String startStationMirCode;

    /**
     * Arrival station name
     */
    @MKDatabaseFieldAnnotation(columnName = "end_station_name")
    private String endStationName;

    /**
     * End station code
     */
    @MKDatabaseFieldAnnotation(columnName = "end_station_code")
    private String endStationMirCode;
    /**
     * starting time
     */
    @MKDatabaseFieldAnnotation(columnName = "start_time")
    private Long startTime;
    /**
     * arrival time
     */
    @MKDatabaseFieldAnnotation(columnName = "end_time")
    private Long endTime;

    /**
     * Train type
     */
    @MKDatabaseFieldAnnotation(columnName = "type")
    private String type;

    /**
     * Train display name
     */
    @MKDatabaseFieldAnnotation(columnName = "display_name")
    private String displayName;

    /**
     * Get train arrival time calendar
     *
     * @return calendar
     */
    public final Calendar getArrivalTimeCalendar() {
        // Both calendars use the default time zone and locale. now supplies today's date, while
        // calendar starts from the stored end time.
        Calendar now = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // This line unboxes endTime, so a train without an end time throws NullPointerException
        // here.
        calendar.setTimeInMillis(this.endTime);
        // Copies year, month and day from now and keeps the hour, minute, second and millisecond
        // of the stored time. For example, an end time of 10:45 on any earlier date comes back as
        // 10:45 today.
        calendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, now.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));

        return calendar;
    }

    /**
     * Get train starting time calendar
     *
     * @return calendar
     */
    public final Calendar getStartingTimeCalendar() {
        // Follows the same steps as getArrivalTimeCalendar but applies them to startTime. A null
        // startTime fails when it is unboxed.
        final Calendar now = Calendar.getInstance();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.startTime);
        // For example, a start stored as 07:10 on another day comes back as 07:10 on the current
        // date.
        calendar.set(Calendar.YEAR, now.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, now.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));

        return calendar;
    }

    public final String getCodiceTrasporto() {
        return this.codiceTrasporto;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getEndStationMirCode() {
        return this.endStationMirCode;
    }

    public final String getEndStationName() {
        return this.endStationName;
    }

    /**
     * Returns the boxed value, which is null when no end time was stored.
     */
    public final Long getEndTime() {
        return this.endTime;
    }

    public final String getStartStationMirCode() {
        return this.startStationMirCode;
    }

    public final String getStartStationName() {
        return this.startStationName;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    public final String getTrainCode() {
        return this.trainCode;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Set the transport code
     */
    public final void setCodiceTrasporto(String code) {
        this.codiceTrasporto = code;
    }

    /**
     * Set display name
     */
    public final void setDisplayName(String label) {
        this.displayName = label;
    }

    /**
     * Set the arrival station code
     */
    public final void setEndStationMirCode(String code) {
        this.endStationMirCode = code;
    }

    /**
     * Set arrival station name
     */
    public final void setEndStationName(String name) {
        this.endStationName = name;
    }

    /**
     * Set arrival time
     *
     * @param timestamp timestamp long
     */
    public final void setEndTime(Long timestamp) {
        // Accepts null, which later makes getArrivalTimeCalendar fail when the value is unboxed.
        this.endTime = timestamp;
    }

    /**
     * Set the start station code
     */
    public final void setStartStationMirCode(String code) {
        this.startStationMirCode = code;
    }

    /**
     * Set the start station name
     */
    public final void setStartStationName(String name) {
        this.startStationName = name;
    }

    /**
     * Set the starting time
     */
    public final void setStartTime(Long timestamp) {
        // Accepts null, which later makes getStartingTimeCalendar fail when the value is unboxed.
        this.startTime = timestamp;
    }

    /**
     * Set the train code
     */
    public final void setTrainCode(String code) {
        this.trainCode = code;
    }

    /**
     * set the train type
     */
    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Creates an empty train whose fields are filled afterwards through the setters.
     */
    public LocalTrain() {
    }


    /**
     * The times are primitive longs here, so a train built this way starts with both timestamps
     * set, and both calendar methods can run.
     */
    public LocalTrain(String trainCode, String codiceTrasporto, String startStationName, String startStationMirCode,
                      String endStationName, String endStationMirCode, long startTime, long endTime,
                      String type, String displayName) {
        this();

        this.trainCode = trainCode;
        this.codiceTrasporto = codiceTrasporto;
        this.endStationMirCode = endStationMirCode;
        this.endStationName = endStationName;
        this.startStationMirCode = startStationMirCode;
        this.startStationName = startStationName;
        // Autoboxes the long arguments into the Long fields.
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.displayName = displayName;
    }

}
