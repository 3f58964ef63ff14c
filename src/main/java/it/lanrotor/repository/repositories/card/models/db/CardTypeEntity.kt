/*
 * Stored form of CardType; from maps each domain constant one-to-one and must stay exhaustive.
 */
package it.lanrotor.repository.repositories.card.models.db

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.card.models.CardType
import java.io.Serializable

enum class CardTypeEntity : Serializable {
    /**
     * Gson reads and writes this constant under the annotated name, not under PHYSICAL.
     */
    @SerializedName("PHYSCAL")
    PHYSICAL,

    @SerializedName("VIRTUAL")
    VIRTUAL;

    companion object {
        fun from(cardType: CardType) = when (cardType) {
            CardType.PHYSICAL -> PHYSICAL
            CardType.VIRTUAL -> VIRTUAL
        }
    }
}
