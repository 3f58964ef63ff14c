/*
 * Wraps the fragment's plus-button handler as a two-argument function value, passing each fare
 * item and Long through unchanged.
 */
package it.dalrodor.app.ui.buy.tickets

import it.lanrotor.it.dialogs.FareSelectionItem

internal class OrderSummaryFragmentUpdateUIPlus(private val fragment: OrderSummaryFragment) :
    (FareSelectionItem, Long) -> Unit {
    override fun invoke(item: FareSelectionItem, res: Long) {
        fragment.onPlusButtonPressed(item, res)
    }
}
