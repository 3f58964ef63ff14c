package it.lanrotor.passCardList.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.navigation.IComposableFeatureNavigation

/**
 * The three callbacks are held but never invoked here, because registerGraph adds no destinations.
 * showVirtualPaymentPage is public while the other two are private.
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
     * Route identifier this feature is known by; no destination in this graph is registered under
     * it.
     */
    override val uniqueRouteDestination: String = "show_card_list"

    /**
     * Leaves the NavGraphBuilder untouched, so navigating to show_card_list through this graph
     * alone finds no destination.
     */
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier,
    ) {
        // empty
    }
}
