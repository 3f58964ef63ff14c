/*
 * Calls the stations endpoint and wraps the outcome in a Resource, so that callers never see the
 * HTTP call throw.
 */
package it.lanrotor.stations_service_repository.repositories

import it.lanrotor.core.models.Resource
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import javax.inject.Inject

class StationRepository @Inject constructor(
    val stationRestInterface: StationRestInterface
) : IStationRepository {

    override suspend fun getStations(): Resource<List<StationResponseBody>> {
        var retVal: Resource<List<StationResponseBody>>

        try {
            // If the body of a successful response is null, an empty list is returned. A non-2xx
            // response keeps its HTTP code with the message "Stations error".
            val response = stationRestInterface.getAllStations()
            if (response.isSuccessful) {
                retVal = Resource.success(response.code(), response.body() ?: listOf())
            } else {
                retVal = Resource.error(response.code(), null, "Stations error")
            }
        } catch (exception: Exception) {
            // Any thrown exception becomes an error with code 400 and both data and message left
            // null.
            retVal = Resource.error(400, null, null)
        }

        return retVal
    }

}
