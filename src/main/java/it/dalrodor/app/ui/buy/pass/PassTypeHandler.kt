package it.dalrodor.app.ui.buy.pass

import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody

class PassTypeHandler(private val fragment: PassListFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as CatalogueProductDurationResponseBody
        // Reference comparison: only a different instance triggers a new search and redraw.
        if (p1 !== fragment.searchedPass.passType) {
            fragment.searchedPass.passType = p1
            fragment.subscribeObserver(data = fragment.searchProducts(forceRefresh = false))
            fragment.updateView()
        }
    }
}
