/*
 * Supplies the lazily resolved owner's ViewModelStore, resolving the owner on first call.
 */
package it.dalrodor.app.ui.buy.tickets

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private fun viewModelStoreProvider(lazyOwner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    return { lazyOwner.value.viewModelStore }
}
