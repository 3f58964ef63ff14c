/*
 * Registers a nested navigation graph under the route "cop_summary" with three destinations: the
 * order summary screen, an error page and a thank-you page. The summary screen is the start
 * destination. A COPSummaryRouter over the same NavHostController moves from it to either result
 * page or back up. The constructor's callbacks go straight into the screens: onConfirm to the
 * summary, and the two exit actions to both result pages.
 */
package it.lanrotor.orderSummary.navigations.copSummary

import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import it.lanrotor.core.models.Resource
import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.orderSummary.orderSummary.screens.OrderSummaryScreen
import it.lanrotor.orderSummary.orderSummary.screens.models.COPSummary
import it.lanrotor.orderSummary.orderSummary.viewmodels.COPSummaryViewModel
import it.lanrotor.thank_you_page.screens.ThankYouPageScreen
import it.lanrotor.thank_you_page.viewmodels.ErrorPageViewModel
import it.lanrotor.thank_you_page.viewmodels.ThankYouPageViewModel

/**
 * The eight-string confirm action is not called here; it reaches OrderSummaryScreen unchanged,
 * along with its Resource result.
 */
class COPSummaryNavigation(
    val onConfirm: suspend (
        parameter1: String,
        parameter2: String,
        parameter3: String,
        parameter4: String,
        parameter5: String,
        parameter6: String,
        parameter7: String,
        parameter8: String
    ) -> Resource<*>,
    val showTicketActivity : () -> Unit,
    val goBackToDigitalizationHome : () -> Unit,
): IComposableFeatureNavigation {

    override val uniqueRouteDestination: String = "cop_summary"

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier
    ) {
        // The router gets this graph's uniqueRouteDestination as its graphUniqueId.
        val router = COPSummaryRouter(
            navController, uniqueRouteDestination
        )

        navGraphBuilder.navigation(
            startDestination = getUniquePageRoute(COPOrderSummaryPage.pageRoute),
            route = uniqueRouteDestination
        ) {
            composable(
                getUniquePageRoute(COPOrderSummaryPage.pageRoute),
                COPOrderSummaryPage.arguments
            ) {
                // Forward the summary data received from the previous entry to the current one
                val parcelable = navController.previousBackStackEntry?.arguments?.getParcelable<COPSummary>(
                    COPOrderSummaryPage.COP_SUMMARY_DATA)
                // The value is put even when it is null, so a previous entry without the key
                // leaves null here instead of failing. This runs each time the destination's
                // content is composed.
                navController.currentBackStackEntry?.arguments?.putParcelable(COPOrderSummaryPage.COP_SUMMARY_DATA, parcelable)

                OrderSummaryScreen(
                    orderSummaryViewModel = hiltViewModel<COPSummaryViewModel>(),
                    closePage = router::navigateUp,
                    onConfirm = onConfirm,
                    showErrorPage = router::showErrorPage,
                    showThankYouPage =router::showThankYouPage
                )
            }

            // The error and thank-you destinations both reuse ThankYouPageScreen and differ only
            // in the view model Hilt supplies. Both back actions leave the flow through the host
            // callbacks.
            composable(getUniquePageRoute(ErrorPage.pageRoute)) {
                ThankYouPageScreen(
                    iThankYouPageViewModel = hiltViewModel<ErrorPageViewModel>(),
                    onBackAction = goBackToDigitalizationHome,
                    onBackButtonAction = showTicketActivity
                )
            }
            composable(getUniquePageRoute(ThankYouPage.pageRoute)) {
                ThankYouPageScreen(
                    iThankYouPageViewModel = hiltViewModel<ThankYouPageViewModel>(),
                    onBackAction = goBackToDigitalizationHome,
                    onBackButtonAction = showTicketActivity
                )
            }
        }
    }
}
