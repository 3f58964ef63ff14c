/*
 * Room DAO for the holders table. Queries fetch every row, or the rows matching one holder_id or a
 * list of them, and inserts replace rows on conflict. Two transactional default methods combine
 * these calls so their reads and writes commit as one unit.
 */
package it.lanrotor.repository.repositories.card

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import it.lanrotor.repository.repositories.card.models.Holder
import it.lanrotor.repository.repositories.card.models.db.HolderEntity

@Dao
interface IHolderDao {
    @Query("SELECT * FROM holders")
    fun getAll(): List<HolderEntity>

    @Query("SELECT * FROM holders WHERE holder_id = :holderID")
    fun getHolderById(holderID: String): List<HolderEntity>

    @Query("SELECT * FROM holders WHERE holder_id IN (:holderID)")
    fun getHolderByIds(holderID: List<String>): List<HolderEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg holders: HolderEntity)

    @Transaction
    fun getOrInsertHolder(holder: Holder): HolderEntity {
        val entities = getHolderById(holder.holderId)

        // An existing row wins: the passed holder is converted and inserted only when no row has
        // its id. Otherwise the first match is returned.
        return if(entities.isEmpty()) {
            val holderEntity = HolderEntity(holder)
            insertAll(holderEntity)
            holderEntity
        } else {
            entities.first()
        }
    }

    @Query("DELETE FROM holders")
    fun deleteAll()

    @Transaction
    fun updateCardsValue(vararg Holders: HolderEntity) {
        // Deleting first leaves the table holding exactly the given entities.
        deleteAll()
        insertAll(*Holders)
    }
}
