package it.dalrodor.app.ui.buy.pass

import it.lanrotor.cardPassRepositoryAndService.services.passService.models.Via

class ViaSelectionHandler(private val fragment: PassListFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null Via is a valid choice; the nullable cast keeps it from throwing.
        p1 as Via?
        if (p1 != fragment.selectedVia) {
            fragment.selectedVia = p1
            fragment.subscribeObserver(data = fragment.searchProducts(forceRefresh = false))
            fragment.updateView()
        }
    }
}
