/*
 * Serializable holder of STIBM zone codes with an optional validity type and an optional standard
 * validity duration.
 */
package it.lanrotor.carnetServiceRepository.service

import it.lanrotor.catalogue.services.models.STIBMZoneCode
import java.io.Serializable
import java.util.Date

data class STIBMDetails(
    val standardValidityDuration: Date? = null,
    val validityType: ValidityType?,
    val stibmZones: List<STIBMZoneCode>,
) : Serializable
