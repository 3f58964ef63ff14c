/*
 * Draws the unpaid-orders summary card with its switch as content, only when the legacy state
 * supplies card state; otherwise nothing is drawn.
 */
package it.dalrodor.app.ui.buy.pass

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.components.summaryCard.SummaryCard

@Composable
fun PassRenewalOrderSummaryActivity.UnpaidOrdersSummaryCard() {
    orderSummaryViewModelForLegacyView.legacyOrderSummaryState.unpaidOrdersSummaryCard?.let {
        SummaryCard(
            summaryCardState = it,
            modifier = Modifier.padding(
                horizontal = 8.dp,
            ),
        ) { UnpaidOrdersSwitch() }
        // Runs on each recomposition that shows the card, setting the confirm button text to the
        // view model's current total price.
        updateConfirmButtonText(invoicePrice = orderSummaryViewModelForLegacyView.totalPrice)
    }
}
