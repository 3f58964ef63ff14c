package it.lanrotor.repository.repositories.stibmZone

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import it.lanrotor.repository.repositories.stibmZone.models.StibmZoneEntity

@Dao
interface IStibmZoneDao {
    /**
     * Every stored zone in no particular order; empty when none are stored.
     */
    @Query("SELECT * FROM stibm_zone_entity")
    fun getAll(): List<StibmZoneEntity>

    /**
     * The code is the primary key, so a zone stored again replaces the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg zones: StibmZoneEntity)

    @Query("DELETE FROM stibm_zone_entity")
    fun deleteAll()

    /**
     * Replaces the stored zones with the given ones in one transaction.
     */
    @Transaction
    fun updateData(vararg zones: StibmZoneEntity) {
        // Deleting first removes zones missing from the new data, which inserting alone would
        // keep.
        deleteAll()
        insertAll(*zones)
    }
}
