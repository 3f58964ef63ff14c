/*
 * Returns a deferred supplier of ViewModel creation extras.
 */
package it.dalrodor.app.ui.buy.tickets

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private fun viewModelCreationExtrasProvider(
    extrasProducer: (() -> CreationExtras)?,
    lazyOwner: Lazy<ViewModelStoreOwner>,
): () -> CreationExtras {
    return {
        // Uses the producer's extras first, then the owner's defaults if it has a default factory,
        // else CreationExtras.Empty.
        extrasProducer?.invoke()
            ?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
