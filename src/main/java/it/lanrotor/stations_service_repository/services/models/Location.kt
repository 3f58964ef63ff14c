/*
 * Parcelable coordinate list with a type tag, converted by getLocation into an Android Location so
 * platform location APIs can use it.
 */
package it.lanrotor.stations_service_repository.services.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    var coordinates: MutableList<Double>? = null,
    var type: String? = null
) : Parcelable {

    // Coordinates are stored as [longitude, latitude]
    fun getLocation(): android.location.Location = coordinates.let { coordinateList ->
        val location = android.location.Location("mkbaas")
        // A null coordinate list gives 0.0 for both latitude and longitude.
        location.latitude = coordinateList?.get(1)?:0.0
        location.longitude = coordinateList?.get(0)?:0.0
        location
    }
}
