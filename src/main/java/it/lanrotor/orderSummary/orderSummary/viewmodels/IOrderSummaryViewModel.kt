/*
 * Defines the abstract Android view model for an order summary screen, exposing read-only summary
 * and infobox state and letting callers supply the confirm request and the navigation callbacks.
 */
package it.lanrotor.orderSummary.orderSummary.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.core.models.Resource
import it.lanrotor.orderSummary.orderSummary.screens.models.OrderSummaryState
import it.lanrotor.orderSummary.screens.models.InfoboxState

abstract class IOrderSummaryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Callers pass the request as a suspend function of eight strings that returns a Resource,
     * along with two no-argument callbacks for the error page and the thank-you page.
     */
    abstract fun onConfirm(
        onConfirm: suspend (
            version: String,
            contractId: String,
            spap: String,
            shop: String,
            orderId: String,
            productionStandard: String,
            domainAndPort: String,
            accessToken: String,
        ) -> Resource<*>,
        showErrorPage: () -> Unit,
        showThankYouPage: () -> Unit
    )

    abstract val orderSummaryState: OrderSummaryState

    abstract val infoboxState: InfoboxState

    abstract fun setOnClickInfoButton(navigateTo: () -> Unit)
}
