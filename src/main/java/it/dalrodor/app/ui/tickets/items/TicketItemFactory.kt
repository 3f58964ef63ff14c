package it.dalrodor.app.ui.tickets.items

import it.dalrodor.app.ui.tickets.fragments.TicketsFragment
import it.lanrotor.ticket_service_repository.services.models.Ticket as ServiceTicket

object TicketItemFactory {

    /**
     * STIBM tickets are activated with tap and go, every other ticket shows its own validity; each
     * ticket gives one row.
     */
    fun create(ticket: ServiceTicket, fragment: TicketsFragment): List<Ticket> {
        // There is always exactly one item per ticket, and isStibm alone decides its type.
        return listOf(
            if (ticket.isStibm()) TicketTapAndGo(ticket, fragment) else TicketStandard(ticket, fragment)
        )
    }
}
