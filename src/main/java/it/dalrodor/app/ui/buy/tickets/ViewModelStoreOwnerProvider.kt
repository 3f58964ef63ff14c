/*
 * Wraps an owner supplier, casting each result to ViewModelStoreOwner; a non-owner throws on the
 * cast.
 */
package it.dalrodor.app.ui.buy.tickets

import androidx.lifecycle.ViewModelStoreOwner

private fun viewModelStoreOwnerProvider(owner: () -> Any): () -> ViewModelStoreOwner {
    return { owner() as ViewModelStoreOwner }
}
