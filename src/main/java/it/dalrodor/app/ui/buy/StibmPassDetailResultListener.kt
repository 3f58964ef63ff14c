/*
 * Opens the pass detail screen for a pass chosen on the STIBM map, clearing that saved-state
 * result before navigating.
 */
package it.dalrodor.app.ui.buy

import androidx.navigation.fragment.findNavController
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.stibm.StibmMap

internal class StibmPassDetailResultListener(private val fragment: BuyProductFromToFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be a non-null PassCompact, or the cast throws.
        val pass = result as PassCompact
        val action = BuyFragmentDirections.showPassDetail(pass)
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<PassCompact>(StibmMap.Companion.ResponseData.SHOW_STIBM_PASS_DETAILS.value)
        // The pass travels to the detail screen as the action's argument.
        fragment.findNavController().navigate(action)
    }
}
