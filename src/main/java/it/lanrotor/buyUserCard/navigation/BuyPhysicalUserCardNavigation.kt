/*
 * Registers a nested navigation graph for buying a physical user card, made of five Compose
 * screens, a date picker dialog and an error dialog, and also registers the invoice graph. Each
 * screen gets a Hilt view model and router callbacks for moving on, going back or showing errors.
 * Data from earlier screens is passed forward by reading values from the previous back stack
 * entry's arguments and writing them into the current entry's arguments, so the chain of copies
 * runs from user data to photo to shipping address to summary. The summary screen hands everything
 * to the injected showPaymentPage callback, which leaves this graph.
 */
package it.lanrotor.buyUserCard.navigation

import android.os.Parcelable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.shippingAddressForm.screens.ShippingAddressScreen
import it.lanrotor.buyUserCard.shippingAddressForm.viewModels.ShippingAddressViewModel
import it.lanrotor.buyUserCard.userCardDescription.screens.UserCardDescriptionScreen
import it.lanrotor.buyUserCard.userCardDescription.viewModels.PhysicalUserCardDescriptionViewModel
import it.lanrotor.buyUserCard.userCardPhotoSelection.screens.UserCardPhotoSelectionScreen
import it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.UserCardPhotoSelectionViewModel
import it.lanrotor.buyUserCard.userCardSummary.screens.UserCardSummaryScreen
import it.lanrotor.buyUserCard.userCardSummary.viewModels.UserCardSummaryViewModel
import it.lanrotor.buyUserCard.userDataInputForm.screens.UserDataInputFormScreen
import it.lanrotor.buyUserCard.userDataInputForm.viewModels.UserDataInputFormViewModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.invoice_form.navigations.InvoiceNavigation
import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.LanrotorDatePicker
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog
import java.util.Date

/**
 * Takes the callback the summary screen calls with the collected user data, photo URI, shipping
 * address, chosen product and card flow model; the first three may be null.
 */
class BuyPhysicalUserCardNavigation(
    private val showPaymentPage: (
        userData: SelectedUserData?,
        userPhotoUri: String?,
        shippingAddress: SelectedShippingAddress?,
        selectedUserCardProduct: CatalogueProductResponseBody,
        cardFlowModel: CardFlowModel,
    ) -> Unit,
) :
    IComposableFeatureNavigation {
    /**
     * Route of the whole nested graph, also passed to the router and used as the graph's route
     * below.
     */
    override val uniqueRouteDestination: String = "buy_physical_user_card_navigation"

    /**
     * Built once per navigation object and registered inside registerGraph, so calling
     * registerGraph twice registers the invoice graph twice.
     */
    private val invoiceNavigation = InvoiceNavigation()

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier
    ) {
        // A new router is built on each registerGraph call and wraps the same controller and graph
        // route that the destinations below use.
        val router = BuyPhysicalCardRouter(navController, uniqueRouteDestination)

        // Navigating to uniqueRouteDestination opens the description screen, because it is the
        // start destination.
        navGraphBuilder.navigation(
            startDestination = getUniquePageRoute(UserCardDescription.pageRoute),
            route = uniqueRouteDestination,
        ) {
            composable(
                route = getUniquePageRoute(UserCardDescription.pageRoute)
            )
            {
                val viewModel: PhysicalUserCardDescriptionViewModel = hiltViewModel()
                UserCardDescriptionScreen(
                    viewModel,
                    nextScreen = router::showUserDataInputForm,
                    onBackPressed = router::navigationUp,
                    onError = router::showErrorDialog,
                )
            }

            composable(
                route = getUniquePageRoute(UserDataInputForm.pageRoute)
            ) {
                // If the previous entry holds "userCardProduct" but the value is not Parcelable,
                // the safe cast gives null, and null is then stored under the same key.
                val selectedUserCardProduct =
                    navController.previousBackStackEntry?.arguments?.get("userCardProduct")
                        ?.let { it as? Parcelable }
                // Writes into the arguments of the controller's current entry, so code reading
                // this destination's arguments finds the product under the same key.
                navController.currentBackStackEntry?.arguments?.putParcelable(
                    "userCardProduct",
                    selectedUserCardProduct
                )

                val viewModel: UserDataInputFormViewModel = hiltViewModel()
                // Login navigation is a no-op here, and the screen also receives the controller
                // directly, besides the router callbacks.
                UserDataInputFormScreen(
                    viewModel,
                    onNavigateToPhotoEdit = router::showUserCardPhotoSelection,
                    onNavigateToLogin = {},
                    navigateUp = router::navigationUp,
                    onDateSelection = router::showDatePicker,
                    navController = navController,
                )
            }

            composable(
                route = getUniquePageRoute(ShippingAddress.pageRoute)
            ) {
                // Bundle.getParcelable returns null when the key is missing, so a missing value is
                // carried forward as null rather than failing.
                val userData =
                    navController.previousBackStackEntry?.arguments?.getParcelable<SelectedUserData>(
                        "userData"
                    )
                val userPhotoUri =
                    navController.previousBackStackEntry?.arguments?.getString("userPhoto")
                // Both values are copied even when null, so the summary screen can read
                // "userPhoto" and "userData" from this entry in the same way.
                navController.currentBackStackEntry?.arguments?.putParcelable("userData", userData)
                navController.currentBackStackEntry?.arguments?.putString("userPhoto", userPhotoUri)

                val viewModel: ShippingAddressViewModel = hiltViewModel()
                ShippingAddressScreen(
                    viewModel,
                    onNavigateToCardOrderSummary = router::showCardOrderSummary,
                    onNavigateToLogin = {},
                    navigateUp = router::navigationUp,
                )
            }

            composable(
                route = getUniquePageRoute(UserCardPhotoSelection.pageRoute)
            )
            {
                // Only user data is carried into photo selection; the photo URI is added by the
                // step after it.
                val userData =
                    navController.previousBackStackEntry?.arguments?.getParcelable<SelectedUserData>(
                        "userData"
                    )
                navController.currentBackStackEntry?.arguments?.putParcelable("userData", userData)

                val viewModel: UserCardPhotoSelectionViewModel = hiltViewModel()
                UserCardPhotoSelectionScreen(
                    viewModel,
                    nextScreen = router::showShippingAddress,
                    onError = router::showErrorDialog,
                    onBackPressed = router::navigationUp,
                )
            }

            composable(
                route = getUniquePageRoute(UserCardSummary.pageRoute)
            )
            {
                // Gathers all three values collected so far from the previous entry and re-stores
                // them on this entry under the same keys.
                val userData =
                    navController.previousBackStackEntry?.arguments?.getParcelable<SelectedUserData>(
                        "userData"
                    )
                val shippingAddress =
                    navController.previousBackStackEntry?.arguments?.getParcelable<SelectedShippingAddress>(
                        "shippingAddress"
                    )
                val userPhotoUri =
                    navController.previousBackStackEntry?.arguments?.getString("userPhoto")
                navController.currentBackStackEntry?.arguments?.putParcelable("userData", userData)
                navController.currentBackStackEntry?.arguments?.putParcelable(
                    "shippingAddress",
                    shippingAddress
                )
                navController.currentBackStackEntry?.arguments?.putString("userPhoto", userPhotoUri)

                val viewModel: UserCardSummaryViewModel =
                    hiltViewModel()

                // showPaymentPage is passed straight through, and errors on this screen are
                // ignored.
                UserCardSummaryScreen(
                    viewModel,
                    nextScreen = showPaymentPage,
                    showInvoiceForm = router::showInvoiceForm,
                    onBackPressed = router::navigationUp,
                    onError = {}
                )
            }

            // Unlike the screens, this route is used as is, without getUniquePageRoute.
            dialog(
                route = BirthDatePicker.pageRoute,
            )
            {
                // Opens on the current date, and the chosen date goes to the router, which saves
                // it to the previous back stack entry.
                LanrotorDatePicker(
                    date = Date(),
                    onDateSelected = router::saveDateToPreviousBackStack,
                    onDismissRequest = { router.navigationUp() },
                )
            }

            dialog(
                route = ErrorDialog.pageRoute
            ) { entry ->
                // The dialog reads title and text from its own arguments, and falls back to
                // an empty string when either is absent, so a dialog opened without arguments
                // still renders.
                val title =
                    entry.arguments?.getString("title")
                val text =
                    entry.arguments?.getString("text")
                // Confirm, dismiss and outside dismissal all pop the dialog the same way, and the
                // button label comes from the shared strings.
                LanrotorAlertDialog(
                    title = title ?: "",
                    text = text ?: "",
                    confirmText = stringResource(R.string.Ok),
                    onConfirm = router::navigationUp,
                    onDismiss = router::navigationUp,
                    onDismissRequest = router::navigationUp,
                )
            }

            // Receives the outer navGraphBuilder, not this nested builder, so the invoice
            // destinations are added to the enclosing graph while sharing the same controller.
            invoiceNavigation.registerGraph(navGraphBuilder, navController)
        }
    }
}
