/*
 * Declares the suspend operations for reading the travel title digitalization state, clearing it,
 * and setting its fields one at a time: stations, validity dates, contract ID, serial number,
 * passenger and the child flag.
 */
package it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow

import it.lanrotor.repository.services.orderManager.models.Passenger
import it.lanrotor.travel_title_digitalization.TravelTitleDigitalizationFlowState
import java.util.Date

interface ITravelTitleDigitalizationFlow {
    suspend fun fetchTravelTitleDigitalizationState(): TravelTitleDigitalizationFlowState
    suspend fun resetState()
    suspend fun setIsChildren(isChildren: Boolean)
    /**
     * Takes both ends of the validity period because callers supply them together, even if an
     * implementation stores them in different places.
     */
    suspend fun updateActivationDate(startValidity: Date, endValidity: Date)
    suspend fun updateArrivalStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: Int
    )
    suspend fun updateContractId(contractId: String)
    suspend fun updateDepartureStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: Int
    )
    suspend fun updatePassenger(passenger: Passenger)
    suspend fun updateSerialNumber(serialNumber: String)
}
