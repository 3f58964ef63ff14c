/*
 * Declares how TravelTitleDigitalizationFlowState is read and changed: suspending setters that
 * each take one part of the flow's data, a reset, a one-shot read, and a Flow that emits the state
 * over time.
 */
package it.lanrotor.travel_title_digitalization.repositories.datastore

import it.lanrotor.repository.services.orderManager.models.Passenger
import it.lanrotor.travel_title_digitalization.TravelTitleDigitalizationFlowState
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface ITravelTitleDigitalizationFlowRepository {

    suspend fun updateContractId(contractId: String)
    suspend fun updateSerialNumber(serialNumber: String)
    suspend fun updateActivationDate(activationDate: Date)
    /**
     * A station is passed as three values together: its MIR code, its display name and an Int
     * stationSbme.
     */
    suspend fun updateDepartureStation(stationMirCode: String, stationName: String, stationSbme: Int)
    suspend fun updateArrivalStation(stationMirCode: String, stationName: String, stationSbme: Int)
    suspend fun updatePassenger(passenger: Passenger)
    suspend fun setIsChildren(isChildren: Boolean)
    suspend fun resetState()
    suspend fun fetchTravelTitleDigitalizationState(): TravelTitleDigitalizationFlowState

    /**
     * Collectors receive a stream of states here, while fetchTravelTitleDigitalizationState
     * returns a single snapshot.
     */
    val travelTitleDigitalizationFlow: Flow<TravelTitleDigitalizationFlowState>
}
