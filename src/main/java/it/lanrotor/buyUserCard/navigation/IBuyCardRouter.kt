/*
 * Declares the navigation actions of the card-purchase flow, generic over the controller type T so
 * that an implementation such as BuyVirtualCardRouter can bind it to NavHostController. Only
 * getUniquePageRoute has a body, and it combines graphUniqueId with a page route.
 */
package it.lanrotor.buyUserCard.navigation

import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import java.util.Date

interface IBuyCardRouter<T> {

    val navigationController: T

    val graphUniqueId: String

    fun back()

    fun navigationUp(): Boolean

    fun showShippingAddress(userData: SelectedUserData, userPhoto: String)

    fun showInvoiceForm()

    fun showUserDataInputForm(catalogueProductResponseBody: CatalogueProductResponseBody)

    fun showCardDescription()

    fun showUserCardPhotoSelection(userData: SelectedUserData)

    fun showPaymentPage(
        userData: SelectedUserData,
        userPhoto: String,
        shippingAddress: SelectedShippingAddress
    )

    fun showCardOrderSummary(
        userData: SelectedUserData,
        userPhoto: String,
        shippingAddress: SelectedShippingAddress
    )

    fun showDatePicker()

    fun showErrorDialog(title : String, text: String)

    /**
     * For graphUniqueId "buy" and route "user_card_summary", this returns "buy_user_card_summary";
     * an empty id still yields a leading underscore.
     */
    fun getUniquePageRoute(pageRoute: String): String = "${graphUniqueId}_${pageRoute}"

    fun saveDateToPreviousBackStack(date: Date)
}
