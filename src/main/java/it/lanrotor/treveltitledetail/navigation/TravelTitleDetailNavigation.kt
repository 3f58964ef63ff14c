/*
 * Registers the detail feature as a nested graph reached through show_travel_title_detail, with
 * the detail page as its start destination. Each time the page is composed, the pass left by the
 * previous back-stack entry under USER_PASS is copied into the current entry's arguments. Only
 * then is a Hilt view model fetched and passed to the screen.
 */
package it.lanrotor.treveltitledetail.navigation

import android.os.Parcelable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.treveltitledetail.layouts.TravelTitleDetailScreen
import it.lanrotor.treveltitledetail.viewmodels.TravelTitleDetailViewModel

class TravelTitleDetailNavigation : IComposableFeatureNavigation {
    override val uniqueRouteDestination = "show_travel_title_detail"

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier,
    ) {

        navGraphBuilder.navigation(
            startDestination = TravelTitleDetail.pageRoute,
            route = uniqueRouteDestination,
        ) {
            composable(TravelTitleDetail.pageRoute) {
                // Forward the pass handed over by the previous screen to this entry's arguments
                val userPass = navController.previousBackStackEntry?.arguments
                    ?.get(TravelTitleDetail.USER_PASS) as? Parcelable

                navController.currentBackStackEntry?.arguments?.putParcelable(
                    TravelTitleDetail.USER_PASS,
                    userPass,
                )

                val travelTitleDetailViewModel = hiltViewModel<TravelTitleDetailViewModel>()
                TravelTitleDetailScreen(model = travelTitleDetailViewModel) { }
            }
        }
    }
}
