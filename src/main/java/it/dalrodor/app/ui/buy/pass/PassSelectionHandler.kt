/*
 * Reacts to a pass picked in the list by navigating to its detail screen, together with the
 * fragment's selected product.
 */
package it.dalrodor.app.ui.buy.pass

import androidx.navigation.fragment.findNavController
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.stibm.StibmMap

class PassSelectionHandler(private val fragment: PassListFragment) : (Any?) -> Unit {
    override fun invoke(pass: Any?) {
        // The cast throws ClassCastException for anything that is not a PassCompact, and for null
        // as well.
        pass as PassCompact
            val direction =
                PassListFragmentDirections.showPassDetail(pass, fragment.selectedProduct)
        // drop any pending STIBM pass detail result before navigating
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<PassCompact>(
                StibmMap.Companion.ResponseData.SHOW_STIBM_PASS_DETAILS.value)
            fragment.findNavController().navigate(direction)
    }
}
