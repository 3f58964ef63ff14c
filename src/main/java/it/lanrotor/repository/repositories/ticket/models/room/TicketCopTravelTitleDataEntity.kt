/*
 * Keeps the card serial number and contract id of a travel title as a Serializable pair, with
 * snake_case names for Gson.
 */
package it.lanrotor.repository.repositories.ticket.models.room

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.models.TicketCopTravelTitleData
import java.io.Serializable

data class TicketCopTravelTitleDataEntity(
    @SerializedName("card_serial_number") val cardSerialNumber: String,
    @SerializedName("contract_id") val contractId: String,
) : Serializable {
    /**
     * Copies both ids from TicketCopTravelTitleData unchanged, in the same order as the primary
     * constructor.
     */
    constructor(copTravelTitleData: TicketCopTravelTitleData) : this(
        copTravelTitleData.cardSerialNumber,
        copTravelTitleData.contractId
    )
}
