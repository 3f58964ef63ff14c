/*
 * Supplies the route name of the error destination in the order summary flow.
 */
package it.lanrotor.orderSummary.navigations.copSummary

import it.lanrotor.navigation.IFeatureNavigation

internal object ErrorPage : IFeatureNavigation {
    private const val PAGE_ROUTE = "error_page"

    override val pageRoute: String get() {
        return PAGE_ROUTE
    }
}
