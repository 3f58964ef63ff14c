/*
 * Enum of ticket types that Gson reads from the matching JSON strings and that can be passed as
 * Parcelable or Serializable; from converts the Room-side enum, which has the same simple name and
 * is imported under an alias to avoid the clash.
 */
package it.lanrotor.repository.repositories.ticket.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import it.lanrotor.repository.repositories.ticket.models.room.TicketTypeResponseBody as RoomTicketTypeResponseBody

@Parcelize
enum class TicketTypeResponseBody: Serializable, Parcelable {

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
         * The parameter is the aliased Room enum, not this class; each constant maps to the one
         * with the same name, and the when has no else, so it must list every constant.
         */
        fun from(ticketTypeEntity: RoomTicketTypeResponseBody) = when(ticketTypeEntity) {
            RoomTicketTypeResponseBody.TUR -> TUR
            RoomTicketTypeResponseBody.MXP -> MXP
            RoomTicketTypeResponseBody.MXP_30DAYS -> MXP_30DAYS
            RoomTicketTypeResponseBody.TRS -> TRS
            // STIBM and TIL are listed in a different order than they are declared, which has no
            // effect because each branch matches exactly one constant.
            RoomTicketTypeResponseBody.STIBM -> STIBM
            RoomTicketTypeResponseBody.TIL -> TIL
            RoomTicketTypeResponseBody.IVOL -> IVOL
            RoomTicketTypeResponseBody.UNKNOWN -> UNKNOWN
        }
    }
}
