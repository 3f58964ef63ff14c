/*
 * Pairs a transport code and a numeric travel date with crowding data that may be null.
 */
package it.lanrotor.train.models.passengersMonitoring.crowding

import com.google.gson.annotations.SerializedName

data class TrainCrowingData(
    @SerializedName("transportCode")
    val transportCode: String,
    @SerializedName("travelDate")
    val travelDate: Long,
    @SerializedName("crowdingData")
    val crowdingData: CrowdingData?
)
