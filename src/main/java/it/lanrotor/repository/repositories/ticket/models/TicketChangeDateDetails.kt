/*
 * Gives whether a date change is allowed, how many changes remain and optional localized messages,
 * filled by Gson or from its entity form.
 */
package it.lanrotor.repository.repositories.ticket.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody
import it.lanrotor.repository.repositories.ticket.models.room.TicketChangeDateDetailsEntity

import java.io.Serializable

data class TicketChangeDateDetails(
    @SerializedName("status")
    val status: ChangeDateStatus,
    @SerializedName("residual_changes")
    val residualChanges: Int?,
    @SerializedName("localized_message")
    val localizedMessages: List<LocalizedMessageResponseBody>?
) : Serializable {

    /**
     * Maps the entity's isChangeable onto status and its residualChange onto residualChanges, and
     * takes its message list as is, so a null count or list stays null.
     */
    constructor(ticketChangeDateDetailsEntity: TicketChangeDateDetailsEntity) : this(
        status = ticketChangeDateDetailsEntity.isChangeable,
        residualChanges = ticketChangeDateDetailsEntity.residualChange,
        localizedMessages = ticketChangeDateDetailsEntity.localizedMessages
    )
}
