/*
 * Holds a geofence reference as Gson reads it: an id, a type string and optional free-form JSON
 * data.
 */
package it.dalrodor.app.model.network.geofence

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class GeofenceReference (
    @SerializedName("_id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: JsonObject?
)
