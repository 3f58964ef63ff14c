/*
 * Registers a nested navigation graph for order history, made of a list page, an order detail
 * page, an unpaid-orders summary, a PDF viewer and two alert dialogs. Each page composable copies
 * the values it needs from the previous back stack entry's arguments into its own entry's
 * arguments, then builds its view model. Each screen gets OrderHistoryRouter methods for its
 * moves. The unpaid-only flag is shared state: calling pendingOrdersFilter before registerGraph
 * changes the registered default, and calling it before the list page composes changes the value
 * that page writes.
 */
package it.lanrotor.orderhistory.navigation

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation

import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.viewmodels.OrderDetailViewModel
import it.lanrotor.orderhistory.viewmodels.OrderHistoryViewModel
import it.lanrotor.orderhistory.viewmodels.PdfViewerViewModel
import it.lanrotor.orderhistory.viewmodels.UnpaidOrdersSummaryViewModel
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import it.lanrotor.orderhistory.views.OrderDetailScreen
import it.lanrotor.orderhistory.views.OrderHistoryScreen
import it.lanrotor.orderhistory.views.PdfViewerScreen
import it.lanrotor.orderhistory.views.UnpaidOrdersSummaryScreen
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog

/**
 * Implementation of [IComposableFeatureNavigation] to expose order history navigation graph.
 */
internal class OrderHistoryNavigation(
    val showPaymentPage: (order: OrderHistoryList) -> Unit,
    private val onBaseBackAction: () -> Unit,
) : IComposableFeatureNavigation {

    /**
     * Read in two places: once when registerGraph builds the default argument, and again each time
     * the list page composes.
     */
    private var unpaidOnly: Boolean = false

    private val destinationRoute: String = "show_order_history"

    /**
     * Only updates the field. Nothing is navigated or recomposed here, so the change shows on the
     * list page's next composition.
     */
    fun pendingOrdersFilter(pendingOrderFilter: Boolean) {
        unpaidOnly = pendingOrderFilter
    }

    /**
     * Return the destination route.
     */
    override val uniqueRouteDestination: String get() = destinationRoute

    /**
     * Register the navigation graph.
     */
    @Suppress("LongMethod")
    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier
    ) {
        // One router per registration, bound to this navController; every screen and dialog below
        // navigates through it.
        val router = OrderHistoryRouter(navController)

        // The nested graph is reached through uniqueRouteDestination and starts at the order
        // history page.
        navGraphBuilder.navigation(
            OrderHistoryPage.pageRoute,
            uniqueRouteDestination
        ) {

            // the unpaid-only filter also goes in as the entry's default argument, as an entry's arguments are a copy
            composable(OrderHistoryPage.pageRoute, OrderHistoryPage.arguments + navArgument(OrderHistoryPage.IS_UNPAID_ONLY) { type = NavType.BoolType; defaultValue = unpaidOnly }) {

                // Writes the current flag, which can differ from the registered default. For
                // example, if pendingOrdersFilter(true) is called after registerGraph, the default
                // stays false but this line writes true. It sits above the hiltViewModel call, so
                // the value is already in the entry when the view model is first built.
                navController.currentBackStackEntry?.arguments?.putBoolean(
                    "is_unpaid_only",
                    unpaidOnly
                )

                // The back action is onBaseBackAction from the constructor, not a router method;
                // every other page below goes back through the router.
                OrderHistoryScreen(
                    hiltViewModel<OrderHistoryViewModel>(),
                    router::openOrderDetail,
                    router::showErrorDialog,
                    onBaseBackAction,
                    router::openUnpaidOrderSummaryList,
                    router::showGenericDialog
                )
            }

            composable(
                OrderDetailPage.pageRoute
            ) {

                // The detail page reads an OrderHistory stored under "order" on the previous
                // entry. If there is no previous entry or no such value, null is read and then
                // stored below.
                val savedStateHandle =
                    navController.previousBackStackEntry?.arguments?.getParcelable<OrderHistory>(
                        "order"
                    )

                navController.currentBackStackEntry?.arguments?.putParcelable("order", savedStateHandle)

                OrderDetailScreen(
                    hiltViewModel<OrderDetailViewModel>(),
                    router::back,
                    router::openPdfViewer,
                    router::openUnpaidOrderSummaryDetail
                )
            }
            composable(
                UnpaidOrdersSummaryPage.pageRoute
            ) {

                val savedStateHandle =
                    navController.previousBackStackEntry?.arguments?.getParcelable<OrderHistory>(
                        "order"
                    )

                // The value read under "order" is stored under the key "order_list" on this page's
                // own entry.
                navController.currentBackStackEntry?.arguments?.putParcelable(
                    "order_list",
                    savedStateHandle
                )

                // showPaymentPage is the constructor callback, passed straight through, so the
                // payment step is handled outside this graph's router.
                UnpaidOrdersSummaryScreen(
                    hiltViewModel<UnpaidOrdersSummaryViewModel>(),
                    router::showGenericDialog,
                    showPaymentPage,
                    router::navigationUp,
                    router::showErrorDialog
                )
            }
            composable(
                OrderPdfPage.pageRoute
            ) {

                // Both strings come from the previous entry. Either one may be null, and a null is
                // copied as null.
                val savedStateHandlePdfName =
                    navController.previousBackStackEntry?.arguments?.getString("pdf_name")
                val savedStateHandlePdfUrl =
                    navController.previousBackStackEntry?.arguments?.getString("pdf_url")

                navController.currentBackStackEntry?.arguments?.putString(
                    "pdf_name",
                    savedStateHandlePdfName
                )

                navController.currentBackStackEntry?.arguments?.putString(
                    "pdf_url",
                    savedStateHandlePdfUrl
                )

                // The viewer only needs a way back; the PDF name and URL reach it through the
                // entry arguments set above.
                PdfViewerScreen(
                    hiltViewModel<PdfViewerViewModel>(),
                    router::back
                )
            }
            dialog(ErrorDialog.pageRoute) { entry ->
                // Title and text are read from the dialog entry's own arguments; orEmpty below turns
                // a missing value into an empty string, so the dialog still shows.
                val dialogTitle =
                    entry.arguments?.getString("title")

                val dialogMessage = entry.arguments?.getString("text")

                // The confirm button, the dismiss button and a dismiss request all call
                // router::navigationUp, so no choice is passed back to the screen that opened the
                // dialog.
                LanrotorAlertDialog(
                    title = dialogTitle.orEmpty(),
                    text = dialogMessage.orEmpty(),
                    confirmText = stringResource(R.string.Ok),
                    onDismissRequest = router::navigationUp,
                    onConfirm = router::navigationUp,
                    onDismiss = router::navigationUp
                )
            }
            // Built the same way as the error dialog, but it passes dismissText = null. Every
            // close action still calls router::navigationUp.
            dialog(GenericDialog.pageRoute) { entry ->
                val dialogTitle =
                    entry.arguments?.getString("title")

                val dialogMessage = entry.arguments?.getString("text")

                LanrotorAlertDialog(
                    title = dialogTitle.orEmpty(),
                    text = dialogMessage.orEmpty(),
                    confirmText = stringResource(R.string.Ok),
                    dismissText = null,
                    onDismissRequest = router::navigationUp,
                    onConfirm = router::navigationUp,
                    onDismiss = router::navigationUp
                )
            }
        }
    }
}
