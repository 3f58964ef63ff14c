/*
 * Opens the order summary for a trip handed back from the STIBM map, clearing that saved-state
 * result before navigating.
 */
package it.dalrodor.app.ui.buy

import androidx.navigation.fragment.findNavController
import it.lanrotor.stibm.StibmMap
import it.lanrotor.tariffmanager.trip.TripData

internal class StibmSummaryResultListener (private val fragment: BuyProductFromToFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be a non-null TripData, or the cast throws.
        val tripData = result as TripData
        val action = BuyFragmentDirections.showOrderSummary(tripData)
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<TripData>(StibmMap.Companion.ResponseData.SHOW_STIBM_SUMMARY.value)
        fragment.findNavController().navigate(action)
    }
}
