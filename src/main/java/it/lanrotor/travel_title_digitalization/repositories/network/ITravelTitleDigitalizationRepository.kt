/*
 * Declares the two network calls for title digitalization: listing a smart card's contracts for a
 * route, and starting the digitalization of a contract. Both results come wrapped in Resource.
 */
package it.lanrotor.travel_title_digitalization.repositories.network

import it.lanrotor.core.models.Resource
import it.lanrotor.travel_title_digitalization.repositories.network.models.ContractDigitalizationRequestBody
import it.lanrotor.travel_title_digitalization.repositories.network.models.ContractDigitalizationResponseBody
import it.lanrotor.travel_title_digitalization.repositories.network.models.SmartCardDetailsResponseBody

interface ITravelTitleDigitalizationRepository {

    /**
     * The card is identified by its serial number, and the route by its origin and destination MIR
     * codes.
     */
    suspend fun getSmartCardContracts(
        serialNumber: String,
        originMirCode: String,
        destinationMirCode: String

    ): Resource<SmartCardDetailsResponseBody>

    /**
     * userToken is sent together with the request body that describes the digitalization.
     */
    suspend fun startContractDigitalization(
        userToken: String,
        contractDigitalizationRequestBody: ContractDigitalizationRequestBody


    ): Resource<ContractDigitalizationResponseBody>
}
