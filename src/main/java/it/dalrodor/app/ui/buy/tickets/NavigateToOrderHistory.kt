/*
 * Forwards to the fragment's order-history navigation, usable as a callback reference.
 */
package it.dalrodor.app.ui.buy.tickets

private fun OrderSummaryFragment.navigateToOrderHistoryCallback() = navigateToOrderHistory()
