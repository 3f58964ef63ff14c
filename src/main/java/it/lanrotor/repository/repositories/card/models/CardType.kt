/*
 * Card type enum that Gson reads from the uppercase names, while value carries a lowercase string
 * such as physical. The exhaustive from mapper converts the database type one to one.
 */
package it.lanrotor.repository.repositories.card.models

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.card.models.db.CardTypeEntity
import java.io.Serializable

enum class CardType(val value: String): Serializable {
    @SerializedName("PHYSICAL") PHYSICAL("physical"),
    @SerializedName("VIRTUAL") VIRTUAL("virtual");

    companion object {
        fun from(cardType: CardTypeEntity): CardType {
            return when(cardType) {
                CardTypeEntity.PHYSICAL -> PHYSICAL
                CardTypeEntity.VIRTUAL -> VIRTUAL
            }
        }
    }
}
