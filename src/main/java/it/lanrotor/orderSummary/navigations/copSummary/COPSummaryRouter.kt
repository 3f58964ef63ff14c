/*
 * Carries out the summary flow's moves on a NavHostController: back up, or forward to the error or
 * thank-you page. Each forward route is built with getUniquePageRoute from that page's own route.
 */
package it.lanrotor.orderSummary.navigations.copSummary

import androidx.navigation.NavHostController

internal class COPSummaryRouter(
    navController: NavHostController,
    override val graphUniqueId: String
): ICOPOrderSummaryNavigation<NavHostController> {

    override val navigationController: NavHostController = navController

    override fun navigateUp() {
        navigationController.navigateUp()
    }

    override fun showErrorPage() {
        navigationController.navigate(getUniquePageRoute(ErrorPage.pageRoute))
    }

    override fun showThankYouPage() {
        navigationController.navigate(getUniquePageRoute(ThankYouPage.pageRoute))
    }

}
