/*
 * Maps virtual card information onto the v_token and serial_number columns.
 */
package it.lanrotor.repository.repositories.card.models.db

import androidx.room.ColumnInfo
import it.lanrotor.repository.repositories.card.models.VirtualCardInformation

/**
 * @property serialNumber serial number of the VToken
 */
data class VirtualCardInformationEntity(
    @ColumnInfo(name = "v_token") val vToken: String,
    @ColumnInfo(name = "serial_number") val serialNumber: Long
) {
    /**
     * Builds the column form from a VirtualCardInformation by copying vToken and serialNumber
     * unchanged.
     */
    constructor(virtualCardInformation: VirtualCardInformation) :
        this(
            vToken = virtualCardInformation.vToken,
            serialNumber = virtualCardInformation.serialNumber
        )
}
