/*
 * Describes the shipping address page through its route and its two typed arguments, a UserData
 * parcelable and a photo string.
 */
package it.lanrotor.buyUserCard.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import it.lanrotor.buyUserCard.service.userDataInputFormService.model.UserData
import it.lanrotor.navigation.IFeatureNavigation

object ShippingAddress : IFeatureNavigation {

    override val pageRoute: String
        get() = "shipping_address"

    override val arguments: List<NamedNavArgument>
        get() =
            listOf(
                navArgument(USER_DATA) { type = NavType.ParcelableType(UserData::class.java) },
                navArgument(USER_PHOTO) { type = NavType.StringType },
            )

    /**
     * BuyVirtualCardRouter.showShippingAddress writes these same keys into the back-stack bundle
     * before navigating here.
     */
    const val USER_DATA = "userData"
    const val USER_PHOTO = "userPhoto"
}
