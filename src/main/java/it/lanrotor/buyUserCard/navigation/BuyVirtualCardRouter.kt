/*
 * Routes the card-purchase flow by driving a NavHostController for IBuyCardRouter callers. Most
 * page routes go through getUniquePageRoute, which ties them to graphUniqueId. The invoice form
 * and the error dialog use their bare routes, and the description page uses graphUniqueId itself
 * as its route. Data for a page travels in one of two ways: it is written into the current
 * back-stack entry's bundle before navigating, or it is handed to navigateWithArguments as
 * key-value pairs.
 */
package it.lanrotor.buyUserCard.navigation

import androidx.navigation.NavHostController
import it.lanrotor.invoice_form.navigations.InvoiceInputForm
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import java.util.Date

class BuyVirtualCardRouter(
    navController: NavHostController,
    override val graphUniqueId: String,
) : IBuyCardRouter<NavHostController> {

    override val navigationController: NavHostController = navController

    override fun back() {
        navigationController.popBackStack()
    }

    override fun navigationUp(): Boolean {
        return navigationController.navigateUp()
    }

    override fun showShippingAddress(userData: SelectedUserData, userPhoto: String) {
        // These puts must run before navigate because they write into the entry being left, and
        // after navigate currentBackStackEntry is the new page. If the entry or its bundle is
        // null, the ?. chain drops the data and navigation still happens.
        navigationController.currentBackStackEntry?.arguments?.putParcelable(
            ShippingAddress.USER_DATA,
            userData
        )

        navigationController.currentBackStackEntry?.arguments?.putString(
            ShippingAddress.USER_PHOTO,
            userPhoto
        )
        // With graphUniqueId "buy", this navigates to "buy_shipping_address".
        navigationController.navigate(getUniquePageRoute(ShippingAddress.pageRoute))
    }

    override fun showInvoiceForm() {
        navigationController.navigate(InvoiceInputForm.pageRoute)
    }

    override fun showUserDataInputForm(catalogueProductResponseBody: CatalogueProductResponseBody) {
        navigationController.navigate(getUniquePageRoute(UserDataInputForm.pageRoute))
    }

    override fun showCardDescription() {
        // Navigates to the graph id itself as a route, not to a prefixed page route.
        navigationController.navigate(graphUniqueId)
    }

    fun showUserCardPhotoSelection(catalogueProductResponseBody: CatalogueProductResponseBody) {
        navigationController.navigate(getUniquePageRoute(UserCardPhotoSelection.pageRoute))
    }

    override fun showUserCardPhotoSelection(userData: SelectedUserData) {
        navigationController.navigate(getUniquePageRoute(UserCardPhotoSelection.pageRoute))
    }

    override fun showCardOrderSummary(
        userData: SelectedUserData,
        userPhoto: String,
        shippingAddress: SelectedShippingAddress
    ) {
        navigationController.navigate(getUniquePageRoute(UserCardSummary.pageRoute))
    }

    fun showCardOrderSummary(userData: SelectedUserData, userPhoto: String) {

        // Only the photo goes to the summary; userData is not put into the bundle here.
        navigationController.navigateWithArguments(getUniquePageRoute(UserCardSummary.pageRoute), UserCardSummary.USER_PHOTO to userPhoto)
    }

    override fun showPaymentPage(
        userData: SelectedUserData,
        userPhoto: String,
        shippingAddressModel: SelectedShippingAddress
    ) {
    }

    override fun showDatePicker() {
        TODO("Not yet implemented")
    }

    override fun showErrorDialog(title: String, text: String) {
        // Uses the bare "error_dialog" route and passes the title and text under ErrorDialog's
        // keys.
        navigationController.navigateWithArguments(ErrorDialog.pageRoute, ErrorDialog.TITLE to title, ErrorDialog.TEXT to text)
    }

    override fun saveDateToPreviousBackStack(date: Date) {
        TODO("Not yet implemented")
    }
}
