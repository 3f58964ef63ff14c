/*
 * A single-method callback, usable as a lambda, that passes the chosen product category to the
 * code handling the selection.
 */
package it.dalrodor.app.ui.buy.tickets

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody

fun interface OnCompatibleProductSelected {
    fun onItemSelected(product: CatalogueProductCategoryResponseBody)
}
