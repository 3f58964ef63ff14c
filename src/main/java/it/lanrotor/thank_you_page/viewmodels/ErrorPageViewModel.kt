/*
 * Provides the screen contents for a digitization error as a Hilt-injected view model. It reads
 * the page title, error title and message, button label and error animation from resources once,
 * keeps them in Compose state, and exposes them through the thank-you-page contract.
 */
package it.lanrotor.thank_you_page.viewmodels

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.screens.models.ThankYouPageScreenState
import it.lanrotor.trenordstrings.R
import javax.inject.Inject

@HiltViewModel
class ErrorPageViewModel @Inject constructor(
    application: Application,
    featureTogglingService: IFeatureTogglingService,
) : IThankYouPageViewModel(application) {
    /**
     * Backed by Compose state, so assigning a new ThankYouPageScreenState recomposes readers. The
     * strings are resolved at construction and do not follow later configuration changes.
     */
    override var thankYouPageScreenState: ThankYouPageScreenState by mutableStateOf(
        ThankYouPageScreenState(
            pageTitle = getApplication<Application>().getString(R.string.DigitizeTravelDocument),
            title = getApplication<Application>().getString(R.string.DigitizationErrorTitle),
            description = getApplication<Application>().getString(R.string.DigitizationErrorMessage),
            mainButtonTitle = getApplication<Application>().getString(R.string.GoToYourTickets),
            iconRawId = it.lanrotor.trenorddrawables.R.raw.error
        )
    )

    /**
     * Both lateinit properties must be assigned by the caller first; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType
    override lateinit var purchaseFlow: ThankYouPageLocalState.PurchaseFlow

    override fun onConfirmAction() {

    }

    var featureTogglingService: IFeatureTogglingService = featureTogglingService
}
