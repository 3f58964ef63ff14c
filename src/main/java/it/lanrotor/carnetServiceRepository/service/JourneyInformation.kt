/*
 * Service-layer journey data, built from a CarnetJourneyInformationResponse through the secondary
 * constructor, which copies the response fields one to one.
 */
package it.lanrotor.carnetServiceRepository.service

import it.lanrotor.carnetServiceRepository.repository.CarnetJourneyInformationResponse
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody

data class JourneyInformation(
    val origin: StationCompatResponseBody,
    val destination: StationCompatResponseBody,
    val path: List<Int>,
    val travelDistance: Int? = null,
    val viaStationString: String
) {

    /**
     * A null path in the response becomes an empty list, so path here is never null; the
     * response's viaStationsString is stored as viaStationString.
     */
    constructor(journeyInformationEntity: CarnetJourneyInformationResponse)
            : this(
        origin = journeyInformationEntity.origin,
        destination = journeyInformationEntity.destination,
        path = journeyInformationEntity.path ?: listOf(),
        travelDistance = journeyInformationEntity.travelDistance,
        viaStationString = journeyInformationEntity.viaStationsString
    )
}
