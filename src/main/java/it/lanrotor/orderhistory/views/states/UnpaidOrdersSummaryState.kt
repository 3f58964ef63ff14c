/*
 * Summary screen state: error and info-dialog texts, a loading flag that starts true, and the
 * order items. The pay handler takes a callback that receives an OrderHistoryList.
 */
package it.lanrotor.orderhistory.views.states

import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList

data class UnpaidOrdersSummaryState(
    val isError: Boolean,
    val errorTitle: String,
    val errorMessage: String,
    val infoDialogTitle: String,
    val infoDialogMessage: String,
    val isLoading: Boolean = true,
    val ordersList: List<OrderItemState>,
    val payButtonText: String,
    val onPayButtonClick: ((OrderHistoryList) -> Unit) -> Unit
)
