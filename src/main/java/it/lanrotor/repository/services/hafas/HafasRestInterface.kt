/*
 * Declares the Retrofit GET endpoint on /hafas that fetches travel solutions, sending each
 * argument as a query parameter and returning the raw HTTP response with a parsed solution list.
 */
package it.lanrotor.repository.services.hafas

import it.lanrotor.repository.services.hafas.models.HafasSolution
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HafasRestInterface {

    /**
     * Retrofit leaves out any null query value, so the nullable string arguments are optional on
     * the wire.
     */
    @GET("/hafas")
    suspend fun getSolutions(
        @Query("orig") orig: String?,
        @Query("dest") dest: String?,
        @Query("departure_date") departureDate: String?,
        @Query("departure_hour") departureHour: String?,
        @Query("type") type: Int,
        @Query("live_data") liveData: Boolean,
        @Query("plus") plus: Boolean,
        @Query("no_changes") noChanges: Int,
        @Query("transfers") transfers: Int,
        @Query("language") language: String?,
        @Query("products") products: String?
    ): Response<List<HafasSolution>>
}
