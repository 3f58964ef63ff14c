/*
 * Describes what a thank-you page needs from its view model: a result plus resource ids, with
 * getter annotations letting lint check each id's resource kind.
 */
package it.dalrodor.app.ui.thankYouPage.viewModels

import androidx.annotation.RawRes
import androidx.annotation.StringRes

import it.dalrodor.app.ui.thankYouPage.ThankYouPageResult

import java.io.Serializable

interface IThankYouPageViewModel: Serializable {

    val result: ThankYouPageResult

    @get: RawRes
    val lottieIconRaw: Int

    @get: StringRes
    val resultTitleId: Int

    @get: StringRes
    val resultDescriptionId: Int

    @get: StringRes
    val buttonDescriptionId: Int
}
