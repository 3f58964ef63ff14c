package it.dalrodor.app.ui.buy.tickets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.components.summaryCard.SummaryCard
import it.lanrotor.trenordui.components.switchEntry.SwitchEntry

/**
 * Composable representing the summary card for unpaid orders.
 * This card displays information about the unpaid orders and any associated actions,
 * such as a switch for managing unpaid order settings.
 */
@Composable
internal fun OrderSummaryFragment.UnpaidOrdersSummary() {
    // Shows nothing, and leaves the buy button text unchanged, when the state has no unpaid orders
    // card.
    val unpaidOrdersSummaryCard = getCarnetViewModel().legacyOrderSummaryState.unpaidOrdersSummaryCard
    // If there is an unpaid orders summary to display
    if (unpaidOrdersSummaryCard != null) {
        SummaryCard(
            unpaidOrdersSummaryCard,
            Modifier.padding(horizontal = 8.dp),
            content = {
                val unpaidOrdersSwitchState = getCarnetViewModel().legacyOrderSummaryState.unpaidOrdersSwitchState
                // If there is a switch state for managing unpaid orders
                if (unpaidOrdersSwitchState != null) {
                    SwitchEntry(unpaidOrdersSwitchState)
                }
            },
        )
        // Runs on every recomposition that shows the card, so the button text tracks the current
        // total price.
        updateBuyButtonText(getCarnetViewModel().totalPrice)
    }
}
