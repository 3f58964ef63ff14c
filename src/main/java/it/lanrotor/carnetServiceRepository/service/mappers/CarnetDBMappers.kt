/*
 * Extension functions that translate carnet data between service models, Room entities and
 * repository responses, each as a field-by-field copy or an exhaustive enum when. On write,
 * toCarnetEntity sends nested journey and STIBM details through the other mappers here. On read, a
 * stored journey becomes a CarnetJourneyInformationResponse, which JourneyInformation's
 * constructor accepts, and an STIBMDetailsResponse becomes STIBMDetails. The functions hold no
 * shared state, so they can be called in any order.
 */
package it.lanrotor.carnetServiceRepository.service.mappers

import it.lanrotor.carnetServiceRepository.repository.CarnetJourneyInformationResponse
import it.lanrotor.carnetServiceRepository.repository.STIBMDetailsResponse
import it.lanrotor.carnetServiceRepository.service.Carnet
import it.lanrotor.carnetServiceRepository.service.JourneyInformation
import it.lanrotor.carnetServiceRepository.service.STIBMDetails
import it.lanrotor.carnetServiceRepository.service.ValidityType
import it.lanrotor.catalogue.services.models.STIBMZoneCode
import it.lanrotor.repository.repositories.carnet.room.CarnetEntity
import it.lanrotor.repository.repositories.carnet.room.CarnetJourneyInformationEntity
import it.lanrotor.repository.repositories.carnet.room.STIBMZoneCodeEntity
import it.lanrotor.repository.repositories.stibm.network.STIBMZoneResponse
import it.lanrotor.repository.repositories.stibm.room.STIBMDetailsEntity
import it.lanrotor.repository.repositories.ticket.models.ValidityTypeEntity

/**
 * Nullable journeyInformation and stibmDetails stay null through safe calls instead of failing.
 * type, travelClass and status are non-null and are converted by their own mappers.
 */
fun Carnet.toCarnetEntity(): CarnetEntity =
    CarnetEntity(
        orderID = orderID,
        tariffID = tariffID,
        type = type.toTypeEntity(),
        travelClass = travelClass.toTravelClassEntity(),
        status = status.toCarnetStatusEntity(),
        pnr = pnr,
        journeyInformation = journeyInformation?.toCarnetJourneyInformationEntity(),
        stibmDetails = stibmDetails?.toSTIBMDetailsEntity(),
        productID = productID,
        price = price,
        isInvalidated = isInvalidated,
        originalTicketsCapacity = originalTicketsCapacity,
        remainingTickets = remainingTickets,
        expirationDate = expirationDate
    )

/**
 * Copies the journey fields into the Room entity, renaming viaStationString to viaStationsString,
 * and passes path through unchanged.
 */
fun JourneyInformation.toCarnetJourneyInformationEntity(): CarnetJourneyInformationEntity =
    CarnetJourneyInformationEntity(
        origin = origin,
        destination = destination,
        path = path,
        travelDistance = travelDistance,
        viaStationsString = viaStationString
    )

/**
 * Produces the response type that JourneyInformation's secondary constructor takes, so a stored
 * journey reaches the service model as entity, then response, then JourneyInformation.
 */
fun CarnetJourneyInformationEntity.toCarnetJourneyInformationRepository(): CarnetJourneyInformationResponse =
    CarnetJourneyInformationResponse(
        origin = origin,
        destination = destination,
        path = path,
        travelDistance = travelDistance,
        viaStationsString = viaStationsString
    )

/**
 * The response carries entity-level zone codes and a ValidityTypeEntity, so both are converted
 * here. An empty zone list stays empty, and a null validityType stays null.
 */
fun STIBMDetailsResponse.toSTIBMDetails(): STIBMDetails =
    STIBMDetails(
        standardValidityDuration = this.standardValidityDuration,
        stibmZones = this.stibmZones.map { it.toSTIBMZone() },
        validityType = this.validityType?.toValidityType()
    )

/**
 * Converts in the reverse direction from toSTIBMDetails and handles empty zones and a null
 * validity type the same way.
 */
fun STIBMDetails.toSTIBMDetailsEntity(): STIBMDetailsEntity =
    STIBMDetailsEntity(
        standardValidityDuration = this.standardValidityDuration,
        stibmZones = this.stibmZones.map { it.toSTIBMZoneEntity() },
        validityType = this.validityType?.toValidityTypeEntity()
    )

/**
 * Exhaustive when: adding a STIBMZoneCodeEntity constant breaks compilation until it is mapped.
 * Entity MI3b comes back as service MI3.
 */
fun STIBMZoneCodeEntity.toSTIBMZone(): STIBMZoneCode =
    when (this) {
        STIBMZoneCodeEntity.MI1 -> STIBMZoneCode.MI1
        STIBMZoneCodeEntity.MI3a -> STIBMZoneCode.MI1
        STIBMZoneCodeEntity.MI3b -> STIBMZoneCode.MI3
        STIBMZoneCodeEntity.MI4 -> STIBMZoneCode.MI4
        STIBMZoneCodeEntity.MI5 -> STIBMZoneCode.MI5
        STIBMZoneCodeEntity.MI6 -> STIBMZoneCode.MI6
        STIBMZoneCodeEntity.MI7 -> STIBMZoneCode.MI7
        STIBMZoneCodeEntity.MI8 -> STIBMZoneCode.MI8
        STIBMZoneCodeEntity.MI9 -> STIBMZoneCode.MI9
    }

/**
 * Service MI3 is sent as MI3b in the network enum, and every other code keeps its name.
 */
fun STIBMZoneCode.toSTIBMZoneCodeResponse(): STIBMZoneResponse =
    when (this) {
        STIBMZoneCode.MI1 -> STIBMZoneResponse.MI1
        STIBMZoneCode.MI3 -> STIBMZoneResponse.MI3b
        STIBMZoneCode.MI4 -> STIBMZoneResponse.MI4
        STIBMZoneCode.MI5 -> STIBMZoneResponse.MI5
        STIBMZoneCode.MI6 -> STIBMZoneResponse.MI6
        STIBMZoneCode.MI7 -> STIBMZoneResponse.MI7
        STIBMZoneCode.MI8 -> STIBMZoneResponse.MI8
        STIBMZoneCode.MI9 -> STIBMZoneResponse.MI9
    }

/**
 * Trace: MI3 is stored as MI3b, and toSTIBMZone turns MI3b back into MI3, so service codes survive
 * a save and load. No service code maps to MI3a.
 */
fun STIBMZoneCode.toSTIBMZoneEntity(): STIBMZoneCodeEntity =
    when (this) {
        STIBMZoneCode.MI1 -> STIBMZoneCodeEntity.MI1
        STIBMZoneCode.MI3 -> STIBMZoneCodeEntity.MI3b
        STIBMZoneCode.MI4 -> STIBMZoneCodeEntity.MI4
        STIBMZoneCode.MI5 -> STIBMZoneCodeEntity.MI5
        STIBMZoneCode.MI6 -> STIBMZoneCodeEntity.MI6
        STIBMZoneCode.MI7 -> STIBMZoneCodeEntity.MI7
        STIBMZoneCode.MI8 -> STIBMZoneCodeEntity.MI8
        STIBMZoneCode.MI9 -> STIBMZoneCodeEntity.MI9
    }

/**
 * Inverse of toValidityTypeEntity: the two whens pair the same constants in both directions.
 */
fun ValidityTypeEntity.toValidityType(): ValidityType =
    when (this) {
        ValidityTypeEntity.STANDARD -> ValidityType.STANDARD
        ValidityTypeEntity.UNTIL_MIDNIGHT -> ValidityType.UNTIL_MIDNIGHT
    }

fun ValidityType.toValidityTypeEntity(): ValidityTypeEntity =
    when (this) {
        ValidityType.STANDARD -> ValidityTypeEntity.STANDARD
        ValidityType.UNTIL_MIDNIGHT -> ValidityTypeEntity.UNTIL_MIDNIGHT
    }
