/*
 * Journey data for a pass, embedded column by column into the passes row under the
 * journey_information_ prefix, for example journey_information_origin.
 */
package it.lanrotor.repository.repositories.card.models.db

import androidx.room.ColumnInfo

import it.lanrotor.repository.repositories.card.models.PassJourneyInformation
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody

import java.io.Serializable

data class PassJourneyInformationEntity(

    @ColumnInfo(name = "origin")
    val origin: StationCompatResponseBody,

    @ColumnInfo(name = "destination")
    val destination: StationCompatResponseBody,

    @ColumnInfo(name = "path")
    val path: List<StationCompatResponseBody>,

    @ColumnInfo(name = "travel_distance")
    val travelDistance: Int? = null

) : Serializable {

    /**
     * Copies all four fields from the domain PassJourneyInformation unchanged, so travelDistance
     * stays null when the domain value is null.
     */
    constructor(journeyInformation: PassJourneyInformation) : this(
        origin = journeyInformation.origin,
        destination = journeyInformation.destination,
        path = journeyInformation.path,
        travelDistance = journeyInformation.travelDistance
    )
}
