/*
 * Carries a validity window of two Dates, read from the start_validity and end_validity JSON keys
 * and convertible from the Room entity.
 */
package it.lanrotor.repository.repositories.ticket.models

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.models.room.TicketReturnDetailsEntity
import java.io.Serializable
import java.util.Date

data class TicketReturnDetails(
    @SerializedName("start_validity")
    val startValidity: Date,
    @SerializedName("end_validity")
    val endValidity: Date
) : Serializable {
    /**
     * Passes the entity's Date references through unchanged, so mutating a date on either object
     * also changes the other.
     */
    constructor(ticketReturnDetailsEntity: TicketReturnDetailsEntity) : this(
        startValidity = ticketReturnDetailsEntity.startValidity,
        endValidity = ticketReturnDetailsEntity.endValidity
    )
}
