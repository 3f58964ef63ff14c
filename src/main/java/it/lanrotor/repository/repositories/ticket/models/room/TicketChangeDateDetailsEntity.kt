/*
 * Stores the date-change details of a ticket as Room columns: a status, an optional count of
 * remaining changes and optional localized messages.
 */
package it.lanrotor.repository.repositories.ticket.models.room

import androidx.room.ColumnInfo
import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody
import it.lanrotor.repository.repositories.ticket.models.ChangeDateStatus
import it.lanrotor.repository.repositories.ticket.models.TicketChangeDateDetails

/**
 * The status and the message list are not basic column types, so Room needs a registered type
 * converter for each.
 */
data class TicketChangeDateDetailsEntity(
    @ColumnInfo(name = "change_date") val isChangeable: ChangeDateStatus,
    @ColumnInfo(name = "residual_change") val residualChange: Int?,
    @ColumnInfo(name = "localized_message") val localizedMessages: List<LocalizedMessageResponseBody>?
) {
    /**
     * Maps status to isChangeable and residualChanges to residualChange; a null count or message
     * list is kept as null.
     */
    constructor(ticketChangeDateDetails: TicketChangeDateDetails) : this(
        ticketChangeDateDetails.status,
        ticketChangeDateDetails.residualChanges,
        ticketChangeDateDetails.localizedMessages
    )
}
