/*
 * Defines the abstract view model contract for the summary screen. Implementations expose the
 * services, the screen state and the card UI model, and they build the callbacks that the screen
 * attaches to the invoice switch and the payment step.
 */
package it.lanrotor.buyUserCard.userCardSummary.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.userCardSummary.screens.states.UserCardSummaryState
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.services.ICatalogueService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel

abstract class IUserCardSummaryViewModel(application: Application) : AndroidViewModel(application) {

    abstract val contentLocalizationService: IContentLocalizationService
    abstract val catalogueService: ICatalogueService
    abstract val userCardSummaryState: UserCardSummaryState
    abstract val userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel
    abstract fun checkDataUpdates()
    /**
     * Returns the Boolean listener for the invoice switch. The screen passes in
     * showInvoiceDataForm, which the returned listener can call.
     */
    abstract fun onInvoiceSwitchCheckedChange(showInvoiceDataForm: () -> Unit): (Boolean) -> Unit
    /**
     * Navigation stays with the caller: the implementation passes the payment data into
     * showPaymentPage. The user data, the String and the address may be null there, but the
     * product and the flow model may not.
     */
    abstract fun startPayment(
      showPaymentPage: (SelectedUserData?, String?, SelectedShippingAddress?, CatalogueProductResponseBody, CardFlowModel) -> Unit
    )
    }
