/*
 * Holds STIBM details as parsed by Gson from snake_case JSON keys, reusing Room-layer entity types
 * for validity type and zones.
 */
package it.lanrotor.carnetServiceRepository.repository

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.carnet.room.STIBMZoneCodeEntity
import it.lanrotor.repository.repositories.ticket.models.ValidityTypeEntity
import java.io.Serializable
import java.util.Date

data class STIBMDetailsResponse(
    @SerializedName("standard_validity_duration")
    val standardValidityDuration: Date? = null,

    @SerializedName("validity_type")
    val validityType: ValidityTypeEntity?,

    @SerializedName("stibm_zones")
    val stibmZones: List<STIBMZoneCodeEntity>
) : Serializable
