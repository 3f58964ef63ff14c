/*
 * Declares the serializable quick-details view model contract: trip data, selected solution, a
 * return-leg flag, and a trip-update action.
 */
package it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.viewModels

import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

interface ISolutionQuickDetailsViewModel : Serializable {
    fun updateTripDataWithSelectedSolution()

    val tripData: TripData
    var isReturnSolution: Boolean
    val selectedSolution: SolutionPurchaseData
}
