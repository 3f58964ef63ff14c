package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels

import it.lanrotor.core.contentLocalization.service.LocalizedMessage
import it.lanrotor.tariffmanager.trip.TripData

import java.io.Serializable
import java.util.Date

/**
 * Serializable so an implementation can be stored as a whole; every property below must therefore
 * be serializable too.
 */
interface ISolutionDetailViewModel : Serializable {
    /**
     * Flag indicating whether the displayed solution is a return solution.
     */
    var isReturnSolution: Boolean

    /**
     * Flag indicating whether the user is displaying a solution from the change date flow.
     */
    var isChangeDateFlow: Boolean

    /**
     * Nullable: null is a valid value distinct from an empty list.
     */
    var localizedMessages: List<LocalizedMessage>?
    var tripData: TripData

    /**
     * Derived from tripData; implementations return "" instead of null.
     */
    val departureStationName: String
    val arrivalStationName: String
    val departureCalendar: Date?
}
