/*
 * Moves through the physical card purchase screens with a Compose NavHostController. The
 * selections build up along the way as navigation arguments: user data goes to the photo page,
 * user data and photo go to the shipping page, and all three go to the summary. Flow pages are
 * reached through getUniquePageRoute routes. The date picker, error dialog and invoice form use
 * their plain routes. The date picker sends its result back through the previous entry's saved
 * state, not through arguments.
 */
package it.lanrotor.buyUserCard.navigation

import androidx.core.os.bundleOf
import android.os.Bundle
import androidx.navigation.NavHostController
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.invoice_form.navigations.InvoiceInputForm
import java.util.Date

class BuyPhysicalCardRouter(
    override val navigationController: NavHostController, override val graphUniqueId: String
) : IBuyCardRouter<NavHostController> {
    override fun back() {
        navigationController.popBackStack()
    }

    override fun navigationUp(): Boolean {
        return navigationController.navigateUp()
    }

    override fun saveDateToPreviousBackStack(date: Date) {
        // The date is stored as epoch milliseconds under "birthDate" before going up, because the
        // screen below reads it from its own entry. If there is no previous entry, the value is
        // dropped but navigateUp still runs.
        navigationController.previousBackStackEntry?.savedStateHandle?.set("birthDate", date.time)
        navigationUp()
    }

    override fun showCardDescription() {
        // Navigating to the graph's id opens that graph at its start destination.
        navigationController.navigate(graphUniqueId)
    }

    override fun showCardOrderSummary(
        userData: SelectedUserData, userPhoto: String, shippingAddress: SelectedShippingAddress
    ) {
        // navigateWithArguments looks up this route in the current destination's parent graph. If
        // the route is not registered there, the !! lookup throws.
        navigationController.navigateWithArguments(getUniquePageRoute(UserCardSummary.pageRoute),
            "userData" to userData, "userPhoto" to userPhoto, "shippingAddress" to shippingAddress)
    }

    override fun showDatePicker() {
        navigationController.navigate(BirthDatePicker.pageRoute)
    }

    override fun showErrorDialog(title: String, text: String) {
        // The dialog reads "title" and "text" from its own arguments.
        navigationController.navigateWithArguments(ErrorDialog.pageRoute, "title" to title, "text" to text)
    }

    override fun showInvoiceForm() {
        navigationController.navigate(InvoiceInputForm.pageRoute)
    }

    override fun showPaymentPage(
        userData: SelectedUserData, userPhoto: String, shippingAddressModel: SelectedShippingAddress
    ) {
    }

    override fun showShippingAddress(userData: SelectedUserData, userPhoto: String) {
        navigationController.navigateWithArguments(getUniquePageRoute(ShippingAddress.pageRoute), "userData" to userData, "userPhoto" to userPhoto)
    }

    override fun showUserCardPhotoSelection(userData: SelectedUserData) {
        navigationController.navigateWithArguments(getUniquePageRoute(UserCardPhotoSelection.pageRoute), "userData" to userData)
    }

    override fun showUserDataInputForm(catalogueProductResponseBody: CatalogueProductResponseBody) {
        // The product is put on the entry being left, not passed to the next one, so it stays with
        // the current back stack entry's arguments.
        navigationController.currentBackStackEntry?.arguments?.putParcelable(
            "userCardProduct", catalogueProductResponseBody
        )
        navigationController.navigate(getUniquePageRoute(UserDataInputForm.pageRoute))
    }
}

// An entry's arguments are a copy: the data goes with the navigation, as the next entry's arguments (its screen model's
// saved state). Used by both card flows' routers.
internal fun NavHostController.navigateWithArguments(route: String, vararg values: Pair<String, Any?>) =
    navigate(currentDestination!!.parent!!.findNode(route)!!.id, bundleOf(*values))
