/*
 * Copies each change in the travel title digitalization flow into two datastore repositories, the
 * flow's own and the COP summary, so both hold matching values. Reads come only from the flow
 * repository. Each write awaits the flow repository first and the summary repository second, so an
 * exception in the first call means the second never runs. Not every field reaches both: the child
 * flag goes only to the flow repository, and the summary receives a reduced set of passenger
 * fields.
 */
package it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow

import it.lanrotor.orderSummary.repository.datastore.ICOPSummaryStateRepository
import it.lanrotor.repository.services.orderManager.models.Passenger
import it.lanrotor.travel_title_digitalization.TravelTitleDigitalizationFlowState
import it.lanrotor.travel_title_digitalization.repositories.datastore.ITravelTitleDigitalizationFlowRepository
import java.util.Date
import javax.inject.Inject

internal class TravelTitleDigitalizationFlow @Inject constructor(
    val travelTitleRepository: ITravelTitleDigitalizationFlowRepository,
    val copSummaryStateRepository: ICOPSummaryStateRepository
): ITravelTitleDigitalizationFlow {
    override suspend fun fetchTravelTitleDigitalizationState(): TravelTitleDigitalizationFlowState =
    travelTitleRepository.fetchTravelTitleDigitalizationState()

    /**
     * Both stores are cleared, so a new flow starts with no leftover values in either one.
     */
    override suspend fun resetState() {
        travelTitleRepository.resetState()
        copSummaryStateRepository.resetState()
    }

    override suspend fun setIsChildren(isChildren: Boolean) =
        travelTitleRepository.setIsChildren(isChildren)

    /**
     * The flow repository keeps only the start date, while the summary stores both the start and
     * the end of the contract validity.
     */
    override suspend fun updateActivationDate(startValidity: Date, endValidity: Date) {
        travelTitleRepository.updateActivationDate(startValidity)
        copSummaryStateRepository.updateContractStartValidity(startValidity)
        copSummaryStateRepository.updateContractEndValidity(endValidity)
    }

    override suspend fun updateArrivalStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: Int
    ) {
        travelTitleRepository.updateArrivalStation(stationMirCode, stationName, stationSbme)
        copSummaryStateRepository.updateArrivalStation(stationMirCode, stationName, stationSbme)
    }

    override suspend fun updateContractId(contractId: String) {
        travelTitleRepository.updateContractId(contractId)
        copSummaryStateRepository.updateContractId(contractId)
    }

    override suspend fun updateDepartureStation(
        stationMirCode: String,
        stationName: String,
        stationSbme: Int
    ) {
        travelTitleRepository.updateDepartureStation(stationMirCode, stationName, stationSbme)
        copSummaryStateRepository.updateDepartureStation(stationMirCode, stationName, stationSbme)
    }

    /**
     * The flow repository takes the whole Passenger, but the summary is given only the name, last
     * name and birth date.
     */
    override suspend fun updatePassenger(passenger: Passenger) {
        travelTitleRepository.updatePassenger(passenger)
        copSummaryStateRepository.updatePassenger(
            passenger.name,
            passenger.lastName,
            passenger.birthDate
        )
    }

    override suspend fun updateSerialNumber(serialNumber: String) {
        travelTitleRepository.updateSerialNumber(serialNumber)
        copSummaryStateRepository.updateSerialNumber(serialNumber)
    }
}
