/*
 * Backs a thank-you screen with a single Compose state that holds its texts and icon. The state
 * starts as a digitization-success message built from the app's string resources. Callers replace
 * the whole state with setThankYouPageScreenState, and thankYouPageScreenState always reads the
 * current value.
 */
package it.lanrotor.thank_you_page.viewmodels

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.screens.models.ThankYouPageScreenState
import it.lanrotor.trenordstrings.R
import javax.inject.Inject

@HiltViewModel
class ThankYouPageViewModel @Inject constructor(
    application: Application
) : IThankYouPageViewModel(application) {
    /**
     * Both lateinit properties must be assigned before they are first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType
    override lateinit var purchaseFlow: ThankYouPageLocalState.PurchaseFlow


    private val screenState = mutableStateOf(
        ThankYouPageScreenState(
            pageTitle = getApplication<Application>().getString(R.string.DigitizeTravelDocument),
            title = getApplication<Application>().getString(R.string.DigitizationSuccessTitle),
            description = getApplication<Application>().getString(R.string.DigitizationSuccessMessage),
            mainButtonTitle = getApplication<Application>().getString(R.string.GoToYourTickets),
            iconRawId = it.lanrotor.trenorddrawables.R.raw.success
        )
    )
    /**
     * Reading through the Compose state means composables that use it recompose after
     * setThankYouPageScreenState.
     */
    override val thankYouPageScreenState: ThankYouPageScreenState
        get() = screenState.value

    fun setThankYouPageScreenState(state: ThankYouPageScreenState) {
        screenState.value = state
    }

    override fun onConfirmAction() {

    }
}
