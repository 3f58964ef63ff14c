/*
 * Builds the lazy list content: one row per order in state.ordersList, then a loading indicator
 * row while not all items are loaded.
 */
package it.lanrotor.orderhistory.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.views.states.OrderHistoryState

internal class OrderList(
    private val state: OrderHistoryState,
    private val onOrderClick: (OrderHistory) -> Unit,
    private val columnScope: ColumnScope,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val orders = state.ordersList
        val orderContent = OrderItemContent(
            orders = orders,
            state = state,
            onItemClick = onOrderClick,
        )
        // With key null, rows are keyed by position; NullKey makes every row's content type null,
        // so all rows share one type.
        lazyListScope.items(
            count = orders.size,
            key = null,
            contentType = ItemContentTypeFunction(NullKey, orders),
        ) {
            // A single orderContent is created per build and shared by all rows; this is the row's
            // LazyItemScope.
            orderContent(this, it)
        }

        // For example, 20 orders with allItemsLoaded false give 21 rows; with it true they give
        // 20.
        if (!state.allItemsLoaded.value) {
            lazyListScope.item {
                LoadingItem(columnScope = columnScope)(this)
            }
        }
    }
}
