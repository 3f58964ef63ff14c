/*
 * Returns a deferred supplier of the ViewModel factory.
 */
package it.dalrodor.app.ui.buy.tickets

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private fun viewModelProviderFactoryProvider(
    fragment: Fragment,
    lazyOwner: Lazy<ViewModelStoreOwner>,
): () -> ViewModelProvider.Factory {
    // Resolves the owner on call, preferring its default factory, else the fragment's.
    return {
        (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
