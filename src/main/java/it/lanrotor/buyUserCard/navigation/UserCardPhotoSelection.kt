/*
 * Describes the photo selection page, whose route the router prefixes with graphUniqueId, along
 * with its single declared argument.
 */
package it.lanrotor.buyUserCard.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import it.lanrotor.buyUserCard.service.userDataInputFormService.model.UserData
import it.lanrotor.navigation.IFeatureNavigation

object UserCardPhotoSelection : IFeatureNavigation {

    override val pageRoute: String
        get() = "user_card_photo_selection"

    /**
     * Only USER_DATA is declared, and it is typed as a UserData parcelable.
     */
    override val arguments: List<NamedNavArgument>
        get() =
            listOf(
                navArgument(USER_DATA) { type = NavType.ParcelableType(UserData::class.java) }
            )

    const val USER_DATA = "userData"
}
