/*
 * Interface for the stored station-selection state: a flow of its changes, a one-shot read, a full
 * reset, and writes that replace the departure, arrival or requested-station fields.
 */
package it.lanrotor.stations_list.datastore

import it.lanrotor.stations_list.StationsListFlowState
import kotlinx.coroutines.flow.Flow

interface IStationListFlowRepository {
    val stationListFlow: Flow<StationsListFlowState>

    suspend fun fetchStationListState(): StationsListFlowState
    suspend fun resetState()
    suspend fun updateDepartureStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: String
    )

    suspend fun updateArrivalStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: String
    )

    suspend fun updateRequestedStation(
        requestedStation: StationsListFlowState.RequestedStation
    )
}
