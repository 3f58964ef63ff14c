/*
 * Room DAO for the carnets table that reads, inserts with replace-on-conflict and deletes rows;
 * updateData runs deleteAll then insertAll in one transaction.
 */
package it.lanrotor.repository.repositories.carnet

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import it.lanrotor.repository.repositories.carnet.room.CarnetEntity

@Dao
interface ICarnetDao {
    @Query("SELECT * FROM carnets")
    suspend fun getAll(): List<CarnetEntity>

    /**
     * A single String bound to IN matches only rows whose pnr equals it.
     */
    @Query("SELECT * FROM carnets WHERE pnr IN (:pnr)")
    suspend fun loadAllByPnrs(pnr: String): List<CarnetEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg carnets: CarnetEntity)

    @Delete
    suspend fun delete(carnet: CarnetEntity)

    @Query("DELETE FROM carnets")
    suspend fun deleteAll()

    @Transaction
    suspend fun updateData(carnets: Array<CarnetEntity>) {
        // Deleting must come before inserting, or the new rows would be wiped.
        deleteAll()
        insertAll(*carnets)
    }

    @Transaction
    suspend fun updateCarnet(carnet: CarnetEntity) {
        insertAll(carnet)
    }
}
