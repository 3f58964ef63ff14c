/*
 * Carries a load factor plus optional crowding and availability labels and an availability figure,
 * mapped from JSON.
 */
package it.lanrotor.train.models.passengersMonitoring.crowding

import com.google.gson.annotations.SerializedName

data class CrowdingData(
    @SerializedName("loadFactor")
    val loadFactor: Int,
    @SerializedName("crowdingLabel")
    val crowdingLabel: String?,
    @SerializedName("availability")
    var availability: Int?,
    @SerializedName("availabilityLabel")
    var availabilityLabel: String?
)
