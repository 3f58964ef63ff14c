/*
 * Mirrors a repository card as a service-level value. The holder and the passes are converted into
 * service models, while status, type and the card-information objects are passed through
 * unchanged.
 */
package it.lanrotor.buyUserCard.service.userCard.model

import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.repository.repositories.card.models.Card as CardRepo
import it.lanrotor.repository.repositories.card.models.CardStatus
import it.lanrotor.repository.repositories.card.models.CardType
import it.lanrotor.repository.repositories.card.models.PhysicalCardInformation
import it.lanrotor.repository.repositories.card.models.VirtualCardInformation
import java.util.Date

data class Card(
    val holder: Holder? = null,
    val holderProfileId: Int,
    val cardValidityEnd: Date,
    val status: CardStatus,
    val passes: List<Pass>,
    val cardType: CardType,
    val virtualCardInformation: VirtualCardInformation?,
    val physicalCardInformation: PhysicalCardInformation?,
) {
    /**
     * Recomputed on each read and set only for physical cards: a saleDeviceId of 12 and a serialNo
     * of 345 give "12 - 345", and with no physical information the result is null.
     */
    val cardNumber: String? get() = physicalCardInformation?.let { "${it.saleDeviceId} - ${it.serialNo}" }

    /**
     * Maps field by field. A missing repository holder stays null, and each repository pass is
     * wrapped by Pass's own constructor.
     */
    constructor(card: CardRepo) : this(
        holder = card.holder?.let { Holder(it) },
        holderProfileId = card.holderProfileId,
        cardValidityEnd = card.cardValidityEnd,
        status = card.status,
        passes = card.passes.map { Pass(it) },
        cardType = card.cardType,
        virtualCardInformation = card.virtualCardInformation,
        physicalCardInformation = card.physicalCardInformation
    )
}
