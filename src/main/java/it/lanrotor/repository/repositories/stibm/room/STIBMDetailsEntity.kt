package it.lanrotor.repository.repositories.stibm.room

import androidx.room.ColumnInfo

import it.lanrotor.repository.repositories.carnet.room.STIBMZoneCodeEntity
import it.lanrotor.repository.repositories.ticket.models.ValidityTypeEntity

import java.io.Serializable
import java.util.Date

/**
 * STIBM details embedded in tickets and carnets under the "stibm_details_" prefix; the zones go
 * through the database type converters as one text column.
 */
data class STIBMDetailsEntity(
    @ColumnInfo(name = "standard_validity_duration")
    val standardValidityDuration: Date? = null,
    @ColumnInfo(name = "validity_type")
    val validityType: ValidityTypeEntity?,
    @ColumnInfo(name = "stibm_zones")
    val stibmZones: List<STIBMZoneCodeEntity>
) : Serializable
