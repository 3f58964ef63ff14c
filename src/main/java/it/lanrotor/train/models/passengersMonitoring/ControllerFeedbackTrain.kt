/*
 * Gson maps snake_case JSON keys onto one train's name, destination, optional transport code and
 * arrival time held as a millisecond Long.
 */
package it.lanrotor.train.models.passengersMonitoring

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Only trainTransportCode is nullable.
 */
@Keep
data class ControllerFeedbackTrain(
        @SerializedName("train_name")
        val trainName: String,
        @SerializedName("train_transport_code")
        val trainTransportCode: String?,
        @SerializedName("train_destination")
        val trainDestination: String,
        @SerializedName("arrival_date_millis")
        val arrivalDateMillis: Long
)
