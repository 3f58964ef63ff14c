/*
 * Copies a trip delivered as the selected-train result into the fragment's view model, replacing
 * its tripData, with no navigation.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment

import it.lanrotor.tariffmanager.trip.TripData

class SelectedTrainListener(private val fragment: SolutionDetailFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val tripData = result as TripData
        fragment.solutionDetailViewModel.tripData = tripData
    }
}
