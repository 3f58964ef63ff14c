/*
 * Declares how callers fetch the station list.
 */
package it.lanrotor.stations_service_repository.repositories

import it.lanrotor.core.models.Resource
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody

interface IStationRepository {

    /**
     * The result comes wrapped in a Resource.
     */
    suspend fun getStations(): Resource<List<StationResponseBody>>

}
