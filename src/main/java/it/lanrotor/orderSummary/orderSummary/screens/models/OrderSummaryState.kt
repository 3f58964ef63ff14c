/*
 * Screen state for the order summary, carrying page title, confirm button text and products list,
 * plus an unpaid-orders card and switch that may each be null independently.
 */
package it.lanrotor.orderSummary.orderSummary.screens.models

import it.lanrotor.trenordui.components.summaryCard.models.ProductsSummaryListState
import it.lanrotor.trenordui.components.summaryCard.models.SummaryCardState
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState

data class OrderSummaryState(
    val pageTitle: String,
    val unpaidOrdersSummaryCard: SummaryCardState?,
    val unpaidOrdersSwitchState: SwitchEntryState?,
    val confirmButtonText: String,
    val productsSummaryListState: ProductsSummaryListState
)
