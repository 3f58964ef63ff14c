/*
 * Contract for a feature that adds its own screens to a navigation graph, naming each page route
 * under the feature's destination.
 */
package it.lanrotor.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

interface IComposableFeatureNavigation {
    val uniqueRouteDestination: String

    /**
     * Example: destination "home" and page "list" give "home_list".
     */
    fun getUniquePageRoute(pageRoute: String): String {
        return "${uniqueRouteDestination}_$pageRoute"
    }

    fun registerGraph(navGraphBuilder: NavGraphBuilder, navController: NavHostController, modifier: Modifier = Modifier)
}
