/*
 * Supplies a solution-detail screen with station names and a departure date. Each value is
 * recomputed from tripData's current trip solution on every read, so reassigning tripData changes
 * what these properties return.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels

import androidx.lifecycle.ViewModel

import it.lanrotor.core.contentLocalization.service.LocalizedMessage
import it.lanrotor.tariffmanager.trip.TripData

import java.io.Serializable
import java.util.Date

class SolutionDetailViewModel(
    override var tripData: TripData,
    override var isReturnSolution: Boolean,
    override var isChangeDateFlow: Boolean,
    override var localizedMessages: List<LocalizedMessage>?,
) : ViewModel(), ISolutionDetailViewModel, Serializable {
    /**
     * An empty string stands in when any step from the current solution to the station name is
     * null.
     */
    override val departureStationName: String
        get() = tripData.getCurrentTripSolution()?.solution?.departureStation?.name ?: ""

    override val arrivalStationName: String
        get() = tripData.getCurrentTripSolution()?.solution?.arrivalStation?.name ?: ""

    override val departureCalendar: Date?
        get() {
            return tripData.getCurrentTripSolution()?.solution?.getDepartureCalendar()?.time
        }
}
