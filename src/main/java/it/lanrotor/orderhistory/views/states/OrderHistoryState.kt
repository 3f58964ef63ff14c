/*
 * Holds the order history screen state as one immutable value, while fields wrapped in Compose
 * MutableState can change in place without copying it.
 */
package it.lanrotor.orderhistory.views.states

import androidx.compose.runtime.MutableState
import it.lanrotor.orderhistory.viewmodels.models.OrderCategory

/**
 * By default the screen starts loading, hides payment info and allows 12 items per page.
 */
data class OrderHistoryState(
    val showPaymentInfo: Boolean = false,
    val isError: Boolean,
    val errorTitle: String,
    val errorMessage: String,
    val isLoading: Boolean = true,
    val ordersList: List<OrderItemState>,
    val allItemsLoaded: MutableState<Boolean>,
    val datePickerUtil: DatePickerUtil,
    val category: MutableState<List<OrderCategory>>,
    val unpaidOrdersState: MutableState<UnpaidOrdersState>,
    val maxItemsInPage: Int = 12,
    val infoboxState: InfoBoxState,
    val bannerState: BannerState,
)
