/*
 * Provides thank-you-page screen contents paired with the loading drawable as a Hilt-injected view
 * model. It builds one ThankYouPageScreenState from string resources and keeps it in Compose state
 * behind the shared thank-you-page contract.
 */
package it.lanrotor.thank_you_page.viewmodels

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.screens.models.ThankYouPageScreenState
import it.lanrotor.trenordstrings.R
import javax.inject.Inject

@HiltViewModel
class LoadingPageViewModel @Inject constructor(
    application: Application,
) : IThankYouPageViewModel(application) {

    /**
     * Built once during construction from application resources and held in Compose state; only
     * assigning a new instance triggers recomposition.
     */
    override var thankYouPageScreenState: ThankYouPageScreenState by mutableStateOf(
        ThankYouPageScreenState(
            pageTitle = getApplication<Application>().getString(R.string.DigitizeTravelDocument),
            title = getApplication<Application>().getString(R.string.DigitizationErrorTitle),
            description = getApplication<Application>().getString(R.string.DigitizationErrorMessage),
            mainButtonTitle = getApplication<Application>().getString(R.string.GoToYourTickets),
            iconRawId = it.lanrotor.trenorddrawables.R.drawable.icon_loading
        )
    )

    /**
     * Both lateinit properties throw if read before the caller assigns them.
     */
    override lateinit var confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType

    override lateinit var purchaseFlow: ThankYouPageLocalState.PurchaseFlow

    override fun onConfirmAction() {

    }
}
