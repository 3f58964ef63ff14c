/*
 * Holds address, opening hours, municipality, province, distance and station data for one row,
 * mapped to the collection rivendite and to version 2 of the table reseller. The collection uses
 * Italian field names such as Indirizzo and Denominazione while the table uses English column
 * names, so both annotations on a field must be kept in step when fields change. Values are
 * exposed read-only and none are parsed.
 */
package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

@MKCollectionAnnotation(collectionName = "rivendite")
@MKDatabaseTableAnnotation(tableName = "reseller", tableVersion = 2)
public class TNReseller extends MKObject {
    @MKDatabaseFieldAnnotation(columnName = "address")
    @MKFieldAnnotation(fieldName = "Indirizzo")
    private String address;
    /**
     * The morning and afternoon opening bounds are kept as the strings received; nothing here
     * parses them or checks their format or order.
     */
    @MKDatabaseFieldAnnotation(columnName = "am_from")
    @MKFieldAnnotation(fieldName = "AMDalle")
    private String amFrom;
    @MKDatabaseFieldAnnotation(columnName = "am_to")
    @MKFieldAnnotation(fieldName = "AMAlle")
    private String amTo;
    @MKDatabaseFieldAnnotation(columnName = "phone")
    @MKFieldAnnotation(fieldName = "Telefono")
    private String telephoneNumber;
    /**
     * Read from the field Chiusura but stored in the column close_time, so the Java, collection
     * and column names all differ.
     */
    @MKDatabaseFieldAnnotation(columnName = "close_time")
    @MKFieldAnnotation(fieldName = "Chiusura")
    private String chiusura;
    @MKDatabaseFieldAnnotation(columnName = "comune")
    @MKFieldAnnotation(fieldName = "Comune")
    private String comune;
    /**
     * Held as an int, so the source value must be a whole number; this class fixes no unit for it.
     */
    @MKDatabaseFieldAnnotation(columnName = "distance")
    @MKFieldAnnotation(fieldName = "DistanzaStazione")
    private int distance;
    /**
     * Filled from the collection's IDStazione field and returned unchanged by getMirCode.
     */
    @MKDatabaseFieldAnnotation(columnName = "mir_code")
    @MKFieldAnnotation(fieldName = "IDStazione")
    private String mirCode;
    @MKDatabaseFieldAnnotation(columnName = "name")
    @MKFieldAnnotation(fieldName = "Denominazione")
    private String name;
    @MKDatabaseFieldAnnotation(columnName = "pm_from")
    @MKFieldAnnotation(fieldName = "PMDalle")
    private String pmFrom;
    @MKDatabaseFieldAnnotation(columnName = "pm_to")
    @MKFieldAnnotation(fieldName = "PMAlle")
    private String pmTo;
    @MKDatabaseFieldAnnotation(columnName = "provincia")
    @MKFieldAnnotation(fieldName = "Prov")
    private String provincia;
    @MKDatabaseFieldAnnotation(columnName = "station_name")
    @MKFieldAnnotation(fieldName = "Stazione")
    private String stationName;

    public TNReseller() {

    }

    public String getAddress() {
        return address;
    }

    public String getAmFrom() {
        return amFrom;
    }

    public String getAmTo() {
        return amTo;
    }

    public String getChiusura() {
        return chiusura;
    }

    public String getComune() {
        return comune;
    }

    public int getDistance() {
        return distance;
    }

    public String getMirCode() {
        return mirCode;
    }

    public String getName() {
        return name;
    }

    public String getPmFrom() {
        return pmFrom;
    }

    public String getPmTo() {
        return pmTo;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getStationName() {
        return stationName;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }
}
