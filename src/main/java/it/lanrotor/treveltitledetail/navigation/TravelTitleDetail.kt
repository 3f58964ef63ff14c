/*
 * Names the detail page's route and declares its one navigation argument, a parcelable pass-card
 * state stored under the userPass key.
 */
package it.lanrotor.treveltitledetail.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import it.lanrotor.navigation.IFeatureNavigation
import it.lanrotor.trenordui.components.passCard.models.PassCardState

object TravelTitleDetail : IFeatureNavigation {
    override val pageRoute = "travel_title_detail"

    const val USER_PASS = "userPass"

    override val arguments: List<NamedNavArgument> = listOf(

        navArgument(
            USER_PASS
        ) {
            // Parcelable type; the route string holds no placeholder for this argument.
            type = NavType.ParcelableType(PassCardState::class.java)
        }

    )
}
