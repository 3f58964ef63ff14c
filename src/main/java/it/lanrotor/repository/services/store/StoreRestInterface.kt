/*
 * Retrofit GET to /tsa_endpoint: the serialized query goes in the _q parameter, and the raw
 * Response is returned.
 */
package it.lanrotor.repository.services.store

import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreRestInterface {

    @GET("/tsa_endpoint")
    suspend fun getStoreAvailability(@Query("_q") query: String): Response<List<OutOfOrderEndpoint>>
}
