/*
 * Describes one stop of a journey, with its times, station, platform and day offsets mapped by
 * Gson. Every property is nullable and defaults to null, so absent keys stay unset.
 */
package it.lanrotor.repository.services.trainSubscriptions.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionPass(
    @SerializedName("arr_time")
    var arrTime: String? = null,

    @SerializedName("dep_time")
    var depTime: String? = null,

    @SerializedName("station")
    var station: SubscriptionStation? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("is_journey")
    var journey: Boolean? = null,

    @SerializedName("cancelled")
    var cancelled: Boolean? = null,

    @SerializedName("arr_day_offset")
    var arrDayOffset: Int? = null,

    @SerializedName("platform")
    var platform: String? = null,

    @SerializedName("pass_count")
    var passCount: Int? = null,

    @SerializedName("dep_day_offset")
    var depDayOffset: Int? = null,

    @SerializedName("date")
    var date: String? = null
) : Serializable {
    /**
     * Lists the expected strings for type, which stays a raw String, so matching must compare
     * against value.
     */
    enum class Type(val value: String) {
        START("start"),
        PASS("pass"),
        END("end")
    }
}
