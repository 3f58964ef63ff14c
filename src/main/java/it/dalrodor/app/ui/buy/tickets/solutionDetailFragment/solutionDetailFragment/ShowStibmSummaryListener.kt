/*
 * Reacts to a trip delivered under the summary key by clearing that saved result and opening the
 * order summary for it. Unlike ReturnSolutionsListListener, it does not store the trip in the view
 * model.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment

import androidx.navigation.fragment.findNavController

import it.lanrotor.stibm.StibmMap
import it.lanrotor.tariffmanager.trip.TripData

class ShowStibmSummaryListener(private val fragment: SolutionDetailFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val tripData = result as TripData
        val action = SolutionDetailFragmentDirections.showOrderSummary(tripData)
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<TripData>(
            StibmMap.Companion.ResponseData.SHOW_STIBM_SUMMARY.value)
        fragment.findNavController().navigate(action)
    }
}
