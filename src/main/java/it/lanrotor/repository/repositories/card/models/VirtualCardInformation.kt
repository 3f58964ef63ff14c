/*
 * Holds a virtual card's token id and serial number, read from vtoken_id and serial_no. It is
 * rebuilt from VirtualCardInformationEntity by copying both fields, and its serial is a Long,
 * unlike the Int serial of the physical card.
 */
package it.lanrotor.repository.repositories.card.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.repository.repositories.card.models.db.VirtualCardInformationEntity

import java.io.Serializable

data class VirtualCardInformation(
    @SerializedName("vtoken_id")
    val vToken: String,
    @SerializedName("serial_no")
    val serialNumber: Long
) : Serializable{
    constructor(virtualCardInformationEntity: VirtualCardInformationEntity):
            this(virtualCardInformationEntity.vToken,virtualCardInformationEntity.serialNumber)
}
