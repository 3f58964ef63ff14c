/*
 * Blockable product groups; each value is the path string matched against store-status endpoints.
 */
package it.lanrotor.services.sellingBlock

enum class BlockableProducts(val value:String) {
 PRODUCTS_ALL ("all-products"),
 CARNET_ALL ("all-carnet"),
 TICKETS_ALL ("all-tickets"),
 CARDS_ALL ("all-cards"),
 CARD_PHYSICAL ("physical-cards"),
}
