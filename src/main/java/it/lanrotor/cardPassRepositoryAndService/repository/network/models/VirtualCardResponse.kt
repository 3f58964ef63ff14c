/*
 * Card nested inside a virtual device response, holding its serial number, validity end and
 * holder, which Gson reads from snake_case JSON keys.
 */
package it.lanrotor.cardPassRepositoryAndService.repository.network.models

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.card.models.Holder
import java.io.Serializable
import java.util.Date

data class VirtualCardResponse(
    @SerializedName("serial_number")
    val serialNumber: Long,
    @SerializedName("card_validity_end")
    val cardValidityEnd: Date,
    @SerializedName("holder")
    val holder: Holder
) : Serializable
