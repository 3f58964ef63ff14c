/*
 * Looks up the back-stack entry for the given destination id in the fragment's nav controller each
 * time it is invoked; the lookup throws if that destination is not on the back stack.
 */
package it.dalrodor.app.ui.buy

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BuyProductFromToFragmentNavBackStackEntry(
    private val fragment: Fragment,
    private val index: Int
) : Function0<NavBackStackEntry> {
    override operator fun invoke():
            NavBackStackEntry = fragment.findNavController().getBackStackEntry(index)
}
