/*
 * Holds the start and end of a validity period as two Room columns, copied from a
 * TicketReturnDetails.
 */
package it.lanrotor.repository.repositories.ticket.models.room

import androidx.room.ColumnInfo
import it.lanrotor.repository.repositories.ticket.models.TicketReturnDetails
import java.io.Serializable
import java.util.Date

/**
 * Date is not a basic Room column type, so a type converter for it must be registered for these
 * columns to persist.
 */
data class TicketReturnDetailsEntity(
    @ColumnInfo(name = "start_validity") val startValidity: Date,
    @ColumnInfo(name = "end_validity") val endValidity: Date
) : Serializable {
    constructor(ticketReturnDetails: TicketReturnDetails) : this(
        ticketReturnDetails.startValidity,
        ticketReturnDetails.endValidity
    )
}
