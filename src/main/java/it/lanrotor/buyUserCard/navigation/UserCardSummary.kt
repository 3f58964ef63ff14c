/*
 * Holds the summary page route and its argument keys; BuyVirtualCardRouter passes USER_PHOTO
 * through navigateWithArguments with the prefixed route.
 */
package it.lanrotor.buyUserCard.navigation

import it.lanrotor.navigation.IFeatureNavigation

object UserCardSummary : IFeatureNavigation {
    override val pageRoute: String
        get() = "user_card_summary"

        const val CARD_PRODUCT = "cardProduct"
        const val USER_PHOTO = "userPhoto"
        const val USER_DATA = "userData"
        const val SHIPPING_ADDRESS = "shippingAddress"
        const val CARD_FLOW = "cardFlow"

}
