/*
 * Holds one geofence action as Gson reads it; the two flags choose entry, exit or both, with an
 * optional free-form payload.
 */
package it.dalrodor.app.model.network.geofence

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class GeofenceAction (
    @SerializedName("name") val name: String,
    @SerializedName("on_enter") val onEnter: Boolean,
    @SerializedName("on_exit") val onExit: Boolean,
    @SerializedName("payload") val payload: JsonObject?
)
