/*
 * Pairs a card's serial number with the contracts read from it.
 */
package it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models

import java.io.Serializable

data class SmartCardDetails(
    val serialNumber: String,
    val contracts: List<Contract>,
) : Serializable
