/*
 * Keeps one CopSummaryState record in a DataStore, which callers can watch as a flow or read once.
 * Each update method passes a transform to updateData. The transform copies the stored record with
 * toBuilder and changes only its own fields, so other fields keep their values. DataStore runs
 * these updates one at a time, each atomically, so concurrent callers do not overwrite each
 * other's fields.
 */
package it.lanrotor.orderSummary.repository.datastore

import androidx.datastore.core.DataStore
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.orderSummary.CopSummaryState
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

@Singleton
class COPSummaryStateRepository @Inject
constructor(
    private val dataStore: DataStore<CopSummaryState>
) : ICOPSummaryStateRepository {

    // Read failures fall back to the default state; any other error is rethrown.
    override val copSummaryStateFlow: Flow<CopSummaryState> =
    dataStore.data.catch { exception ->
            if (exception is IOException) {
                // Once catch emits this default, the flow completes, because catch cannot resume
                // the failed upstream.
                emit(CopSummaryState.getDefaultInstance())
            } else {
                // Errors other than read failures reach the collector unchanged.
                throw exception
            }
        }


    // Returns one snapshot of the record, and this read has no catch, so an IOException reaches
    // the caller.
    override suspend fun fetchTravelTitleDigitalizationState(): CopSummaryState =
        dataStore.data.first()


    // All three departure fields change in one transaction, so no reader sees a new code with an
    // old name.
    override suspend fun updateDepartureStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: Int
    ) {
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setDepartureStationMirCode(stationMirCode)
                .setDepartureStationName(stationName)
                .setDepartureStationSbme(stationSbme)
                .build()
        }
    }

    // Like updateDepartureStation, this sets the arrival fields together in one transaction.
    override suspend fun updateArrivalStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: Int
    ) {
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setArrivalStationMirCode(stationMirCode)
                .setArrivalStationName(stationName)
                .setArrivalStationNameSbme(stationSbme)
                .build()
        }
    }

    override suspend fun updateContractId(contractId: String) {
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setContractId(contractId)
                .build()
        }
    }

    override suspend fun updateSerialNumber(serialNumber: String) {
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setSerialNumber(serialNumber)
                .build()
        }
    }


    override suspend fun updateContractEndValidity(endValidity: Date) {
        // The Date goes through DateMappers.toGTMDate before it is stored, so the field holds the
        // mapped value, not the Date itself.
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setContractEndValidity(with(DateMappers) { endValidity.toGTMDate() })
                .build()
        }
    }

    override suspend fun updateContractStartValidity(startValidity: Date) {
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setContractStartValidity(with(DateMappers) { startValidity.toGTMDate() })
                .build()
        }
    }

    override suspend fun updatePassenger(
        name: String,
        lastName: String,
        birthDate: String
    ) {
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setTiloUserName(name)
                .setTiloUserSurname(lastName)
                .setTiloUserBirthDate(birthDate)
                .build()
        }
    }

    // clear() resets every field, so the stored record equals the default instance the flow emits
    // on a read failure.
    override suspend fun resetState() {
        dataStore.updateData { prefs ->
            prefs.toBuilder().clear().build()
        }
    }

}
