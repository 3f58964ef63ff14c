/*
 * Boolean callback that writes each received value into the view model's pendingOrdersFilterValue,
 * overwriting the value already there.
 */
package it.lanrotor.orderhistory.views

import it.lanrotor.orderhistory.viewmodels.IOrderHistoryViewModel

internal class SetPendingOrdersFilterRef(private val model: IOrderHistoryViewModel) : (Boolean) -> Unit {
    override fun invoke(pendingOnly: Boolean) {
        model.pendingOrdersFilterValue = pendingOnly
    }
}
