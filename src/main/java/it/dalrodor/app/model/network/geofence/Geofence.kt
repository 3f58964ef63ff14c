/*
 * Holds one geofence as Gson reads it from JSON: its coordinate list, radius, the actions it
 * triggers and optional references.
 */
package it.dalrodor.app.model.network.geofence

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Geofence(
    @SerializedName("_id") val id: String,
    @SerializedName("coordinates") val coordinates: ArrayList<Double>,
    @SerializedName("radius") val radius: Double,
    @SerializedName("references") val references: ArrayList<GeofenceReference>?,
    @SerializedName("actions") val actions: ArrayList<GeofenceAction>
) : Serializable {

}
