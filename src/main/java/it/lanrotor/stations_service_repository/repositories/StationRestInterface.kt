/*
 * Retrofit definition of the stations API.
 */
package it.lanrotor.stations_service_repository.repositories

import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface StationRestInterface {

    /**
     * The path is resolved against the base URL given in RestInterfaceModule.
     */
    @GET("/v2/stazioni_v2/")
    suspend fun getAllStations(): Response<List<StationResponseBody>>

}
