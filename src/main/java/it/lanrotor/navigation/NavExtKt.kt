/*
 * Extension helpers: one navigates without stacking a second copy of the top destination, the
 * other lets a graph builder hand registration to a feature.
 */
package it.lanrotor.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun NavHostController.navigateSingleTopTo(route: String) =
    navigate(route) {
        // Reuses the top back-stack entry when it already shows this route.
        launchSingleTop = true
    }

fun NavGraphBuilder.register(
    featureNavigation: IComposableFeatureNavigation,
    navController: NavHostController,
    modifier: Modifier = Modifier
) {
    featureNavigation.registerGraph(this, navController, modifier)
}
