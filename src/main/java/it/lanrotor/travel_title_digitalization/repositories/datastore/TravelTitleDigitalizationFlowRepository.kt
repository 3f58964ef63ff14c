/*
 * Keeps the travel title digitalization flow state in a DataStore and offers it both as a
 * continuous flow and as a one-shot read. Each mutator goes through updateData: it copies the
 * stored message into a builder, changes only its own fields and writes the result back. Fields
 * set by earlier steps therefore survive later steps until resetState clears everything.
 */
package it.lanrotor.travel_title_digitalization.repositories.datastore

import androidx.compose.runtime.internal.StabilityInferred
import androidx.datastore.core.DataStore
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.repository.services.orderManager.models.Passenger
import it.lanrotor.travel_title_digitalization.TravelTitleDigitalizationFlowState
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

@StabilityInferred(parameters = 0)
class TravelTitleDigitalizationFlowRepository @Inject constructor(
	private val travelTitleDigitalizationFlowState: DataStore<TravelTitleDigitalizationFlowState>
) : ITravelTitleDigitalizationFlowRepository {

	/**
	 * An IOException while reading is replaced by one default instance, so collectors see an empty
	 * state instead of failing. Any other exception still propagates.
	 */
	override val travelTitleDigitalizationFlow = travelTitleDigitalizationFlowState.data.catch {
		if (it is IOException) {
			emit(TravelTitleDigitalizationFlowState.getDefaultInstance())
		} else {
			throw it
		}
	}

	override suspend fun fetchTravelTitleDigitalizationState(): TravelTitleDigitalizationFlowState {
		// This reads the raw data without the IOException fallback, so a read failure reaches the
		// caller. first() suspends until the current value is emitted.
		return travelTitleDigitalizationFlowState.data.first()
	}

	override suspend fun resetState() {
		travelTitleDigitalizationFlowState.updateData {
			// clear() resets every field of the message to its default, including fields no
			// mutator here sets.
			it.toBuilder().clear().build()
		}
	}

	override suspend fun setIsChildren(isChildren: Boolean) {
		travelTitleDigitalizationFlowState.updateData {
			it.toBuilder().setIsChildren(isChildren).build()
		}
	}

	override suspend fun updateActivationDate(activationDate: Date) {
		travelTitleDigitalizationFlowState.updateData {
			// The Date is converted with DateMappers' toGTMDate before it is stored.
			it.toBuilder().setActivationDate(with(DateMappers) { activationDate.toGTMDate() }).build()
		}
	}

	override suspend fun updateArrivalStation(stationMirCode: String, stationName: String, stationSbme: Int) {
		travelTitleDigitalizationFlowState.updateData {
			// The mir code, name and sbme value are written in one transaction, so readers never
			// see a half-updated arrival station.
			it.toBuilder().setArrivalStationMirCode(stationMirCode)
				.setArrivalStationName(stationName)
				.setArrivalStationNameSbme(stationSbme)
				.build()
		}
	}

	override suspend fun updateContractId(contractId: String) {
		travelTitleDigitalizationFlowState.updateData {
			it.toBuilder()
				.setContractId(contractId)
				.build()
		}
	}

	override suspend fun updateDepartureStation(stationMirCode: String, stationName: String, stationSbme: Int) {
		travelTitleDigitalizationFlowState.updateData {
			it.toBuilder()
				.setDepartureStationMirCode(stationMirCode)
				.setDepartureStationName(stationName)
				.setDepartureStationSbme(stationSbme)
				.build()
		}
	}

	override suspend fun updatePassenger(passenger: Passenger) {
		travelTitleDigitalizationFlowState.updateData {
			// Only name, surname and birth date are copied from the passenger.
			it.toBuilder()
				.setTiloUserName(passenger.name)
				.setTiloUserSurname(passenger.lastName)
				.setTiloUserBirthDate(passenger.birthDate)
				.build()
		}
	}

	override suspend fun updateSerialNumber(serialNumber: String) {
		travelTitleDigitalizationFlowState.updateData {
			it.toBuilder()
				.setSerialNumber(serialNumber)
				.build()
		}
	}
}
