/*
 * Describes one product row: optional catalogue detail, quantity, description texts and the price
 * as a string.
 */
package it.lanrotor.orderhistory.views.states

import it.lanrotor.catalogue.services.models.CatalogueProduct

data class Product(
    val productDetail: CatalogueProduct? = null,
    val quantity: Int,
    val description: String,
    val subDescription: String?,
    val price: String
)
