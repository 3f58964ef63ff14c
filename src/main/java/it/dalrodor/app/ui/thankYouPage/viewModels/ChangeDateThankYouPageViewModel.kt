/*
 * Supplies the thank-you page resources for a date-change outcome: the result given at
 * construction picks the animation, title and message, while the button label is the same for both
 * outcomes. Each getter is worked out again from result on every read.
 */
package it.dalrodor.app.ui.thankYouPage.viewModels

import androidx.lifecycle.ViewModel

import it.dalrodor.app.R
import it.dalrodor.app.ui.thankYouPage.ThankYouPageResult

import java.io.Serializable

class ChangeDateThankYouPageViewModel(
    override val result: ThankYouPageResult
) : ViewModel(), IThankYouPageViewModel, Serializable {

    override val buttonDescriptionId: Int
        get() = R.string.ConfirmationMyTickets

    /**
     * These when expressions must cover every ThankYouPageResult value, so adding a value to that
     * enum means adding a branch here or compilation fails.
     */
    override val lottieIconRaw: Int
        get() = when(result) {
            ThankYouPageResult.SUCCESS -> R.raw.success
            ThankYouPageResult.ERROR -> R.raw.error
        }

    override val resultDescriptionId: Int
        get() = when (result) {
            ThankYouPageResult.SUCCESS -> R.string.ChangeDateSuccessMessage
            ThankYouPageResult.ERROR -> R.string.ChangeDateErrorGenericMessage
        }

    override val resultTitleId: Int
        get() = when (result) {
            ThankYouPageResult.SUCCESS -> R.string.ChangeDateSuccessTitle
            ThankYouPageResult.ERROR -> R.string.ChangeDateErrorTitle
        }
}
