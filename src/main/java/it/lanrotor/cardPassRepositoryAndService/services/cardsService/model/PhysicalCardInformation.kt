/*
 * Holds a serializable service copy of a physical card's sale device id and serial number. A null
 * repository object gives both fields as null.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

import java.io.Serializable

data class PhysicalCardInformation(
    val saleDeviceId: Int?,
    val serialNo: Int?
) : Serializable {
    constructor(physicalCardInformation: it.lanrotor.repository.repositories.card.models.PhysicalCardInformation?) : this(
        physicalCardInformation?.saleDeviceId,
        physicalCardInformation?.serialNo
    )
}
