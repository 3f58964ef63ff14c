/*
 * Adapts a view model into a (Date) -> Unit callback that forwards every received date to
 * changeDateTo.
 */
package it.lanrotor.orderhistory.views

import it.lanrotor.orderhistory.viewmodels.IOrderHistoryViewModel
import java.util.Date

internal class ChangeDateToRef(private val model: IOrderHistoryViewModel) : (Date) -> Unit {
    override fun invoke(date: Date) {
        model.changeDateTo(date)
    }
}
