/*
 * Delegates a fare item's minus press, with its id, to the fragment.
 */
package it.dalrodor.app.ui.buy.tickets

import it.lanrotor.it.dialogs.FareSelectionItem

private fun OrderSummaryFragment.summaryMinusButtonHandler(
    item: FareSelectionItem,
    id: Long,
) = onMinusButtonPressed(item, id)
