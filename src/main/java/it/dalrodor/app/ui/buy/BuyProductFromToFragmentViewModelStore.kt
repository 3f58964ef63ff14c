/*
 * Returns the view-model store of a lazily resolved back-stack entry, so view models kept there
 * live as long as that entry.
 */
package it.dalrodor.app.ui.buy

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class BuyProductFromToFragmentViewModelStore(
    private val lazy: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
