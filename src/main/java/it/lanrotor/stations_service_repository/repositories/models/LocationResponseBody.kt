/*
 * Holds a Gson-mapped coordinate pair and builds a new Android Location from it on every read.
 */
package it.lanrotor.stations_service_repository.repositories.models

import android.location.Location
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationResponseBody(
    @SerializedName("coordinates")
    var coordinates: List<Double>? = null,

    @SerializedName("type")
    var type: String? = null,

) : Serializable {
    val location: Location
        get() = Location("mkbaas").apply {
            // Coordinates are longitude-first: index 1 is latitude and index 0 is longitude, and a
            // null list gives 0.0 for both.
            latitude = coordinates?.get(1) ?: 0.0
            longitude = coordinates?.get(0) ?: 0.0
        }
}
