package it.lanrotor.passCardList.navigation.cardsList

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

import it.lanrotor.navigation.IFeatureNavigation

/**
 * Route takes a single string argument named "temp".
 */
object CardsListWithPasses : IFeatureNavigation {
    override val pageRoute: String = "cards_list_with_passes"

    /**
     * The "temp" argument has no default value and may be absent: the route does not carry it.
     */
    override val arguments: List<NamedNavArgument> =
        listOf(navArgument("temp") { type = NavType.StringType; nullable = true })
}
