/*
 * Holds serialized coordinates and a type string, and turns them into an Android Location.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Deprecated("Use Location")
data class Location(
    @SerializedName(
        value = "coordinates"
    )
    var coordinates: ArrayList<Double>? = null,

    @SerializedName(
        value = "type"
    )
    var type: String? = null
) : Serializable {

    fun getLocation(): android.location.Location {
        val loc = android.location.Location("mkbaas")
        // Index 1 is latitude and index 0 is longitude. A null list gives 0.0 for both, but a list
        // with fewer than two entries throws IndexOutOfBoundsException.
        loc.latitude = coordinates?.get(1) ?: 0.0
        loc.longitude = coordinates?.get(0) ?: 0.0
        return loc
    }
}
