/*
 * Supplies view-model creation extras, preferring the caller's producer whenever it returns
 * non-null and otherwise falling back to the back-stack entry.
 */
package it.dalrodor.app.ui.buy

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class BuyProductFromToFragmentCreationExtras(
    private val function: Function0<CreationExtras>?,
    private val lazy: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val factoryPromise = function?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }
        // Reading lazy.value resolves the back-stack entry on first use.
        return lazy.value.defaultViewModelCreationExtras
    }
}
