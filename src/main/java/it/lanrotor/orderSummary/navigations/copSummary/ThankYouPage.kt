/*
 * Navigation target for the thank-you page, whose pageRoute returns the same string as the
 * compile-time constant PAGE_ROUTE.
 */
package it.lanrotor.orderSummary.navigations.copSummary

import it.lanrotor.navigation.IFeatureNavigation

object ThankYouPage : IFeatureNavigation {
    override val pageRoute: String = PAGE_ROUTE
    const val PAGE_ROUTE = "thank_you_page"
}
