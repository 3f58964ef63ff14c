/*
 * Room result that pairs one card row with every pass whose card_id matches it.
 */
package it.lanrotor.repository.repositories.card.models.db

import androidx.room.Embedded
import androidx.room.Relation

data class CardWithPassesEntity(
    @Embedded
    val card: CardEntity,
    @Relation(
        parentColumn = "card_id",
        entityColumn = "card_id"
    )
    val passes: List<PassEntity>
)
