/*
 * Callback for a choice of a Tilo product category.
 */
package it.lanrotor.it.dialogs

import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody

interface OnTiloTariffTypeSelected {
    fun onItemSelected(productCategoryResponseBody: ProductCategoryResponseBody)
}
