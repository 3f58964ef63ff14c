/*
 * Holds a user's card with its passes, holder, type-specific details and optional product
 * compatibility map. Its secondary constructor builds it from a repository Card, and cardId
 * derives an identifier from whichever card information is present.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

import it.lanrotor.cardPassRepositoryAndService.services.cardsService.CardServiceUtility
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.repository.repositories.card.models.Card
import it.lanrotor.repository.repositories.card.models.CardStatus

import java.io.Serializable
import java.util.Date

data class CardWithPasses(
    val holder: Holder? = null,
    val holderProfileId: Int,
    val cardValidityEnd: Date,
    val status: CardStatus,
    val passes: List<Pass>,
    val cardType: CardType,
    val virtualCardInformation: VirtualCardInformation?,
    val physicalCardInformation: PhysicalCardInformation?,
    val productCompatibilityMap: Map<String, ProductCompatibility>?
): Serializable {
    /**
     * Uses the card's own holder when present, else ssoHolder. Physical information is wrapped
     * even for virtual cards, while virtual information stays null when the card has none.
     */
    constructor(
        card: Card,
        products: List<CatalogueProductResponseBody>?,
        ssoHolder: Holder?
    ):
        this(
            card.holder?.let { Holder(it) } ?: ssoHolder,
            card.holderProfileId,
            card.cardValidityEnd,
            card.status,
            card.passes.map { Pass(it) },
            CardType.from(card.cardType),
            card.virtualCardInformation?.let { VirtualCardInformation(it) },
            PhysicalCardInformation(card.physicalCardInformation),
            products?.let {
                // The map is built only when products is non-null and the card has a response map,
                // otherwise the field is null.
                card.productCompatibilityResponseMap?.let {
                    CardServiceUtility.toProductCompatibilityMap(it)
                }
            }
        )

    // Physical cards are identified by sale device and serial number, virtual ones by serial number
    val cardId
        get() = listOf(
            physicalCardInformation?.run {
                // Example: saleDeviceId 12 and serialNo null gives "12-null", while both null
                // falls through to the virtual serial number, and with neither present cardId is
                // an empty string.
                if (saleDeviceId != null || serialNo != null) "$saleDeviceId-$serialNo" else null
            },
            virtualCardInformation?.serialNumber?.toString()
        ).firstNotNullOfOrNull { it } ?: ""
}
