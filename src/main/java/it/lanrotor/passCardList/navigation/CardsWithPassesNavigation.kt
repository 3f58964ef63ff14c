package it.lanrotor.passCardList.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import it.lanrotor.passCardList.navigation.cardsWithPasses.CardsWithPassesNavigation as CardsWithPassesListNavigation

import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.navigation.IComposableFeatureNavigation

/**
 * The three callbacks are held but never invoked here, because the card list graph it registers
 * takes no callbacks. showVirtualPaymentPage is public while the other two are private.
 */
class CardsWithPassesNavigation(
    val showVirtualPaymentPage: (
        SelectedUserData,
        String,
        SelectedShippingAddress,
        CatalogueProductResponseBody,
    ) -> Unit,
    private val showPaymentPage: (
        SelectedUserData,
        String,
        SelectedShippingAddress,
        CatalogueProductResponseBody,
    ) -> Unit,
    private val startPassRenew: (
        pass: Pass,
        remoteCard: CardWithPasses,
    ) -> Unit,
) : IComposableFeatureNavigation {

    /**
     * Route identifier this feature is known by: the graph that holds the card list.
     */
    override val uniqueRouteDestination: String = "show_card_list"

    /**
     * Registers show_card_list as a graph that starts on the cards with passes list.
     */
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier,
    ) {
        val cardsWithPasses = CardsWithPassesListNavigation()
        navGraphBuilder.navigation(startDestination = cardsWithPasses.uniqueRouteDestination, route = uniqueRouteDestination) {
            cardsWithPasses.registerGraph(this, navController)
        }
    }
}
