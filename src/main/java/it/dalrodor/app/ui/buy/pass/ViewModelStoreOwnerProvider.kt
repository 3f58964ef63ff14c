/*
 * Calls the given producer on every invocation and keeps no result between calls.
 */
package it.dalrodor.app.ui.buy.pass

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
