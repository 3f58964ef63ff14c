/*
 * Serves station lists from the repository through an in-memory cache held by a single injected
 * instance. getStations loads repository data and maps it into name-sorted stations only when
 * nothing is cached yet or a refresh is forced. getFilteredStations reuses that result and narrows
 * it.
 */
package it.lanrotor.stations_service_repository.services

import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.stations_service_repository.repositories.IStationRepository
import it.lanrotor.stations_service_repository.services.mappers.toStation
import it.lanrotor.stations_service_repository.services.models.Station
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StationsService @Inject constructor(private val stationsRepository: IStationRepository) : IStationsService {
  
  override suspend fun getFilteredStations(name: String, useMetastations: Boolean): Resource<List<Station>> {
    val result = getStations()
    if (result.status == Status.SUCCESS) {
      val stations =
        if(!useMetastations) result.data!!.filter { !it.metaStation }
        else result.data!!
      // Matching is a case-insensitive substring test, so "mi" matches a name containing "MI";
      // stations with a null name never match.
      return Resource.success(result.code, stations.filter { it.name?.contains(name, true) ?: false })
    } else {
      return Resource.error(result.code, cachedStations, "")
    }
  }

  override suspend fun getStations(forceUpdate: Boolean): Resource<List<Station>> {
    val code = 200
    // The cached list is reused unless an update is forced or nothing has been loaded yet
    if (cachedStations == null || forceUpdate) {
      val result = stationsRepository.getStations()
      return if (result.status == Status.SUCCESS) {
        cachedStations = result.data?.map { it.toStation() }?.sortedBy { it.name }
        Resource.success(result.code, cachedStations)
      } else {
        // On failure the previous cached list, which may still be null, is returned alongside the
        // error.
        Resource.error(result.code, cachedStations, "")
      }
    } else return Resource.success(code, cachedStations!!)
  }

  private var cachedStations: List<Station>? = null
}
