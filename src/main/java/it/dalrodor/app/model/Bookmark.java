/*
 * Holds a user's favourite lines, stations and trains as lists of id strings. The object is mapped
 * both to the remote favorites collection and to the local bookmark table, and each list is stored
 * locally as one serialized column.
 */
package it.dalrodor.app.model;

import com.j256.ormlite.field.DataType;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import java.util.ArrayList;

@MKCollectionAnnotation(collectionName = "favorites")
@MKDatabaseTableAnnotation(tableName = "bookmark", tableVersion = 3)
public final class Bookmark extends MKObject {

    /**
     * the array of line's ids
     */
    @MKFieldAnnotation(fieldName = "direttrici_ids")
    @MKDatabaseFieldAnnotation(columnName = "lines", dataType = DataType.SERIALIZABLE)
    private ArrayList<String> lines;


    /**
     * the array of station's ids
     */
    @MKFieldAnnotation(fieldName = "station_ids")
    @MKDatabaseFieldAnnotation(columnName = "stations", dataType = DataType.SERIALIZABLE)
    private ArrayList<String> stations;


    /**
     * the array of train's ids
     */
    @MKFieldAnnotation(fieldName = "train_ids")
    @MKDatabaseFieldAnnotation(columnName = "trains", dataType = DataType.SERIALIZABLE)
    private ArrayList<String> trains;

    /**
     * Stored under the name udid both in the collection and in the local column.
     */
    @MKFieldAnnotation(fieldName = "udid")
    @MKDatabaseFieldAnnotation(columnName = "udid")
    private String udid;

    /**
     * These getters return the stored lists themselves, not copies, so changes made by callers
     * alter this bookmark's data.
     */
    public final ArrayList<String> getLines() {
        return this.lines;
    }

    public final ArrayList<String> getStations() {
        return this.stations;
    }

    public final ArrayList<String> getTrains() {
        return this.trains;
    }

    public final String getUdid() {
        return this.udid;
    }


}
