/*
 * Handles a trip returned by a later screen under the return-solutions key: it stores the trip in
 * the fragment's view model, clears that saved result, and opens the return-solutions list with
 * it.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment

import androidx.navigation.fragment.findNavController

import it.lanrotor.stibm.StibmMap
import it.lanrotor.tariffmanager.trip.TripData

class ReturnSolutionsListListener(private val fragment: SolutionDetailFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val tripData = result as TripData
        fragment.solutionDetailViewModel.tripData = tripData
        val action = SolutionDetailFragmentDirections.showReturnSolutionsList(
            0,
            false,
            fragment.solutionDetailViewModel.tripData,
            0,
            fragment.redTheme,
            true,
        )
        // Removing the key stops the same stored result from firing again when this fragment's
        // view is recreated on coming back.
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<TripData>(
            StibmMap.Companion.ResponseData.SHOW_RETURN_SOLUTIONS_LIST.value)
        fragment.findNavController().navigate(action)
    }
}
