package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

/**
 * Remote keys are the Italian field names of the "rivendite" collection, while local columns use
 * English names.
 */
@MKCollectionAnnotation(b = "rivendite")
@MKDatabaseTableAnnotation(a = 2, b = "reseller")
public class TNReseller extends MKObject {
    @MKDatabaseFieldAnnotation(a = "address")
    @MKFieldAnnotation(b = "Indirizzo")
    private String address;
    @MKDatabaseFieldAnnotation(a = "am_from")
    @MKFieldAnnotation(b = "AMDalle")
    private String amFrom;
    @MKDatabaseFieldAnnotation(a = "am_to")
    @MKFieldAnnotation(b = "AMAlle")
    private String amTo;
    @MKDatabaseFieldAnnotation(a = "phone")
    @MKFieldAnnotation(b = "Telefono")
    private String telephoneNumber;
    @MKDatabaseFieldAnnotation(a = "close_time")
    @MKFieldAnnotation(b = "Chiusura")
    private String chiusura;
    @MKDatabaseFieldAnnotation(a = "comune")
    @MKFieldAnnotation(b = "Comune")
    private String comune;
    /**
     * Kept as an int, so the remote DistanzaStazione value must be integral.
     */
    @MKDatabaseFieldAnnotation(a = "distance")
    @MKFieldAnnotation(b = "DistanzaStazione")
    private int distance;
    /**
     * Links the reseller to a station by the same MIR code that TNStation exposes.
     */
    @MKDatabaseFieldAnnotation(a = "mir_code")
    @MKFieldAnnotation(b = "IDStazione")
    private String mirCode;
    @MKDatabaseFieldAnnotation(a = "name")
    @MKFieldAnnotation(b = "Denominazione")
    private String name;
    @MKDatabaseFieldAnnotation(a = "pm_from")
    @MKFieldAnnotation(b = "PMDalle")
    private String pmFrom;
    @MKDatabaseFieldAnnotation(a = "pm_to")
    @MKFieldAnnotation(b = "PMAlle")
    private String pmTo;
    @MKDatabaseFieldAnnotation(a = "provincia")
    @MKFieldAnnotation(b = "Prov")
    private String provincia;
    @MKDatabaseFieldAnnotation(a = "station_name")
    @MKFieldAnnotation(b = "Stazione")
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
