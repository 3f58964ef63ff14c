/*
 * Delegates a fare item's plus press, with its id, to the fragment.
 */
package it.dalrodor.app.ui.buy.tickets

import it.lanrotor.it.dialogs.FareSelectionItem

private fun OrderSummaryFragment.summaryPlusButtonHandler(
    item: FareSelectionItem,
    id: Long,
) = onPlusButtonPressed(item, id)
