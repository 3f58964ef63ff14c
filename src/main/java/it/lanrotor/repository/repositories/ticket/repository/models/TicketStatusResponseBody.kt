/*
 * Enum of ticket states that Gson reads from the matching JSON strings and that can be passed as
 * Parcelable or Serializable; from converts the nullable Room status enum into it.
 */
package it.lanrotor.repository.repositories.ticket.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.models.room.TicketStatusEntity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TicketStatusResponseBody: Serializable, Parcelable {
    @SerializedName("READY")
    READY,
    @SerializedName("ACTIVE")
    ACTIVE,
    @SerializedName("DEACTIVATED")
    DEACTIVATED,
    @SerializedName("IN_USE_IN_ANOTHER_DEVICE")
    IN_USE_IN_ANOTHER_DEVICE,
    @SerializedName("PRINTED")
    PRINTED;
    companion object {
        /**
         * Takes a nullable entity, so the return type is TicketStatusResponseBody?; for example, a
         * ticket with no stored status gives null rather than a default state.
         */
        fun from(ticketStatus: TicketStatusEntity?) = when(ticketStatus){
            TicketStatusEntity.ACTIVE -> ACTIVE
            TicketStatusEntity.DEACTIVATED -> DEACTIVATED
            TicketStatusEntity.IN_USE_IN_ANOTHER_DEVICE -> IN_USE_IN_ANOTHER_DEVICE
            TicketStatusEntity.PRINTED -> PRINTED
            TicketStatusEntity.READY -> READY
            // This branch is required for the when to be exhaustive over a nullable subject, and
            // it passes the absence of a status straight through.
            null -> null
        }
    }
}
