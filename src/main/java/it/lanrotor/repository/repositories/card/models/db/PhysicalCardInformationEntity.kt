/*
 * Sale device id and serial number of a physical card, stored as two Int columns copied from the
 * domain PhysicalCardInformation.
 */
package it.lanrotor.repository.repositories.card.models.db

import androidx.room.ColumnInfo

import it.lanrotor.repository.repositories.card.models.PhysicalCardInformation

/**
 * Carries no Entity annotation, so it has no table of its own.
 */
data class PhysicalCardInformationEntity(
    @ColumnInfo(name = "sale_device_id")
    val saleDeviceId: Int,
    @ColumnInfo(name = "serial_no")
    val serialNo: Int
) {

    constructor(physicalCardInformation: PhysicalCardInformation) : this(
        saleDeviceId = physicalCardInformation.saleDeviceId,
        serialNo = physicalCardInformation.serialNo
    )
}
