/*
 * Identifies a station, mapped by Gson from station_id and station_ori_name. Both properties
 * default to null.
 */
package it.lanrotor.repository.services.trainSubscriptions.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionStation(
    @SerializedName("station_id")
    var stationId: String? = null,

    @SerializedName("station_ori_name")
    var stationOriName: String? = null
) : Serializable
