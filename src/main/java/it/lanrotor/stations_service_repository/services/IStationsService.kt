/*
 * Declares the station lookup contract: a full station list that can be refreshed on demand, and a
 * name search that can leave out metastations.
 */
package it.lanrotor.stations_service_repository.services

import it.lanrotor.core.models.Resource
import it.lanrotor.stations_service_repository.services.models.Station

interface IStationsService {

    suspend fun getStations(forceUpdate: Boolean = false): Resource<List<Station>>
    suspend fun getFilteredStations(name: String, useMetastations: Boolean = true): Resource<List<Station>>

}
