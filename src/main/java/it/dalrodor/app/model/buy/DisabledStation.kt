/*
 * Gson model for the station held in DisabledProduct's origin and destination.
 */
package it.dalrodor.app.model.buy

import com.google.gson.annotations.SerializedName

data class DisabledStation(
    @SerializedName("sbme") val sbme: Int,
    @SerializedName("name") val name: String,
    @SerializedName("mir_code") val mirCode: String,
)
