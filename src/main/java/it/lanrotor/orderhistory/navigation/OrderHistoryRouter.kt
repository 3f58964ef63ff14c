package it.lanrotor.orderhistory.navigation

import androidx.navigation.NavHostController
import it.lanrotor.orderhistory.services.models.OrderHistory

class OrderHistoryRouter(
    private val navController: NavHostController
) : IOrderHistoryRouter<NavHostController> {

    override fun back() {
        navigationController.popBackStack()
    }

    override fun openOrderDetail(order: OrderHistory) {
        // The order is put on the current entry's arguments before navigating, so it stays on the
        // entry beneath the detail page. If there's no current entry, ?. drops the value but
        // navigation still runs.
        navigationController.currentBackStackEntry?.arguments?.putParcelable(OrderHistoryPage.ORDER, order)
        navigationController.navigate(OrderDetailPage.pageRoute)
    }

    override fun openUnpaidOrderSummaryList() {
        navigationController.navigate(UnpaidOrdersSummaryPage.pageRoute)
    }

    override fun openUnpaidOrderSummaryDetail() {
        navigationController.navigate(UnpaidOrdersSummaryPage.pageRoute)
    }

    override fun openPdfViewer(pdfName: String, pdfUrl: String) {
        // Both PDF values must be in place before navigate. Like the order, they are silently
        // skipped when there's no current entry.
        navigationController.currentBackStackEntry?.arguments?.putString(OrderDetailPage.PDF_NAME, pdfName)
        navigationController.currentBackStackEntry?.arguments?.putString(OrderDetailPage.PDF_URL, pdfUrl)
        navigationController.navigate(OrderPdfPage.pageRoute)
    }

    override fun showGenericDialog(title: String, text: String) {
        // The title and text are set before the dialog route is pushed, so they sit on the entry
        // the dialog opens over.
        navigationController.currentBackStackEntry?.arguments?.putString(GenericDialog.TITLE, title)
        navigationController.currentBackStackEntry?.arguments?.putString(GenericDialog.TEXT, text)
        navigationController.navigate(GenericDialog.pageRoute)
    }

    override fun showErrorDialog(title: String, text: String) {
        navigationController.currentBackStackEntry?.arguments?.putString(ErrorDialog.TITLE, title)
        navigationController.currentBackStackEntry?.arguments?.putString(ErrorDialog.TEXT, text)
        navigationController.navigate(ErrorDialog.pageRoute)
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
