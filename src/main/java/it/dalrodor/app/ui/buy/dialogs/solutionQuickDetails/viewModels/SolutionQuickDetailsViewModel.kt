/*
 * Android ViewModel implementing the quick-details contract, holding the trip data, the selected
 * solution and a mutable return-leg flag supplied at construction.
 */
package it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.viewModels

import androidx.lifecycle.ViewModel
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData

class SolutionQuickDetailsViewModel(override val tripData: TripData, override var isReturnSolution: Boolean, override val selectedSolution: SolutionPurchaseData) : ViewModel(), ISolutionQuickDetailsViewModel {
    override fun updateTripDataWithSelectedSolution() {
    }

}
