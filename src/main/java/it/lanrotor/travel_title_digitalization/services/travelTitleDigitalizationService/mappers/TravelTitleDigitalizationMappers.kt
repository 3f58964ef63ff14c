/*
 * Converts between network bodies and service models for contract digitalization, in both
 * directions. Responses flow from SmartCardDetailsResponseBody through toSmartCardDetails, which
 * maps each ContractResponseBody with toContract. Requests flow from passengers through
 * toTiloPassengerRequestBody, which toContractDigitalizationRequestBody reuses. Station, pricing
 * model, tariff subtype and validity conversions are delegated to mappers from the station and
 * catalogue modules, and dates go through DateMappers.
 */
package it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.mappers

import it.lanrotor.catalogue.services.mappers.toCatalogueProductValidity
import it.lanrotor.catalogue.services.mappers.toCataloguePricingModel
import it.lanrotor.catalogue.services.mappers.toTariffV2Subtype
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.stations_service_repository.services.mappers.toStationCompact
import it.lanrotor.travel_title_digitalization.repositories.network.models.ContractDigitalizationRequestBody
import it.lanrotor.travel_title_digitalization.repositories.network.models.ContractResponseBody
import it.lanrotor.travel_title_digitalization.repositories.network.models.SmartCardDetailsResponseBody
import it.lanrotor.travel_title_digitalization.repositories.network.models.TiloPassengerRequestBody
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models.Contract
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models.ContractDigitalizationParameters
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models.SmartCardDetails
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models.TiloPassenger

/**
 * The contract id, start validity, import flag and tariff id are copied unchanged. The stations,
 * pricing model, tariff subtype and validity are converted by their own modules' mappers.
 */
internal fun ContractResponseBody.toContract() =
    Contract(
        contractId = this.contractId,
        startValidity = this.startValidity,
        originStation = this.originStation.toStationCompact(),
        destinationStation = this.destinationStation.toStationCompact(),
        canBeImported = this.canBeImported,
        pricingModel = this.pricingModel.toCataloguePricingModel(),
        tariffId = this.tariffId,
        tariffSubtype = this.tariffSubtype.toTariffV2Subtype(),
        validity = this.validity.toCatalogueProductValidity()
    )

/**
 * All scalar fields are copied one to one. Only the passengers need conversion, and they keep
 * their list order.
 */
internal fun ContractDigitalizationParameters.toContractDigitalizationRequestBody() =
    ContractDigitalizationRequestBody(
        serialNumber = this.serialNumber,
        contractId = this.contractId,
        activationDateTime = this.activationDateTime,
        originMirCode = this.originMirCode,
        destinationMirCode = this.destinationMirCode,
        passengers = this.passengers.map { it.toTiloPassengerRequestBody() }
    )

/**
 * The serial number is kept, and each contract is mapped in order. An empty contract list yields
 * an empty list.
 */
internal fun SmartCardDetailsResponseBody.toSmartCardDetails() =
    SmartCardDetails(serialNumber, contracts.map { it.toContract() })

/**
 * Only the birth date is reformatted, to a string via DateMappers.toLacalDateString. The name and
 * last name pass through unchanged.
 */
internal fun TiloPassenger.toTiloPassengerRequestBody() =
    TiloPassengerRequestBody(
        birthDate = with(DateMappers) { birthDate.toLacalDateString() },
        lastName = lastName,
        name = name
    )
