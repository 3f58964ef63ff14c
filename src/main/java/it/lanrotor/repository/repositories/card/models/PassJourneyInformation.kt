/*
 * Holds one journey: origin and destination stations, the list of stations in `path`, and an
 * optional travel distance. Gson reads it from JSON, and it is Java-serializable. The secondary
 * constructor rebuilds it from its database entity by copying the four fields in order.
 */
package it.lanrotor.repository.repositories.card.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.repository.repositories.card.models.db.PassJourneyInformationEntity
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody

import androidx.room.Embedded

import java.io.Serializable

data class PassJourneyInformation(
    @SerializedName("origin")
    @Embedded(prefix = "origin_")
    val origin: StationCompatResponseBody,
    @Embedded(prefix = "destination_")
    @SerializedName("destination") val destination: StationCompatResponseBody,
    @SerializedName("path") val path: List<StationCompatResponseBody>,
    @SerializedName("travel_distance") val travelDistance: Int? = null
) : Serializable {
    constructor(journeyInformationEntity: PassJourneyInformationEntity) :
            this(
                journeyInformationEntity.origin,
                journeyInformationEntity.destination,
                journeyInformationEntity.path,
                journeyInformationEntity.travelDistance
            )
}
