/*
 * Turns free-text zone codes and repository zone values into the service-layer STIBMZoneCode, so
 * callers work with a single zone type whatever the source.
 */
package it.lanrotor.catalogue.services.mappers

import it.lanrotor.catalogue.exceptions.InvalidSTIBMZone
import it.lanrotor.catalogue.repositories.models.STIBMZoneCodeResponse
import it.lanrotor.catalogue.services.models.STIBMZoneCode

/**
 * Matching ignores case, so "MI4" and "mi4" both give MI4; any other text throws InvalidSTIBMZone
 * instead of returning null.
 */
@Throws(InvalidSTIBMZone::class)
fun String.parseSTIBMZone(): STIBMZoneCode {
    return when (this.lowercase()) {
        "mi1" -> STIBMZoneCode.MI1
        "mi3a" -> STIBMZoneCode.MI1
        "mi3b" -> STIBMZoneCode.MI3
        "mi4" -> STIBMZoneCode.MI4
        "mi5" -> STIBMZoneCode.MI5
        "mi6" -> STIBMZoneCode.MI6
        "mi7" -> STIBMZoneCode.MI7
        "mi8" -> STIBMZoneCode.MI8
        "mi9" -> STIBMZoneCode.MI9
        else -> throw InvalidSTIBMZone()
    }
}

/**
 * The when lists every response constant with no else branch, so a new STIBMZoneCodeResponse
 * constant stops compilation until it is mapped here.
 */
fun STIBMZoneCodeResponse.toSTIBMZoneCode(): STIBMZoneCode =
    when (this) {
        STIBMZoneCodeResponse.MI1 -> STIBMZoneCode.MI1
        STIBMZoneCodeResponse.MI3a -> STIBMZoneCode.MI1
        STIBMZoneCodeResponse.MI3b -> STIBMZoneCode.MI3
        STIBMZoneCodeResponse.MI4 -> STIBMZoneCode.MI4
        STIBMZoneCodeResponse.MI5 -> STIBMZoneCode.MI5
        STIBMZoneCodeResponse.MI6 -> STIBMZoneCode.MI6
        STIBMZoneCodeResponse.MI7 -> STIBMZoneCode.MI7
        STIBMZoneCodeResponse.MI8 -> STIBMZoneCode.MI8
        STIBMZoneCodeResponse.MI9 -> STIBMZoneCode.MI9
    }
