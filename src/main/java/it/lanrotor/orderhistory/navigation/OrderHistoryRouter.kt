package it.lanrotor.orderhistory.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import it.lanrotor.orderhistory.services.models.OrderHistory

class OrderHistoryRouter(
    private val navController: NavHostController
) : IOrderHistoryRouter<NavHostController> {

    override fun back() {
        navigationController.popBackStack()
    }

    override fun openOrderDetail(order: OrderHistory) {
        // The order goes with the navigation as the detail entry's own argument (an entry's
        // arguments are a copy), where the detail view model reads it.
        navigationController.navigate(navigationController.findDestination(OrderDetailPage.pageRoute)!!.id, bundleOf(OrderHistoryPage.ORDER to order))
    }

    override fun openUnpaidOrderSummaryList() {
        navigationController.navigate(UnpaidOrdersSummaryPage.pageRoute)
    }

    override fun openUnpaidOrderSummaryDetail() {
        navigationController.navigate(UnpaidOrdersSummaryPage.pageRoute)
    }

    override fun openPdfViewer(pdfName: String, pdfUrl: String) {
        // Like the order, both PDF values go with the navigation as the viewer entry's arguments.
        navigationController.navigate(
            navigationController.findDestination(OrderPdfPage.pageRoute)!!.id,
            bundleOf(OrderDetailPage.PDF_NAME to pdfName, OrderDetailPage.PDF_URL to pdfUrl)
        )
    }

    override fun showGenericDialog(title: String, text: String) {
        // The title and text go with the navigation as the dialog entry's own arguments.
        navigationController.navigate(
            navigationController.findDestination(GenericDialog.pageRoute)!!.id,
            bundleOf(GenericDialog.TITLE to title, GenericDialog.TEXT to text)
        )
    }

    override fun showErrorDialog(title: String, text: String) {
        navigationController.navigate(
            navigationController.findDestination(ErrorDialog.pageRoute)!!.id,
            bundleOf(ErrorDialog.TITLE to title, ErrorDialog.TEXT to text)
        )
    }

    override val navigationController: NavHostController
        get() = navController

    /**
     * navigateUp returns false when there's no destination to go up to.
     */
    override fun navigationUp(): Boolean {
        return navigationController.navigateUp()
    }
}
