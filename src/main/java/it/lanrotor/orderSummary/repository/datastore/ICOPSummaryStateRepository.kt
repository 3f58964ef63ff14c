/*
 * Declares storage for a single CopSummaryState, with a flow of its values, a one-shot fetch,
 * per-field update methods and a reset.
 */
package it.lanrotor.orderSummary.repository.datastore

import it.lanrotor.orderSummary.CopSummaryState
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface ICOPSummaryStateRepository {
    val copSummaryStateFlow: Flow<CopSummaryState>
    suspend fun fetchTravelTitleDigitalizationState(): CopSummaryState

    /**
     * Each update method takes only the values for one part of the state, so filling in a whole
     * state takes several calls.
     */
    suspend fun updateContractEndValidity(
        endValidity: Date
    )

    suspend fun updateContractStartValidity(
        startValidity: Date
    )

    suspend fun updateContractId(contractId: String)

    suspend fun updatePassenger(
        name: String,
        lastName: String,
        birthDate: String
    )

    suspend fun updateArrivalStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: Int
    )

    suspend fun updateDepartureStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: Int
    )

    suspend fun updateSerialNumber(serialNumber: String)

    suspend fun resetState()
}
