/*
 * Room row for a zone, keyed by code, so two zones sharing one code cannot both be stored.
 */
package it.lanrotor.repository.repositories.stibmZone.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stibm_zone_entity")
data class StibmZoneEntity (
    @PrimaryKey val code: String,
    @ColumnInfo(name = "tariff_unit") val tariffUnit: Float,
    @ColumnInfo(name = "colors") val colors: List<String>
)
