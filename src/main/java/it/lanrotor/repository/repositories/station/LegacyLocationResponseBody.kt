package it.lanrotor.repository.repositories.station

import android.location.Location

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/** A location point as received in API responses */
data class LegacyLocationResponseBody(
    @SerializedName("coordinates")
    var coordinates: List<Double>? = null,

    @SerializedName("type")
    var type: String? = null


) : Serializable {
    /** Useful to get an android OS compatible object with the latitude and longitude */
    fun getLocation(): Location = Location("mkbaas").apply {
        // Coordinates are ordered longitude first, so index 1 is latitude; null coordinates give
        // 0.0.
        this.latitude = coordinates?.get(1) ?: 0.0
        // A list with fewer than two values throws IndexOutOfBoundsException here.
        this.longitude = coordinates?.get(0) ?: 0.0
    }
}
