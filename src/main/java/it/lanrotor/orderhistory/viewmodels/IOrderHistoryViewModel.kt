/*
 * Declares what a paged order-history screen model must provide: a pending-orders filter, a
 * from/to date range, loading, reload and refresh of items, and error reset.
 */
package it.lanrotor.orderhistory.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.views.states.OrderHistoryState
import java.util.Date

abstract class IOrderHistoryViewModel(application: Application) : AndroidViewModel(application) {
    abstract var orderHistoryState: OrderHistoryState
    /**
     * Page counter that starts at zero. It is the only member with a concrete value here, so
     * subclasses read and advance it themselves.
     */
    var page = 0

    abstract var pendingOrdersFilterValue: Boolean
    abstract fun pendingOrdersFilterText(): String
    abstract val dateFrom: Date
    abstract fun changeDateFrom(date: Date)

    abstract val dateTo: Date
    abstract fun changeDateTo(date: Date)

    abstract fun onPayOrderPressed(funToExecute: () -> Unit): () -> Unit
    abstract fun openOrderDetail(orderIndex: Int,onOrderPressed: (OrderHistory) -> Unit)
    abstract fun loadMoreItem()
    abstract fun reloadItem()
    abstract fun refreshList()
    abstract fun resetErrorValue()
    abstract fun maxItemPage(value: Int)
}
