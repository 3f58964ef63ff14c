/*
 * Holds the route that ThankYouPageNavigation uses as both its graph start destination and its
 * screen route.
 */
package it.lanrotor.thank_you_page.navigation

import it.lanrotor.navigation.IFeatureNavigation

object ThankYouPage : IFeatureNavigation {
    override val pageRoute: String = "thank_you_page"
}
