/*
 * Defines the abstract Android view model for a legacy order summary screen. It exposes the total
 * as a BigDecimal, the product ids, and the screen and infobox state, and takes navigation
 * callbacks for two clicks.
 */
package it.lanrotor.orderSummary.orderSummary.viewmodels.legacy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.orderSummary.orderSummary.screens.models.LegacyOrderSummaryState
import it.lanrotor.orderhistory.views.states.InfoBoxState
import java.math.BigDecimal

abstract class ILegacyOrderSummaryViewModel(
    application: Application
) : AndroidViewModel(application) {

    abstract fun setOnClickSeeUnpaidOrders(navigateTo: () -> Unit)
    abstract fun setOnClickInfoButton(navigateTo: () -> Unit)

    abstract val totalPrice: BigDecimal
    abstract val allProductsIds: List<String>
    abstract val legacyOrderSummaryState: LegacyOrderSummaryState
    abstract val infoboxState: InfoBoxState
}
