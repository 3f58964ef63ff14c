/*
 * Mirrors the ticket states of the response model as a Serializable enum. The companion's from
 * maps a response status, or its absence, to the entity constant of the same name.
 */
package it.lanrotor.repository.repositories.ticket.models.room

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.repository.models.TicketStatusResponseBody
import java.io.Serializable

enum class TicketStatusEntity : Serializable {
    @SerializedName("READY")
    READY,

    @SerializedName("ACTIVE")
    ACTIVE,

    @SerializedName("DEACTIVATED")
    DEACTIVATED,

    /**
     * Gson uses this exact string for the state, both when reading and when writing.
     */
    @SerializedName("IN_USE_IN_ANOTHER_DEVICE")
    IN_USE_IN_ANOTHER_DEVICE,

    @SerializedName("PRINTED")
    PRINTED;

    companion object {
        /**
         * Takes and returns nullable values, so a missing status passes through as null rather
         * than defaulting to a state. The when covers null and every response constant without an
         * else, so an unmapped new constant stops compilation.
         */
        fun from(ticketStatus: TicketStatusResponseBody?): TicketStatusEntity? {
            return when (ticketStatus) {
                TicketStatusResponseBody.READY -> READY
                TicketStatusResponseBody.ACTIVE -> ACTIVE
                TicketStatusResponseBody.DEACTIVATED -> DEACTIVATED
                TicketStatusResponseBody.IN_USE_IN_ANOTHER_DEVICE -> IN_USE_IN_ANOTHER_DEVICE
                TicketStatusResponseBody.PRINTED -> PRINTED
                null -> null
            }
        }
    }
}
