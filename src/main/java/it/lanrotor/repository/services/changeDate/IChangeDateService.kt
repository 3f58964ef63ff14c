/*
 * Declares the two suspending change-date operations. Each takes the user token wrapped in a
 * Resource, so callers can pass a token lookup result, failed or not, without unwrapping it first.
 */
package it.lanrotor.repository.services.changeDate

import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.repository.services.changeDate.models.ChangeDateTripData
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.repository.services.orderManager.models.OrderSolutionData

import java.util.Date

/**
 * Moves tickets to another departure: the solutions available for a ticket and the change itself.
 */
interface IChangeDateService {

    /**
     * Works on a single PNR and one requested departure date and time.
     */
    suspend fun getSolutions(
        pnr: String,
        departureDateTime: Date,
        userToken: Resource<String>
    ): Resource<List<HafasSolution>>

    /**
     * Several PNRs share one new date here, so every listed ticket moves to the same departure;
     * deviceId, trip data and trains may be null.
     */
    suspend fun changeDate(
        pnr: List<String>,
        userToken: Resource<String>,
        deviceId: String?,
        calendar: Date,
        changeDateTripData: ChangeDateTripData?,
        orderSolutionDataTrains: List<OrderSolutionData.OrderSolutionDataTrain>?
    ): Resource<TicketResponseBody>
}
