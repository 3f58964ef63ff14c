/*
 * Declares what an unpaid-orders summary model must provide: its state, and a pay action that
 * passes the orders to a callback as one list.
 */
package it.lanrotor.orderhistory.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import it.lanrotor.orderhistory.views.states.UnpaidOrdersSummaryState

abstract class IUnpaidOrdersSummaryViewModel(application: Application) : AndroidViewModel(application) {
    abstract var unpaidOrdersSummaryState: UnpaidOrdersSummaryState

    abstract fun onPayButtonPressed(loadPaymentPage: (OrderHistoryList) -> Unit)
}
