/*
 * Holds a carnet journey's origin and destination stations, the station path, an optional travel
 * distance and a via-stations text.
 */
package it.lanrotor.repository.repositories.carnet.room

import androidx.room.ColumnInfo
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody
import java.io.Serializable

/**
 * The path defaults to an empty list and travelDistance to null, so callers may omit both, while
 * viaStationsString is always required.
 */
data class CarnetJourneyInformationEntity(
    @ColumnInfo(name = "origin")
    val origin: StationCompatResponseBody,
    @ColumnInfo(name = "destination")
    val destination: StationCompatResponseBody,
    @ColumnInfo(name = "path")
    val path: List<Int> = emptyList(),
    @ColumnInfo(name = "travel_distance")
    val travelDistance: Int? = null,
    @ColumnInfo(name = "via_stations_string")
    val viaStationsString: String
) : Serializable
