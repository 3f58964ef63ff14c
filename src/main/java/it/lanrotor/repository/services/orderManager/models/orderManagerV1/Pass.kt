/*
 * Holds one station pass of a train, read from JSON by Gson: arrival and departure times as
 * strings with day offsets, platform, station, flags and a date.
 */
package it.lanrotor.repository.services.orderManager.models.orderManagerV1

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * All properties default to null, so a no-argument constructor exists; Java serialization works
 * since StationNotification and Date are Serializable.
 */
@Deprecated("Old order manager version")
data class Pass(
    @SerializedName("arr_time") var arrTime: String? = null,
    @SerializedName("dep_time") var depTime: String? = null,
    @SerializedName("station") var station: StationNotification? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("is_journey") var journey: Boolean? = null,
    @SerializedName("cancelled") var cancelled: Boolean? = null,
    @SerializedName("arr_day_offset") var arrDayOffset: Int? = null,
    @SerializedName("platform") var platform: String? = null,
    @SerializedName("pass_count") var passCount: Int? = null,
    @SerializedName("dep_day_offset") var depDayOffset: Int? = null,
    @SerializedName("date") var date: Date? = null
) : Serializable
