/*
 * Renders the order history as a full-width lazy column on a white background, with items centered
 * horizontally. The scroll state is supplied by the caller, so the scroll position belongs to
 * whoever creates this class rather than to this composable. The row content comes from OrderList,
 * built from the current screen state and click callback. The caller's ColumnScope is handed down
 * to OrderList so that its loading row can align itself.
 */
package it.lanrotor.orderhistory.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.views.states.OrderHistoryState

internal class OrderHistoryContent(
    private val listState: LazyListState,
    private val state: OrderHistoryState,
    private val onOrderClick: (OrderHistory) -> Unit,
    private val columnScope: ColumnScope,
) {

    @Composable
    fun invoke() {
        // content takes a LazyListScope builder; OrderList fills it from state when the lazy
        // column runs it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = OrderList(
                state = state,
                onOrderClick = onOrderClick,
                columnScope = columnScope,
            )
        )
    }
}
