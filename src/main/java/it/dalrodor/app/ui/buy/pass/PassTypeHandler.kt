/*
 * Applies a newly chosen pass duration, then reruns the product search and refreshes the view.
 */
package it.dalrodor.app.ui.buy.pass

import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody

class PassTypeHandler(private val fragment: PassListFragment) : (Any?) -> Unit {
    override fun invoke(duration: Any?) {
        duration as CatalogueProductDurationResponseBody
        // This is a reference check, so a distinct but equal duration object still triggers a new
        // search.
        if (duration !== fragment.searchedPass.passType) {
            fragment.searchedPass.passType = duration
            fragment.subscribeObserver(data = fragment.searchProducts(forceRefresh = false))
            fragment.updateView()
        }
    }
}
