/*
 * Wraps the fragment's minus-button handler as a two-argument function value, passing each fare
 * item and Long through unchanged.
 */
package it.dalrodor.app.ui.buy.tickets

import it.lanrotor.it.dialogs.FareSelectionItem

internal class OrderSummaryFragmentUpdateUIMinus(private val fragment: OrderSummaryFragment) :
    (FareSelectionItem, Long) -> Unit {
    override fun invoke(item: FareSelectionItem, res: Long) {
        fragment.onMinusButtonPressed(item, res)
    }
}
