/*
 * Describes the trip being rebooked: origin and destination, departure and arrival dates, the
 * trains, the distance in km and two via stops.
 */
package it.lanrotor.repository.services.changeDate.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are non-null and the dates stay plain strings, so any date parsing or format
 * check is left to whatever reads them.
 */
data class ChangeDateTripData(
    @SerializedName("mir_origin")
    val mirOrigin: String,
    @SerializedName("mir_destination")
    val mirDestination: String,
    @SerializedName("departure_date")
    val departureDate: String,
    @SerializedName("arrival_date")
    val arrivalDate: String,
    @SerializedName("train_ids")
    val trainIds: List<TrainIdentifiers>,
    @SerializedName("km_distance")
    val kmDistance: Int,
    @SerializedName("via_1")
    val via1: String,
    @SerializedName("via_2")
    val via2: String
) : Serializable
