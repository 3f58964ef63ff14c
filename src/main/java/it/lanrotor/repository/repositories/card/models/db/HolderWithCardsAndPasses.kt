/*
 * Room result of one holder with its cards, each card loaded together with its passes through
 * CardWithPassesEntity.
 */
package it.lanrotor.repository.repositories.card.models.db

import androidx.room.Embedded
import androidx.room.Relation

data class HolderWithCardsAndPasses(
    @Embedded
    val holder: HolderEntity,
    @Relation(
        entity = CardEntity::class,
        parentColumn = "holder_id",
        entityColumn = "holder_id"
    )
    val cards: List<CardWithPassesEntity>
)
