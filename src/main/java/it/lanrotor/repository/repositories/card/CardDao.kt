/*
 * Room data access object for cards and their passes, with a read of holders joined to their cards
 * and passes. addCardsWithPasses runs as one transaction that empties the cards table and then
 * inserts each card followed by its passes.
 */
package it.lanrotor.repository.repositories.card

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import it.lanrotor.repository.repositories.card.models.Card
import it.lanrotor.repository.repositories.card.models.Pass
import it.lanrotor.repository.repositories.card.models.db.CardEntity
import it.lanrotor.repository.repositories.card.models.db.HolderWithCardsAndPasses
import it.lanrotor.repository.repositories.card.models.db.PassEntity

@Dao
abstract class CardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCard(card: CardEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPasses(passes: List<PassEntity>)

    @Query("SELECT * FROM holders")
    @Transaction
    abstract fun getHoldersWithCardsAndPasses(): List<HolderWithCardsAndPasses>

    @Delete
    abstract fun delete(card: CardEntity)

    @Insert
    @Transaction
    open fun addCardsWithPasses(cards: List<Card>) {
        // Clearing first makes this a full replace, so an empty list just leaves the cards table
        // empty.
        deleteAll()
        for (card in cards) {
            // insertCard returns the inserted row id, which becomes the card key of every
            // PassEntity built for that card.
            insertCard(CardEntity(card)).let { cardId ->
                insertPasses(card.passes.map { pass: Pass -> PassEntity(pass, cardId) })
            }
        }
    }

    @Query("DELETE FROM cards")
    abstract fun deleteAll()
}
