/*
 * Keeps the station-selection state in a proto DataStore. Readers use stationListFlow or a
 * one-shot snapshot. Every write is an updateData transform that copies the latest stored message
 * and changes only its own fields.
 */
package it.lanrotor.stations_list.datastore

import androidx.datastore.core.DataStore
import it.lanrotor.stations_list.StationsListFlowState
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class StationListFlowRepository @Inject constructor(
    private val dataStore: DataStore<StationsListFlowState>
) : IStationListFlowRepository {
    /**
     * An IOException while reading, including the serializer's CorruptionException, is replaced by
     * one emission of the default state, after which the flow ends. Any other exception is
     * rethrown to the collector.
     */
    override val stationListFlow: Flow<StationsListFlowState> = dataStore.data
        .catch {
            if (it is IOException) {
                emit(StationsListFlowState.getDefaultInstance())
            } else {
                throw it
            }
        }

    override suspend fun fetchStationListState(): StationsListFlowState {
        // Reads straight from dataStore.data without the IOException fallback above, so a read
        // failure reaches the caller.
        return dataStore.data.first()
    }

    override suspend fun resetState() {
        // clear() resets every field to its default, so the stored message becomes equal to the
        // default instance.
        dataStore.updateData { storeState ->
            storeState.toBuilder()
                .clear()
                .build()
        }
    }

    override suspend fun updateArrivalStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: String
    ) {
        // Only the three arrival fields change. The departure and requested-station values carry
        // over from storeState.
        dataStore.updateData { storeState ->
            storeState.toBuilder()
                .setArrivalStationMirCode(stationMirCode)
                .setArrivalStationName(stationName)
                .setArrivalStationSbme(stationSbme)
                .build()
        }
    }

    override suspend fun updateDepartureStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: String
    ) {
        dataStore.updateData { storeState ->
            storeState.toBuilder()
                .setDepartureStationMirCode(stationMirCode)
                .setDepartureStationName(stationName)
                .setDepartureStationSbme(stationSbme)
                .build()
        }
    }

    override suspend fun updateRequestedStation(
        requestedStation: StationsListFlowState.RequestedStation
    ) {
        dataStore.updateData { storeState ->
            storeState.toBuilder()
                .setRequestedStation(requestedStation)
                .build()
        }
    }
}
