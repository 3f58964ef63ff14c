/*
 * Describes a reseller record that moves in two directions: Gson reads it from JSON using the
 * SerializedName keys, and the MK database layer stores it using the column names. The same
 * property can therefore go by different names, for example phone_number in JSON but phone in the
 * table, or status in JSON but stato in the table. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DataType

import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation

import it.dalrodor.app.model.crud.ExceptionPeriodAndDates
import it.dalrodor.app.model.crud.GeneralAlert
import it.dalrodor.app.model.crud.OpeningTimes

import java.util.ArrayList

/**
 * The location list and the opening times, general alerts and extraordinary closing dates are
 * marked DataType.SERIALIZABLE, so each is stored whole in one column as Java-serialized bytes,
 * and their types must stay serializable for this to work.
 */
@MKDatabaseTableAnnotation(tableName = "reseller_v2", tableVersion = 9)
data class Reseller (
    @SerializedName("phone_number")
    @MKDatabaseFieldAnnotation (columnName = "phone")
    var telephoneNumber: String? = null,

    @MKDatabaseFieldAnnotation (columnName = "mir_code")
    @SerializedName("mir_code")
    var mirCode: String? = null,

    @MKDatabaseFieldAnnotation (columnName = "comune")
    @SerializedName("city")
    var comune: String? = null,

    @MKDatabaseFieldAnnotation (columnName = "address")
    @SerializedName("address")
    var address: String? = null,

    @MKDatabaseFieldAnnotation (columnName = "location", dataType = DataType.SERIALIZABLE)
    @SerializedName("location")
    var location: ArrayList<Double>? = null,

    @MKDatabaseFieldAnnotation (columnName = "distance")
    @SerializedName("distance_meters_from_station")
    var distance: Int = 0,

    @MKDatabaseFieldAnnotation (columnName = "station_name")
    @SerializedName("station")
    var stationName: String? = null,

    @MKDatabaseFieldAnnotation (columnName = "name")
    @SerializedName("name")
    var name: String? = null,

    @MKDatabaseFieldAnnotation (columnName = "provincia")
    @SerializedName("province")
    var provincia: String? = null,

    @MKDatabaseFieldAnnotation (columnName = "stato")
    @SerializedName("status")
    var state: String? = null,

    @MKDatabaseFieldAnnotation (columnName = "opening_times", dataType = DataType.SERIALIZABLE)
    @SerializedName("opening_times")
    var openingTimes: OpeningTimes? = null,

    @MKDatabaseFieldAnnotation (columnName = "general_alerts", dataType = DataType.SERIALIZABLE)
    @SerializedName("general_alerts")
    var generalAlerts: GeneralAlert? = null,

    @MKDatabaseFieldAnnotation (columnName = "extraordinary_closing_dates", dataType = DataType.SERIALIZABLE)
    @SerializedName("extraordinary_closing_dates")
    var extraordinaryClosingDates: ExceptionPeriodAndDates? = null
) :
    MKObject()
