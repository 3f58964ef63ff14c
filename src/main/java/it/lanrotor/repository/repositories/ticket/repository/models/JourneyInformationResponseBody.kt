/*
 * Holds a journey's origin and destination stations, its path as a list of integers and an
 * optional travel distance; Gson reads it from JSON, and Room can embed it in an entity.
 */
package it.lanrotor.repository.repositories.ticket.repository.models

import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody
import java.io.Serializable

data class JourneyInformationResponseBody (

    @SerializedName("origin")
    @Embedded(prefix = "origin_")
    val origin: StationCompatResponseBody,

    @SerializedName("destination")
    @Embedded(prefix = "destination_")
    val destination: StationCompatResponseBody,

    @SerializedName("path")
    val path: List<Int>,

    @SerializedName("travel_distance")
    val travelDistance: Int? = null
): Serializable {

}
