/*
 * Enum of ticket subtypes that Gson reads from the matching JSON strings and that can be passed as
 * Parcelable or Serializable; from converts the Room subtype enum into it one constant at a time.
 */
package it.lanrotor.repository.repositories.ticket.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.models.room.TicketSubtypeEntity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TicketSubtypeResponseBody: Serializable, Parcelable {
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
    /**
     * Gson matches this constant only on the exact string UNKNOWN, just like the other constants;
     * nothing in this enum sends unlisted strings to it.
     */
    @SerializedName("UNKNOWN")
    UNKNOWN;

    companion object {
        /**
         * Each entity constant maps to the constant of the same name; the when has no else, so a
         * new TicketSubtypeEntity constant fails compilation until it is mapped here.
         */
        fun from(ticketSubtypeEntity: TicketSubtypeEntity) = when(ticketSubtypeEntity) {
            TicketSubtypeEntity.CHILDREN  -> CHILDREN
            TicketSubtypeEntity.ANIMAL -> ANIMAL
            TicketSubtypeEntity.SENIOR -> SENIOR
            TicketSubtypeEntity.FAMILY -> FAMILY
            TicketSubtypeEntity.BICYCLE -> BICYCLE
            TicketSubtypeEntity.DAILY -> DAILY
            TicketSubtypeEntity.THREE_DAY -> THREE_DAY
            TicketSubtypeEntity.STANDARD -> STANDARD
            TicketSubtypeEntity.UNDER_26 -> UNDER_26
            TicketSubtypeEntity.OVER_65 -> OVER_65
            TicketSubtypeEntity.UNKNOWN -> UNKNOWN
        }
    }
}
