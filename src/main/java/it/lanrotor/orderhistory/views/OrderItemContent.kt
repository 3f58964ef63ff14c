/*
 * Renders one row of the order list: the order at a given index, followed by a light gray 1dp
 * divider indented 16dp from the start. The loading and paid-status flags are read from the shared
 * screen state, so every row shows the same flag values.
 */
package it.lanrotor.orderhistory.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.views.states.OrderHistoryState
import it.lanrotor.orderhistory.views.states.OrderItemState

internal class OrderItemContent(
    private val orders: List<OrderItemState>,
    private val state: OrderHistoryState,
    private val onItemClick: (OrderHistory) -> Unit,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index stays in range because OrderList sets the item count to this same list's size.
        val orderItem = orders[index]
        // A bare Modifier is passed, so OrderItem gets no extra layout from this row.
        OrderItem(
            isLoading = state.isLoading,
            showPaidStatus = state.showPaymentInfo,
            order = orderItem,
            onOrderClick = onItemClick,
            modifier = Modifier
        )
        Divider(
            modifier = Modifier.padding(start = 16.dp),
            color = Color.LightGray,
            thickness = 1.dp,
        )
    }
}
