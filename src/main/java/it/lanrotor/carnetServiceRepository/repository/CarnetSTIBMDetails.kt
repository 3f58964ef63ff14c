/*
 * Holds a carnet's STIBM details under the JSON names given by SerializedName. The validity
 * duration and validity type may be null, while the zone list is declared non-null.
 */
package it.lanrotor.carnetServiceRepository.repository

import com.google.gson.annotations.SerializedName

import it.lanrotor.catalogue.services.models.STIBMZoneCode
import it.lanrotor.repository.repositories.carnet.room.ValidityType

import java.io.Serializable
import java.util.Date

data class CarnetSTIBMDetails(
    @SerializedName("standard_validity_duration")
    val standardValidityDuration: Date? = null,
    @SerializedName("validity_type")
    val validityType: ValidityType? = null,
    @SerializedName("stibm_zones")
    val stibmZones: List<STIBMZoneCode>
) : Serializable
