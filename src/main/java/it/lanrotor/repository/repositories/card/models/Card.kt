/*
 * Domain card model that Gson fills from the JSON keys named in each SerializedName, and
 * Serializable so it can be passed whole. The secondary constructor rebuilds a card from its
 * database entity. It takes the holder and passes separately and converts the stored status and
 * type through their from mappers.
 */
package it.lanrotor.repository.repositories.card.models

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.card.models.db.CardEntity
import java.io.Serializable
import java.util.Date

data class Card(
    @SerializedName("holder") val holder: Holder? = null,
    @SerializedName("holder_profile_id") val holderProfileId: Int,
    @SerializedName("card_validity_end") val cardValidityEnd: Date,
    @SerializedName("status") val status: CardStatus,
    @SerializedName("passes") val passes: List<Pass>,
    @SerializedName("type") val cardType: CardType,
    @SerializedName("virtual_card_information") val virtualCardInformation: VirtualCardInformation? = null,
    @SerializedName("physical_card_information") val physicalCardInformation: PhysicalCardInformation? = null,
    @SerializedName("product_compatibility_map") val productCompatibilityResponseMap: Map<String, ProductCompatibilityResponse>? = null
) : Serializable {
    /**
     * Cards built here always keep productCompatibilityResponseMap at its null default, since no
     * value is passed for it.
     */
    constructor(cardEntity: CardEntity, holder: Holder?, passes: List<Pass>) : this(
        holder,
        cardEntity.holderProfileId,
        cardEntity.cardValidityEnd,
        CardStatus.from(cardEntity.status),
        passes,
        CardType.from(cardEntity.cardType),
        cardEntity.virtualCardInformation,
        cardEntity.physicalCardInformation
    )
}
