/*
 * Contract for ticket operations: activating a ticket by PNR, fetching tickets with an update
 * flag, and deleting all stored tickets.
 */
package it.lanrotor.ticket_service_repository.services

import it.lanrotor.repository.repositories.ticket.models.ActivateTicketResponse
import it.lanrotor.ticket_service_repository.services.models.Ticket
import it.lanrotor.ticket_service_repository.services.results.TicketServiceResult

interface ITicketService {

    suspend fun activateTicket(pnr: String): TicketServiceResult<ActivateTicketResponse>

    suspend fun getTickets(update: Boolean): TicketServiceResult<List<Ticket>>

    suspend fun deleteAllTickets()
}
