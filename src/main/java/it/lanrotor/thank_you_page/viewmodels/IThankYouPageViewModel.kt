/*
 * Declares what a thank-you-page view model must provide on top of AndroidViewModel: a read-only
 * screen state, a settable confirmation screen type and purchase flow, and a confirm action for
 * the main button.
 */
package it.lanrotor.thank_you_page.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.screens.models.ThankYouPageScreenState

abstract class IThankYouPageViewModel(application: Application) :
    AndroidViewModel(application) {
    abstract var confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType

    abstract var purchaseFlow: ThankYouPageLocalState.PurchaseFlow

    abstract fun onConfirmAction()

    abstract val thankYouPageScreenState: ThankYouPageScreenState
}
