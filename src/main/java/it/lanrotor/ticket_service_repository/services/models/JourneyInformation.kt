/*
 * Serializable record of a journey: origin and destination stations, a path of integers and an
 * optional distance.
 */
package it.lanrotor.ticket_service_repository.services.models

import it.lanrotor.stations_service_repository.services.models.StationCompat
import java.io.Serializable

data class JourneyInformation(
    val origin: StationCompat,
    val destination: StationCompat,
    val path: List<Int>,
    val travelDistance: Int? = null,
) : Serializable
