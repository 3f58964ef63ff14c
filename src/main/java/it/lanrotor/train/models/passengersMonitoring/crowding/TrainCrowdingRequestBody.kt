/*
 * Request body that sends a list of train identifiers under the key trains.
 */
package it.lanrotor.train.models.passengersMonitoring.crowding

import com.google.gson.annotations.SerializedName

data class TrainCrowdingRequestBody(
    @SerializedName("trains")
    val trains: List<TrainIdentifiers>
)
