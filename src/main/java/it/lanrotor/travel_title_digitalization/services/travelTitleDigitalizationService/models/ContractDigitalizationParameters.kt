/*
 * Gathers the inputs for digitalizing one contract: the card serial, the contract id, the
 * passengers, and the activation time and stations as strings.
 */
package it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models

import java.io.Serializable

data class ContractDigitalizationParameters(
    val serialNumber: String,
    val contractId: String,
    val passengers: List<TiloPassenger>,
    val activationDateTime: String,
    val originMirCode: String,
    val destinationMirCode: String,
) : Serializable
