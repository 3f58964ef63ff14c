package it.lanrotor.orderhistory.views

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

internal class ListStateDispose(
    val listState: LazyListState,
    val onDispose: () -> Unit,
) : DisposableEffectResult {
    /**
     * Runs only when the effect leaves composition, so the check reads the scroll position as it
     * stands at that moment.
     */
    override fun dispose() {
        val totalItemsCount = listState.layoutInfo.totalItemsCount
        val visibleItemsCount = listState.layoutInfo.visibleItemsInfo.size
        // Fires the callback when the list is scrolled to within five items of its end
        if (listState.firstVisibleItemIndex > totalItemsCount - visibleItemsCount - 5) {
            // Worked example: 40 items with 8 visible gives a threshold of 27, so a first visible
            // index of 28 or more triggers the callback.
            this.onDispose()
        }
    }
}
