/*
 * Identifies a station inside a Pass by id and name, both nullable and read from JSON by Gson.
 */
package it.lanrotor.repository.services.orderManager.models.orderManagerV1

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Deprecated("Old order manager version")
data class StationNotification(
    @SerializedName("station_id") var stationId: String? = null,
    @SerializedName("station_ori_name") var stationOriName: String? = null
) : Serializable
