/*
 * Declares the Retrofit calls for changing a ticket's date. The first pair fetches alternative
 * HAFAS solutions for a pnr and departure time, and the second pair posts the change and returns
 * the updated ticket. Within each pair the two methods hit the same path and differ only in the
 * auth header: Authorization or User-Token.
 */
package it.lanrotor.repository.services.changeDate

import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.repository.services.changeDate.models.ChangeDateRequestBody
import it.lanrotor.repository.services.hafas.models.HafasSolution

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ChangeDateRestInterface {

    /**
     * Suspends until the reply arrives, and a non-2xx status comes back inside the Response rather
     * than as an exception.
     */
    @GET("/change-date-hafas")
    suspend fun getSolutions(
        @Header("Authorization") authorizationToken: String,
        @Query("pnr") pnr: String,
        @Query("departure_date_time") departureDateTime: String
    ): Response<List<HafasSolution>>

    @GET("/change-date-hafas")
    suspend fun getSolutionsLegacy(
        @Header("User-Token") userToken: String,
        @Query("pnr") pnr: String,
        @Query("departure_date_time") departureDateTime: String
    ): Response<List<HafasSolution>>

    /**
     * Retrofit leaves out the Device-Token header when deviceToken is null.
     */
    @POST("/change-date/ticket")
    suspend fun changeDate(
        @Header("Authorization") authorizationToken: String,
        @Header("Device-Token") deviceToken: String?,
        @Body changeDateRequestBody: ChangeDateRequestBody
    ): Response<TicketResponseBody>

    @POST("/change-date/ticket")
    suspend fun changeDateLegacy(
        @Header("User-Token") userToken: String,
        @Header("Device-Token") deviceToken: String?,
        @Body changeDateRequestBody: ChangeDateRequestBody
    ): Response<TicketResponseBody>
}
