/*
 * Gson model pairing a standard validity duration, parsed as a Date, and a validity type with a
 * list of STIBM zones; Serializable so it can be stored whole.
 */
package it.lanrotor.repository.repositories.stibm.network

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.models.ValidityTypeEntity
import java.io.Serializable
import java.util.Date

data class STIBMDetails(
    @SerializedName("standard_validity_duration") val standardValidityDuration: Date? = null,
    @SerializedName("validity_type") val validityType: ValidityTypeEntity?,
    @SerializedName("stibm_zones") val stibmZones: List<STIBMZoneResponse>
): Serializable
