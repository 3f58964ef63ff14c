/*
 * Names the order summary destination's route and the argument key under which a COPSummary
 * travels between back stack entries.
 */
package it.lanrotor.orderSummary.navigations.copSummary

import it.lanrotor.navigation.IFeatureNavigation

internal object COPOrderSummaryPage: IFeatureNavigation {
    val COP_SUMMARY_DATA = "cop_summary_data"
    private const val PAGE_ROUTE = "order_summary"

    override val pageRoute: String get() {
        return PAGE_ROUTE
    }
}
