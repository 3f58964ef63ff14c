/*
 * Registers a nested navigation graph for buying a virtual user card. It holds a description
 * screen, a photo selection screen, a summary screen, an error dialog and the invoice form's
 * graph. A single BuyVirtualCardRouter, built from the passed controller and this graph's route,
 * supplies the forward, back and error callbacks each destination gets. The flow leaves the graph
 * through two constructor lambdas: the summary screen hands its data to showPaymentPage rather
 * than navigating inside the graph, and closePurchaseFlow, when present, replaces back navigation
 * on the first screen.
 */
package it.lanrotor.buyUserCard.navigation

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import it.lanrotor.invoice_form.navigations.InvoiceNavigation
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.userCardDescription.screens.UserCardDescriptionScreen
import it.lanrotor.buyUserCard.userCardDescription.viewModels.VirtualUserCardDescriptionViewModel
import it.lanrotor.buyUserCard.userCardPhotoSelection.screens.UserCardPhotoSelectionScreen
import it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.VirtualUserCardPhotoSelectionViewModel
import it.lanrotor.buyUserCard.userCardSummary.screens.UserCardSummaryScreen
import it.lanrotor.buyUserCard.userCardSummary.viewModels.VirtualUserCardSummaryViewModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog

/**
 * Feature entry point the host registers like other IComposableFeatureNavigation features.
 * showPaymentPage is passed unchanged to the summary screen as its nextScreen. closePurchaseFlow
 * may be null, in which case back on the first screen goes through the router.
 */
class BuyVirtualUserCardNavigation(
    private val showPaymentPage: (SelectedUserData?, String?, SelectedShippingAddress?, CatalogueProductResponseBody, CardFlowModel) -> Unit,
    private val closePurchaseFlow: (() -> Unit)?
) : IComposableFeatureNavigation {

    /**
     * Serves as the nested graph's route and is also handed to the router, so the graph and the
     * router both use this same value.
     */
    override val uniqueRouteDestination: String = "buy_dematerialized_user_card_navigation"

    override fun registerGraph(navGraphBuilder: NavGraphBuilder, navController: NavHostController, modifier: Modifier) {
        val router = BuyVirtualCardRouter(navController, uniqueRouteDestination)
        // The start destination is the description page, so navigating to uniqueRouteDestination
        // opens that screen first.
        navGraphBuilder.navigation(getUniquePageRoute(UserCardDescription.pageRoute), uniqueRouteDestination) {
            composable(getUniquePageRoute(UserCardDescription.pageRoute)) {
                // The two branches differ only in onBackPressed. The nullable closePurchaseFlow is
                // checked here so that a non-null function can be passed, with
                // router::navigationUp as the fallback.
                if (closePurchaseFlow != null) {
                    UserCardDescriptionScreen(
                        iUserCardDescriptionViewModel = hiltViewModel<VirtualUserCardDescriptionViewModel>(),
                        nextScreen = router::showUserCardPhotoSelection,
                        onBackPressed = closePurchaseFlow,
                        onError = router::showErrorDialog
                    )
                } else {
                    UserCardDescriptionScreen(
                        iUserCardDescriptionViewModel = hiltViewModel<VirtualUserCardDescriptionViewModel>(),
                        nextScreen = router::showUserCardPhotoSelection,
                        onBackPressed = router::navigationUp,
                        onError = router::showErrorDialog
                    )
                }
            }
            // Second step, reached from the description screen through
            // router::showUserCardPhotoSelection. Its nextScreen moves on to the summary through
            // router::showCardOrderSummary.
            composable(getUniquePageRoute(UserCardPhotoSelection.pageRoute)) {
                UserCardPhotoSelectionScreen(
                    iUserCardPhotoSelectionViewModel = hiltViewModel<VirtualUserCardPhotoSelectionViewModel>(),
                    nextScreen = router::showCardOrderSummary,
                    onError = router::showErrorDialog,
                    onBackPressed = router::navigationUp
                )
            }
            // Last in-graph step. From here, showInvoiceForm opens the invoice graph registered
            // below, and nextScreen leaves through showPaymentPage.
            composable(getUniquePageRoute(UserCardSummary.pageRoute)) {
                // The summary screen reads "userPhoto" from its own entry's arguments.
                UserCardSummaryScreen(
                    iUserCardSummaryViewModel = hiltViewModel<VirtualUserCardSummaryViewModel>(),
                    nextScreen = showPaymentPage,
                    showInvoiceForm = router::showInvoiceForm,
                    onBackPressed = router::navigationUp,
                    onError = { },
                )
            }
            // Unlike the screens, the dialog is registered under ErrorDialog.pageRoute directly,
            // not through getUniquePageRoute. Confirming, dismissing and a dismiss request all pop
            // it with router.navigationUp, returning to the screen that raised the error.
            dialog(ErrorDialog.pageRoute) { entry ->
                // Title and text are taken from the dialog's own arguments; missing values show as
                // empty strings.
                val title = entry.arguments?.getString("title")
                val text = entry.arguments?.getString("text")
                LanrotorAlertDialog(
                    title = title.orEmpty(),
                    text = text.orEmpty(),
                    confirmText = stringResource(R.string.Ok),
                    onConfirm = { router.navigationUp() },
                    onDismiss = { router.navigationUp() },
                    onDismissRequest = { router.navigationUp() },
                )
            }
            // the summary's invoice form, as in the physical card's graph
            InvoiceNavigation().registerGraph(navGraphBuilder, navController)
        }
    }
}
