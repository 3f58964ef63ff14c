/*
 * Carnet journey model that Gson fills from JSON and Room stores with its origin and destination
 * stations flattened into prefixed columns.
 */
package it.lanrotor.carnetServiceRepository.repository

import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody
import java.io.Serializable

/**
 * Serializable lets it travel through Java serialization; path and travelDistance are nullable
 * with defaults, while viaStationsString is required.
 */
data class CarnetJourneyInformationResponse(
    @SerializedName("origin")
    @Embedded(prefix = "origin_") val origin: StationCompatResponseBody,

    @SerializedName("destination")
    @Embedded(prefix = "destination_") val destination: StationCompatResponseBody,

    @SerializedName("path")
    val path: List<Int>? = emptyList(),

    @SerializedName("travel_distance")
    val travelDistance: Int? = null,

    @SerializedName("via_stations_string")
    val viaStationsString: String
) : Serializable
