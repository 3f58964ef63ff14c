package it.lanrotor.repository.repositories.ticket.repository

import it.lanrotor.repository.repositories.ticket.models.ActivateTicketRequestBody
import it.lanrotor.repository.repositories.ticket.models.ActivateTicketResponse
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TicketRestInterface {

    /**
     * Retrieves the tickets from the /tickets service.
     *
     * @param authorizationToken is the JWT sent in the Authorization header
     * @param deviceToken is the token sent in the Device-Token header
     * @param userToken is the optional token sent in the User-Token header
     * @param allPassengers retrieves all the tickets linked to the authorization token instead of only one
     */
    @GET("/tickets")
    suspend fun getAllTickets(
        @Header("Authorization") authorizationToken: String,
        @Header("Device-Token") deviceToken: String,
        @Header("User-Token") userToken: String?,
        @Query("all_passengers") allPassengers: Boolean = true,
    ): Response<List<TicketResponseBody>>

    /**
     * Activates a ticket through the /activate/ticket service.
     *
     * @param authorizationToken is the JWT sent in the Authorization header
     * @param deviceToken is the token sent in the Device-Token header
     * @param activateTicketRequestBody is the body containing the ticket pnr to activate
     */
    @POST("/activate/ticket")
    suspend fun activateSTIBMTicket(
        @Header("Authorization") authorizationToken: String,
        @Header("Device-Token") deviceToken: String,
        @Header("User-Token") userToken: String?,
        @Body activateTicketRequestBody: ActivateTicketRequestBody,
    ): Response<ActivateTicketResponse>

}
