package it.lanrotor.buyUserCard.navigation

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

    /**
     * Stores the date as epoch milliseconds on the previous entry under "birthDate", then pops
     * back so that screen can read it.
     */
    override fun saveDateToPreviousBackStack(date: Date) {
        navigationController.previousBackStackEntry?.savedStateHandle?.set("birthDate", date.time)
        navigationUp()
    }

    override fun showCardDescription() {
        // Navigates to the graph's own id, which opens the graph at its start destination.
        navigationController.navigate(graphUniqueId)
    }

    override fun showCardOrderSummary(
        userData: SelectedUserData, userPhoto: String, shippingAddress: SelectedShippingAddress
    ) {
        // Data travels in the current entry's arguments, so the next screen has to read it from
        // the previous back stack entry. Nothing is stored when there is no current entry.
        navigationController.currentBackStackEntry?.arguments?.putParcelable("userData", userData)
        navigationController.currentBackStackEntry?.arguments?.putString("userPhoto", userPhoto)
        navigationController.currentBackStackEntry?.arguments?.putParcelable(
            "shippingAddress", shippingAddress
        )
        // A unique page route keeps this destination separate from other card graphs that share
        // the same base route.
        navigationController.navigate(getUniquePageRoute(UserCardSummary.pageRoute))
    }

    override fun showDatePicker() {
        navigationController.navigate(BirthDatePicker.pageRoute)
    }

    override fun showErrorDialog(title: String, text: String) {
        // The dialog reads "title" and "text" from the entry that opened it, so both must be set
        // before navigating.
        navigationController.currentBackStackEntry?.arguments?.putString("title", title)
        navigationController.currentBackStackEntry?.arguments?.putString("text", text)
        navigationController.navigate(ErrorDialog.pageRoute)
    }

    override fun showInvoiceForm() {
        navigationController.navigate(InvoiceInputForm.pageRoute)
    }

    /**
     * This does nothing, so the physical card flow never opens a payment page from here.
     */
    override fun showPaymentPage(
        userData: SelectedUserData, userPhoto: String, shippingAddressModel: SelectedShippingAddress
    ) {
    }

    override fun showShippingAddress(userData: SelectedUserData, userPhoto: String) {
        navigationController.currentBackStackEntry?.arguments?.putParcelable("userData", userData)
        navigationController.currentBackStackEntry?.arguments?.putString("userPhoto", userPhoto)
        navigationController.navigate(getUniquePageRoute(ShippingAddress.pageRoute))
    }

    override fun showUserCardPhotoSelection(userData: SelectedUserData) {
        navigationController.currentBackStackEntry?.arguments?.putParcelable("userData", userData)
        navigationController.navigate(getUniquePageRoute(UserCardPhotoSelection.pageRoute))
    }

    /**
     * Stored under "userCardProduct", which is the key the form screen has to use to read it.
     */
    override fun showUserDataInputForm(catalogueProductResponseBody: CatalogueProductResponseBody) {
        navigationController.currentBackStackEntry?.arguments?.putParcelable(
            "userCardProduct", catalogueProductResponseBody
        )
        navigationController.navigate(getUniquePageRoute(UserDataInputForm.pageRoute))
    }
}
