/*
 * Registers the phone pass feature as a nested navigation graph: a screen showing the pass with
 * its passes, plus a registration warning dialog and an onboarding dialog shown over it.
 * registerGraph builds a router over the NavHostController and the routes of the card purchase and
 * registration upgrade flows. It then hands router methods to the screen and dialogs as callbacks.
 * The two sub-flows sit on the outer builder beside the nested graph, so the router can reach them
 * by route, and navigating to uniqueRouteDestination opens the nested graph's start screen.
 */
package it.lanrotor.passCardList.navigation.phonePass

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import it.lanrotor.buyUserCard.navigation.BuyVirtualUserCardNavigation
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.login_registration.navigations.RegistrationUpgradeNavigation
import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.onboarding.viewmodels.OnboardingPagerViewModel
import it.lanrotor.passCardList.screens.PhonePassWithPassesScreen
import it.lanrotor.passCardList.viewModels.PhonePassWithPassesViewModel
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog
import it.lanrotor.trenordui.components.passCard.models.PassCardState

/**
 * Holds one view model instance and the host's callbacks, so the screen gets this same view model
 * on every composition instead of one scoped to its back stack entry.
 */
class PhonePassNavigation(
    private val phonePassViewModel: PhonePassWithPassesViewModel,
    private val showPaymentPage: (
        cardData: SelectedUserData?,
        cardId: String?,
        shippingAddress: SelectedShippingAddress?,
        cardProduct: CatalogueProductResponseBody,
        flow: CardFlowModel
    ) -> Unit,
    private val showPassDetailPage: (pass: PassCardState) -> Unit,
    private val finishActivity: () -> Unit,
    private val startRegistrationFull: () -> Unit,
    private val isAzureActive : Boolean,
    private val startRenew: (pass: Pass, cardWithPasses: CardWithPasses) -> Unit,
) : IComposableFeatureNavigation {
    /**
     * Serves as the route of the nested graph as a whole, not of any single screen inside it.
     */
    private val phonePassRoute: String = "show_phone_pass"

    override val uniqueRouteDestination: String
        get() = phonePassRoute

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier
    ) {
        // Only two parts of this object are used here: its route, which goes to the router, and
        // its graph, which is registered on the outer builder at the end.
        val buyPhoneUserCardNavigation = BuyVirtualUserCardNavigation(showPaymentPage, null)
        // The callback given to the upgrade flow pops one entry off this same controller,
        // returning to whatever destination lies below it.
        val registrationUpgradeNavigation = RegistrationUpgradeNavigation {
            navController.navigateUp()
        }
        val phonePassWithPassesRouter = PhonePassRouter(
            navController,
            buyPhoneUserCardNavigation.uniqueRouteDestination,
            registrationUpgradeNavigation.uniqueRouteDestination,
            finishActivity
        )
        // A separate builder that shares the outer provider. It is only built and added at the
        // last step, so the destinations declared in apply exist in the host only after that call.
        val phonePassWithPasses = NavGraphBuilder(
            navGraphBuilder.provider,
            startDestination = it.lanrotor.passCardList.navigation.phonePass.PhonePassWithPasses.pageRoute,
            route = uniqueRouteDestination
        ).apply {
            composable(
                it.lanrotor.passCardList.navigation.phonePass.PhonePassWithPasses.pageRoute,
                arguments = it.lanrotor.passCardList.navigation.phonePass.PhonePassWithPasses.arguments
            ) {
                PhonePassWithPassesScreen(
                    phonePassViewModel,
                    showPassDetailPage,
                    startRenew,
                    phonePassWithPassesRouter::activatePhonePass,
                    phonePassWithPassesRouter::showRegistrationFullPopup,
                    phonePassWithPassesRouter::openOnboarding
                )
            }
            // The confirm action depends on isAzureActive: true goes to the router's upgrade flow,
            // and false calls the host's startRegistrationFull. Either way of dismissing pops the
            // dialog through the router.
            dialog(it.lanrotor.passCardList.navigation.phonePass.RegistrationFullPopUp.pageRoute) {
                LanrotorAlertDialog(
                    title = stringResource(R.string.Warning),
                    text = stringResource(R.string.LoginUserLiteErrorMessage),
                    confirmText = stringResource(R.string.LoginUserLiteErrorRegister),
                    onConfirm = if (isAzureActive)phonePassWithPassesRouter::startRegistrationUpgradeFlow else startRegistrationFull,
                    onDismissRequest = {
                        phonePassWithPassesRouter.navigationUp()
                    },
                    onDismiss = {
                        phonePassWithPassesRouter.navigationUp()
                    }
                )
            }
            dialog(
                route = it.lanrotor.passCardList.navigation.phonePass.OnboardingDialog.pageRoute,
                // The entry's arguments are a copy, so the id and dialog flag are their defaults,
                // which the view model reads from its saved state.
                arguments = listOf(
                    navArgument(it.lanrotor.passCardList.navigation.phonePass.OnboardingDialog.IS_DIALOG) { type = NavType.BoolType; defaultValue = true },
                    navArgument(it.lanrotor.passCardList.navigation.phonePass.OnboardingDialog.ONBOARDING_ID) { type = NavType.StringType; defaultValue = "phone_pass" }
                )
            ) { _ ->
                val onboardingDialogViewModel =
                    hiltViewModel<OnboardingPagerViewModel>()
                it.lanrotor.onboarding.views.OnboardingDialog(
                    viewModel = onboardingDialogViewModel,
                    onCloseClick = {
                        phonePassWithPassesRouter.navigationUp()
                    },
                    onOnboardingClose = {
                        phonePassWithPassesRouter.navigationUp()
                    }
                ) { _, _ -> }
            }
        }

        // Registered on the outer builder, these graphs are siblings of the phone pass graph
        // rather than nested inside it. Their routes were passed to the router above, which lets
        // it reach them.
        registrationUpgradeNavigation.registerGraph(navGraphBuilder, navController)
        buyPhoneUserCardNavigation.registerGraph(navGraphBuilder, navController)
        navGraphBuilder.destination(phonePassWithPasses)
    }
}
