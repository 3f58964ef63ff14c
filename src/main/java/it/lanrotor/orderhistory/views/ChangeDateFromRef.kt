/*
 * Adapts a view model into a (Date) -> Unit callback that forwards every received date to
 * changeDateFrom.
 */
package it.lanrotor.orderhistory.views

import it.lanrotor.orderhistory.viewmodels.IOrderHistoryViewModel
import java.util.Date

internal class ChangeDateFromRef(private val model: IOrderHistoryViewModel) : (Date) -> Unit {
    override fun invoke(date: Date) {
        model.changeDateFrom(date)
    }
}
