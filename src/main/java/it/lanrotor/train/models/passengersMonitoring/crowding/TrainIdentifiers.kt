/*
 * Pairs a transport code with a travel date, read from snake_case JSON keys by Gson.
 */
package it.lanrotor.train.models.passengersMonitoring.crowding

import com.google.gson.annotations.SerializedName

data class TrainIdentifiers (
    @SerializedName("transport_code")
    val transportCode: String,
    @SerializedName("travel_date")
    val travelDate: Long
)
