/*
 * Builds a nested navigation graph that starts at the cards list screen and also holds a warning
 * dialog asking for full registration. It also registers the buy-physical-card flow and the
 * registration upgrade flow on the parent builder. A CardListRouter, built from the nav controller
 * and the route names of those two flows, supplies the navigation callbacks for the screen and the
 * dialog. Payment, card selection and full registration are handed back to the caller through
 * constructor lambdas.
 */
package it.lanrotor.passCardList.navigation.cardsList

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog

import it.lanrotor.buyUserCard.navigation.BuyPhysicalUserCardNavigation
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.login_registration.navigations.RegistrationUpgradeNavigation
import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.passCardList.screens.CardsListScreen
import it.lanrotor.passCardList.viewModels.CardsListViewModel
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog

class CardsListNavigation(
    private val showPaymentPage: (
        selectedUserData: SelectedUserData?,
        auth: String?,
        shippingAddress: SelectedShippingAddress?,
        productWarehouse: CatalogueProductResponseBody,
        myCardData: CardFlowModel,
    ) -> Unit,
    private val onCardSelected: (CardWithPasses) -> Unit,
    private val startRegistrationFull: () -> Unit,
    private val closeActivity: (() -> Unit)?,
    private val areCardsClickable: Boolean,
    private val areProsAndConsActive: Boolean,
    private val isAzureActive: Boolean,
) : IComposableFeatureNavigation {
    /**
     * Used as the route of the nested graph, so navigating to it opens CardsList.pageRoute as the
     * start destination.
     */
    override val uniqueRouteDestination: String = "show_card_list"

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier,
    ) {
        // showPaymentPage is passed through unchanged, so the payment page itself is shown by the
        // caller.
        val buyPhysicalUserCardRouter = BuyPhysicalUserCardNavigation(
            showPaymentPage,
        )
        // On leaving the upgrade flow, it only pops back one entry.
        val registrationUpgradeNavigation = RegistrationUpgradeNavigation(navController::navigateUp)
        // Receives the other two flows' route names and closeActivity, which may be null.
        val cardListRouter = CardListRouter(
            navController,
            buyPhysicalUserCardRouter.uniqueRouteDestination,
            registrationUpgradeNavigation.uniqueRouteDestination,
            closeActivity,
        )

        // Nested graph starting at the cards list; attached to the parent graph after the other flows
        val destination = NavGraphBuilder(
            navGraphBuilder.provider,
            CardsList.pageRoute,
            uniqueRouteDestination,
        ).apply {
            composable(CardsList.pageRoute, CardsList.arguments) {

                // hiltViewModel scopes the view model to this back stack entry, so it survives
                // recomposition and is cleared when the entry is popped.
                val cardListViewModel: CardsListViewModel = hiltViewModel()

                // The trailing lambda is empty, so that last callback does nothing here.
                CardsListScreen(
                    cardListViewModel,
                    areCardsClickable,
                    areProsAndConsActive,
                    cardListRouter::buyPhysicalCard,
                    cardListRouter::showRegistrationFullPopup,
                    cardListRouter::navigationUp,
                    onCardSelected,
                ) {}
            }

            // As a dialog destination it is drawn over the list instead of replacing it.
            dialog(RegistrationFullPopUp.pageRoute) {
                LanrotorAlertDialog(
                    title = stringResource(R.string.Warning),
                    text = stringResource(R.string.LoginUserLiteErrorMessage),
                    confirmText = stringResource(R.string.LoginUserLiteErrorRegister),
                    onConfirm = if (isAzureActive) cardListRouter::startRegistrationUpgradeFlow else startRegistrationFull,
                    onDismiss = cardListRouter::navigationUp,
                    onDismissRequest = cardListRouter::navigationUp,
                )
            }
        }

        // Registered on the parent builder, not inside the nested graph, so these flows are its
        // siblings.
        registrationUpgradeNavigation.registerGraph(navGraphBuilder, navController)

        buyPhysicalUserCardRouter.registerGraph(navGraphBuilder, navController)
        // The nested graph joins the parent only here, after both sibling flows.
        navGraphBuilder.destination(destination)
    }
}
