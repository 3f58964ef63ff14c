/*
 * Holds a card serial number and contract id that Gson reads and writes under snake_case JSON
 * keys. It can be passed between Android components as Parcelable or Serializable, and built from
 * its Room entity.
 */
package it.lanrotor.repository.repositories.ticket.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.models.room.TicketCopTravelTitleDataEntity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketCopTravelTitleData(
    @SerializedName("card_serial_number")
    val cardSerialNumber: String,
    @SerializedName("contract_id")
    val contractId: String
) : Serializable, Parcelable {
    /**
     * Copies both strings straight from the stored entity, so a value read from the database
     * compares equal to one built from the same JSON data.
     */
    constructor(ticketCopTravelTitleDataEntity: TicketCopTravelTitleDataEntity) : this(
        cardSerialNumber = ticketCopTravelTitleDataEntity.cardSerialNumber,
        contractId = ticketCopTravelTitleDataEntity.contractId
    )
}
