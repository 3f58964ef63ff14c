/*
 * Registers the stations list feature as a nested navigation graph on the host's builder. It
 * creates one router from the host controller and the graph route, then adds a single composable
 * page. That page gets its view model from Hilt and passes the router's navigateUp to the screen
 * as its back action.
 */
package it.lanrotor.stations_list.navigations

import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.stations_list.screens.StationsListScreen
import it.lanrotor.stations_list.viewmodels.StationsListViewModel

class StationsListNavigation : IComposableFeatureNavigation {
    val routeDestination = "stations_list"
    override val uniqueRouteDestination: String
        get() = routeDestination

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier
    ) {
        // The router is created once per registration and is captured by the page lambda below.
        val router = StationsListRouter(navController, uniqueRouteDestination)
        // Nested graph whose start destination is the stations list page
        navGraphBuilder.navigation(
            route = uniqueRouteDestination,
            startDestination = getUniquePageRoute(StationsListPage.pageRoute)
        ) {
            composable(
                getUniquePageRoute(StationsListPage.pageRoute),
                StationsListPage.arguments
            ) {
                // hiltViewModel scopes the view model to this page's back stack entry, so the view
                // model lasts as long as the entry does.
                StationsListScreen(hiltViewModel<StationsListViewModel>(), router::navigateUp)
            }
        }
    }
}
