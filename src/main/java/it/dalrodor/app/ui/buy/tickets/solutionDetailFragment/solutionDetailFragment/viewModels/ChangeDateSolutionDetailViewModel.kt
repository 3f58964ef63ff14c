/*
 * Serves the change-date flow's solution-detail screen and also holds the pnr passed in at
 * construction. Station names and the departure date are recomputed from tripData's current trip
 * solution on each read, so reassigning tripData changes them.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels

import androidx.lifecycle.ViewModel

import it.lanrotor.core.contentLocalization.service.LocalizedMessage
import it.lanrotor.tariffmanager.trip.TripData

import java.io.Serializable
import java.util.Date

class ChangeDateSolutionDetailViewModel(
    override var tripData: TripData,
    override var isReturnSolution: Boolean,
    override var isChangeDateFlow: Boolean,
    override var localizedMessages: List<LocalizedMessage>?,
    val pnr: String,
) : ViewModel(), ISolutionDetailViewModel, Serializable {
    override val departureStationName: String
        get() = tripData.getCurrentTripSolution()?.solution?.departureStation?.name ?: ""

    override val arrivalStationName: String
        get() = tripData.getCurrentTripSolution()?.solution?.arrivalStation?.name ?: ""

    override val departureCalendar: Date?
        get() {
            // Yields null, not a default, when there is no current solution or departure calendar;
            // otherwise it returns the Calendar's time as a Date.
            return tripData.getCurrentTripSolution()?.solution?.getDepartureCalendar()?.time
        }
}
