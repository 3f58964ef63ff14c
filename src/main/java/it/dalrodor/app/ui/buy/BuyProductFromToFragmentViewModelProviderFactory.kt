/*
 * Hands out the default view-model factory of a lazily resolved back-stack entry, so view models
 * are built the way that entry would build them.
 */
package it.dalrodor.app.ui.buy

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class BuyProductFromToFragmentViewModelProviderFactory(
    private val lazy: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return lazy.value.defaultViewModelProviderFactory
    }
}
