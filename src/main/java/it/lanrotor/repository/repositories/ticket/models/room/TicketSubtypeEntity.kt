/*
 * Mirrors the network ticket subtype as a Serializable enum for local storage, with Gson reading
 * and writing each constant under its own name. The companion's from converts a network subtype
 * into the same-named constant here.
 */
package it.lanrotor.repository.repositories.ticket.models.room

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.repository.models.TicketSubtypeResponseBody
import java.io.Serializable

enum class TicketSubtypeEntity : Serializable {
    /**
     * Each SerializedName repeats its constant's name, so the JSON value stays fixed even if a
     * constant is renamed.
     */
    @SerializedName("CHILDREN")
    CHILDREN,
    @SerializedName("ANIMAL")
    ANIMAL,
    @SerializedName("SENIOR")
    SENIOR,
    @SerializedName("FAMILY")
    FAMILY,
    @SerializedName("BICYCLE")
    BICYCLE,
    @SerializedName("DAILY")
    DAILY,
    @SerializedName("THREE_DAY")
    THREE_DAY,
    @SerializedName("STANDARD")
    STANDARD,
    @SerializedName("UNDER_26")
    UNDER_26,
    @SerializedName("OVER_65")
    OVER_65,
    @SerializedName("UNKNOWN")
    UNKNOWN;

    companion object {

        /**
         * The when has no else branch, so it must name every network constant; adding one there
         * stops compilation here until it is mapped, and UNKNOWN maps straight across rather than
         * acting as a fallback.
         */
        fun from(ticketSubtype: TicketSubtypeResponseBody): TicketSubtypeEntity {
            return when (ticketSubtype) {
                TicketSubtypeResponseBody.CHILDREN -> CHILDREN
                TicketSubtypeResponseBody.ANIMAL -> ANIMAL
                TicketSubtypeResponseBody.SENIOR -> SENIOR
                TicketSubtypeResponseBody.FAMILY -> FAMILY
                TicketSubtypeResponseBody.BICYCLE -> BICYCLE
                TicketSubtypeResponseBody.DAILY -> DAILY
                TicketSubtypeResponseBody.THREE_DAY -> THREE_DAY
                TicketSubtypeResponseBody.STANDARD -> STANDARD
                TicketSubtypeResponseBody.UNDER_26 -> UNDER_26
                TicketSubtypeResponseBody.OVER_65 -> OVER_65
                TicketSubtypeResponseBody.UNKNOWN -> UNKNOWN
            }
        }
    }
}
