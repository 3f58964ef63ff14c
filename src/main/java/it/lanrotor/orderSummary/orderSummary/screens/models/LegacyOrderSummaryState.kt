/*
 * Screen state pairing an optional unpaid-orders summary card and switch with a required total
 * price entry; either nullable part may be absent independently.
 */
package it.lanrotor.orderSummary.orderSummary.screens.models

import it.lanrotor.trenordui.components.summaryCard.models.SummaryCardState
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState

data class LegacyOrderSummaryState(
    val unpaidOrdersSummaryCard: SummaryCardState?,
    val unpaidOrdersSwitchState: SwitchEntryState?,
    val totalPrice: PriceEntryState,
)
