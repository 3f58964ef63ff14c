/*
 * Holds the ticket type as a Serializable enum for local storage, with Gson using each constant's
 * own name as its JSON value. The companion's from converts the network enum of the same simple
 * name into this one, constant for constant.
 */
package it.lanrotor.repository.repositories.ticket.models.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class TicketTypeResponseBody : Serializable {
    @SerializedName("TUR")
    TUR,
    @SerializedName("MXP")
    MXP,
    @SerializedName("MXP_30DAYS")
    MXP_30DAYS,
    @SerializedName("TRS")
    TRS,
    @SerializedName("TIL")
    TIL,
    @SerializedName("STIBM")
    STIBM,
    @SerializedName("IVOL")
    IVOL,
    @SerializedName("UNKNOWN")
    UNKNOWN;

    companion object {

        /**
         * The network enum shares this class's simple name, so it is written fully qualified here
         * to keep it from resolving to this enum; the when has no else branch, so each network
         * constant must be listed and a new one fails compilation until mapped.
         */
        fun from(ticketSubtype: it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody): TicketTypeResponseBody {
            return when (ticketSubtype) {
                it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody.TUR -> TUR
                it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody.MXP -> MXP
                it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody.MXP_30DAYS -> MXP_30DAYS
                it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody.TRS -> TRS
                it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody.STIBM -> STIBM
                it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody.TIL -> TIL
                it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody.IVOL -> IVOL
                it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody.UNKNOWN -> UNKNOWN
            }
        }
    }
}
