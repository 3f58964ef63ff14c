/*
 * Serializable holder of a card's vToken and serial number.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

import java.io.Serializable

data class VirtualCardInformation(
    val vToken: String,
    val serialNumber: Long
) : Serializable {
    /**
     * Builds this model from the repository type of the same name, copying both fields.
     */
    constructor(virtualCardInformation: it.lanrotor.repository.repositories.card.models.VirtualCardInformation) : this(
        virtualCardInformation.vToken,
        virtualCardInformation.serialNumber
    )
}
