/*
 * Callback for a choice of a catalogue product category.
 */
package it.lanrotor.it.dialogs

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody

interface OnProductSelected {
    fun onItemSelected(product: CatalogueProductCategoryResponseBody)
}
