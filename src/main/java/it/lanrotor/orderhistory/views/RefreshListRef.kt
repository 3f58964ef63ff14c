/*
 * Callable that asks the view model to refresh its list each time it runs.
 */
package it.lanrotor.orderhistory.views

import it.lanrotor.orderhistory.viewmodels.IOrderHistoryViewModel

internal class RefreshListRef(private val model: IOrderHistoryViewModel) : () -> Unit {
    override fun invoke() {
        model.refreshList()
    }
}
