package it.lanrotor.passCardList.navigation.cardsList

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

import it.lanrotor.navigation.IFeatureNavigation

object CardsList : IFeatureNavigation {

    const val USER_TOKEN = "user_token"

    override val pageRoute: String = "cards_list"

    /**
     * Declares user_token as a string argument under the USER_TOKEN key; the page route does not
     * carry it, so it may be absent.
     */
    override val arguments: List<NamedNavArgument> =
        listOf(
            navArgument(name = USER_TOKEN) { type = NavType.StringType; nullable = true },
        )
}
