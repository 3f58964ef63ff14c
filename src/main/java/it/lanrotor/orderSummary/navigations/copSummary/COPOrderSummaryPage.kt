package it.lanrotor.orderSummary.navigations.copSummary

import it.lanrotor.navigation.IFeatureNavigation

internal object COPOrderSummaryPage: IFeatureNavigation {
    /**
     * Argument key used to pass the COPSummary between back stack entries.
     */
    val COP_SUMMARY_DATA = "cop_summary_data"
    private const val PAGE_ROUTE = "order_summary"

    override fun getPageRoute(): String {
        return PAGE_ROUTE
    }
}
