/*
 * Describes the user data input form through its route and two declared arguments: the catalogue
 * product as a parcelable and the birth date as a Long.
 */
package it.lanrotor.buyUserCard.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.navigation.IFeatureNavigation

object UserDataInputForm : IFeatureNavigation {
    override val pageRoute: String
        get() = "user_data_input_form"

    override val arguments: List<NamedNavArgument>
        get() =
            listOf(
                navArgument(USER_CARD_PRODUCT) {
                    // ParcelableType makes the navigation library read this argument as a
                    // CatalogueProductResponseBody parcelable.
                    type = NavType.ParcelableType(CatalogueProductResponseBody::class.java)
                },
                navArgument(BIRTH_DATE) { type = NavType.LongType },
            )

    const val USER_CARD_PRODUCT = "userCardProduct"
    const val BIRTH_DATE = "birthDate"
}
