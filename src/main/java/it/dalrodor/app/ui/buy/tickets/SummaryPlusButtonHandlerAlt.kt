/*
 * A second entry point that routes a fare item's plus press identically.
 */
package it.dalrodor.app.ui.buy.tickets

import it.lanrotor.it.dialogs.FareSelectionItem

private fun OrderSummaryFragment.summaryPlusButtonHandlerAlt(
    item: FareSelectionItem,
    id: Long,
) = onPlusButtonPressed(item, id)
