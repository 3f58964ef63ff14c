/*
 * Converts zone ticket details between the network model and the Room entity in both directions.
 * The two detail mappers copy the validity duration and type unchanged and send each zone through
 * a per-zone converter. The per-zone converters pair constants of the same name one to one, so a
 * round trip yields equal zones in the same order.
 */
package it.lanrotor.repository.repositories.ticket.models.mappers

import it.lanrotor.repository.repositories.carnet.room.STIBMZoneCodeEntity
import it.lanrotor.repository.repositories.stibm.network.STIBMDetails
import it.lanrotor.repository.repositories.stibm.network.STIBMZoneResponse
import it.lanrotor.repository.repositories.stibm.room.STIBMDetailsEntity

/**
 * map builds a new list with one converted zone per stored zone, so an empty zone list stays
 * empty.
 */
fun STIBMDetailsEntity.toSTIBMDetails() =
    STIBMDetails(
        standardValidityDuration = standardValidityDuration,
        validityType = validityType,
        stibmZones = stibmZones.map { it.toSTIBMZoneCodeResponse() }
    )

fun STIBMDetails.toSTIBMDetailsEntity() =
    STIBMDetailsEntity(
        standardValidityDuration = standardValidityDuration,
        validityType = validityType,
        stibmZones = stibmZones.map { it.toSTIBMZoneCodEntity() }
    )

/**
 * Exhaustive when with no else branch, so adding a zone to STIBMZoneResponse stops compiling until
 * a mapping is added here.
 */
fun STIBMZoneResponse.toSTIBMZoneCodEntity(): STIBMZoneCodeEntity =
    when (this) {
        STIBMZoneResponse.MI1 -> STIBMZoneCodeEntity.MI1
        STIBMZoneResponse.MI3a -> STIBMZoneCodeEntity.MI3a
        STIBMZoneResponse.MI3b -> STIBMZoneCodeEntity.MI3b
        STIBMZoneResponse.MI4 -> STIBMZoneCodeEntity.MI4
        STIBMZoneResponse.MI5 -> STIBMZoneCodeEntity.MI5
        STIBMZoneResponse.MI6 -> STIBMZoneCodeEntity.MI6
        STIBMZoneResponse.MI7 -> STIBMZoneCodeEntity.MI7
        STIBMZoneResponse.MI8 -> STIBMZoneCodeEntity.MI8
        STIBMZoneResponse.MI9 -> STIBMZoneCodeEntity.MI9
    }

/**
 * Mirror of the converter above; for example MI3b maps to MI3b, so the two stay inverse only while
 * both are edited together.
 */
fun STIBMZoneCodeEntity.toSTIBMZoneCodeResponse(): STIBMZoneResponse =
    when (this) {
        STIBMZoneCodeEntity.MI1 -> STIBMZoneResponse.MI1
        STIBMZoneCodeEntity.MI3a -> STIBMZoneResponse.MI3a
        STIBMZoneCodeEntity.MI3b -> STIBMZoneResponse.MI3b
        STIBMZoneCodeEntity.MI4 -> STIBMZoneResponse.MI4
        STIBMZoneCodeEntity.MI5 -> STIBMZoneResponse.MI5
        STIBMZoneCodeEntity.MI6 -> STIBMZoneResponse.MI6
        STIBMZoneCodeEntity.MI7 -> STIBMZoneResponse.MI7
        STIBMZoneCodeEntity.MI8 -> STIBMZoneResponse.MI8
        STIBMZoneCodeEntity.MI9 -> STIBMZoneResponse.MI9
    }
