/*
 * Wraps the activity's order-history navigation as a no-argument callback.
 */
package it.dalrodor.app.ui.buy.pass

class NavigateToOrderHistoryAction(
    private val activity: PassRenewalOrderSummaryActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.navigateToOrderHistory()
    }
}
