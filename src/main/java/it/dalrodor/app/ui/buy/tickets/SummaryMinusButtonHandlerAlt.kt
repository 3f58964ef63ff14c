/*
 * A second entry point that routes a fare item's minus press identically.
 */
package it.dalrodor.app.ui.buy.tickets

import it.lanrotor.it.dialogs.FareSelectionItem

private fun OrderSummaryFragment.summaryMinusButtonHandlerAlt(
    item: FareSelectionItem,
    id: Long,
) = onMinusButtonPressed(item, id)
