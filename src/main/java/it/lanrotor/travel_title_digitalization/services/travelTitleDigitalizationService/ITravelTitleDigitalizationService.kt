/*
 * Declares the suspend operations for putting travel contracts onto a smart card and for listing a
 * card's contracts. Every outcome is wrapped in a Resource that carries a status and a code.
 */
package it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService

import it.lanrotor.core.models.Resource
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models.Contract
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models.TiloPassenger

interface ITravelTitleDigitalizationService {

    /**
     * Single-passenger form of the call. Its name, last name and birth date are folded into the
     * passenger list that digitizeContracts takes.
     */
    suspend fun digitizeContract(
        serialNumber: String,
        contractId: String,
        activationDateTime: String,
        originMirCode: String,
        destinationMirCode: String,
        passengerName: String,
        passengerLastName: String,
        passengerBirthDate: String
    ): Resource<Nothing?>

    /**
     * Success carries no data, so callers can rely only on the status and the code.
     */
    suspend fun digitizeContracts(
        serialNumber: String,
        contractId: String,
        activationDateTime: String,
        originMirCode: String,
        destinationMirCode: String,
        passengers: List<TiloPassenger>
    ): Resource<Nothing?>

    suspend fun getSmartCardContracts(
        serialNumber: String,
        originMirCode: String,
        destinationMirCode: String
    ): Resource<List<Contract>?>
}
