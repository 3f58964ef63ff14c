/*
 * Holds the sale device id and serial number of a physical card, read from snake_case JSON keys.
 * The secondary constructor builds it from its database entity by copying both fields.
 */
package it.lanrotor.repository.repositories.card.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.repository.repositories.card.models.db.PhysicalCardInformationEntity

import java.io.Serializable

data class PhysicalCardInformation(
    @SerializedName("sale_device_id") val saleDeviceId: Int,
    @SerializedName("serial_no") val serialNo: Int
) : Serializable {
    constructor(physicalCardInformation: PhysicalCardInformationEntity) :
            this(
                physicalCardInformation.saleDeviceId, physicalCardInformation.serialNo
            )
}
