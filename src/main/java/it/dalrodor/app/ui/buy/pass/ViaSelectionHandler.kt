/*
 * Applies a newly chosen via, which may be null, then reruns the product search and refreshes the
 * view.
 */
package it.dalrodor.app.ui.buy.pass

import it.lanrotor.cardPassRepositoryAndService.services.passService.models.Via

class ViaSelectionHandler(private val fragment: PassListFragment) : (Any?) -> Unit {
    override fun invoke(via: Any?) {
        via as Via?
        if (via != fragment.selectedVia) {
            fragment.selectedVia = via
            fragment.subscribeObserver(data = fragment.searchProducts(forceRefresh = false))
            fragment.updateView()
        }
    }
}
