/*
 * Declares the ticket repository contract: two network calls that take an authorization token, a
 * device token and a nullable user token and return results wrapped in NetworkResult, and three
 * suspend calls that read, clear or replace stored tickets as TicketResponseBody lists.
 */
package it.lanrotor.repository.repositories.ticket.repository

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.repository.repositories.ticket.models.ActivateTicketResponse
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody

interface ITicketRepository {

    suspend fun getTickets(authorizationToken: String, update: Boolean, deviceToken: String, userToken: String?, allPassengers: Boolean): NetworkResult<List<TicketResponseBody>>

    suspend fun activateTicket(authorizationToken: String, deviceToken: String, userToken: String?, pnr: String): NetworkResult<ActivateTicketResponse>

    suspend fun getDaoTickets(): List<TicketResponseBody>

    suspend fun deleteAllTickets()

    suspend fun updateDaoTickets(ticketsList: List<TicketResponseBody>)

}
