/*
 * Registers a nested navigation graph at the "cards_with_passes" route, whose one screen lists
 * cards with passes using a Hilt-provided view model. Tapping a pass goes through a
 * CardsWithPassesRouter, which opens the travel title detail destination. That detail graph is
 * registered on the same builder right after this one, so its route exists in the same NavHost.
 * One router is built per registerGraph call and is captured by the screen's composable lambda.
 */
package it.lanrotor.passCardList.navigation.cardsWithPasses

import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.google.accompanist.pager.ExperimentalPagerApi
import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.passCardList.navigation.cardsList.CardsListWithPasses
import it.lanrotor.passCardList.screens.CardsWithPasses
import it.lanrotor.passCardList.viewModels.CardsWithPassesViewModel
import it.lanrotor.treveltitledetail.navigation.TravelTitleDetailNavigation

class CardsWithPassesNavigation : IComposableFeatureNavigation {
    override val uniqueRouteDestination = "cards_with_passes"
    @OptIn(ExperimentalPagerApi::class)
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier,
    ) {
        val travelTitleDetailGraph = TravelTitleDetailNavigation()
        val router = CardsWithPassesRouter(
            navController = navController,
            uniqueRouteDestinationForTravelTitleDetail = travelTitleDetailGraph.uniqueRouteDestination,
        )
        // The start destination and the inner composable's route come from the same
        // getUniquePageRoute call, so the nested graph's start always matches a destination it
        // registers.
        navGraphBuilder.navigation(
            startDestination = getUniquePageRoute(CardsListWithPasses.pageRoute),
            route = uniqueRouteDestination,
        ) {
            composable(
                route = getUniquePageRoute(CardsListWithPasses.pageRoute),
                arguments = CardsListWithPasses.arguments,
            ) {
                // hiltViewModel() is scoped to this screen's back stack entry, so the view model
                // survives recomposition and is cleared when the entry is popped.
                val viewModel: CardsWithPassesViewModel = hiltViewModel()
                CardsWithPasses(
                    iPassCardListViewModel = viewModel,
                    startPassRenew = { pass, card -> },
                    showPassInfo = { },
                    onPassClick = {
                            passCardState ->
                        router.openPassDetail(passCardState)
                    },
                )
            }
        }
        // This must be registered on the same builder, or the router's navigate call to the detail
        // route would find no destination.
        travelTitleDetailGraph.registerGraph(
            navGraphBuilder,
            navController,
        )
    }
}
