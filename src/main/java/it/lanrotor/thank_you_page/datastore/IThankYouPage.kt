/*
 * Contract for the thank-you page's stored state: a continuous flow, a one-shot read, a reset and
 * a partial update.
 */
package it.lanrotor.thank_you_page.datastore

import it.lanrotor.thank_you_page.ThankYouPageLocalState
import kotlinx.coroutines.flow.Flow

interface IThankYouPage {
    val thankYouPageLocalStateFlow: Flow<ThankYouPageLocalState>
    suspend fun fetchThankYouPageLocalState(): ThankYouPageLocalState
    suspend fun resetState()
    /**
     * In ThankYouPageLocalStore, each null argument leaves its field unchanged.
     */
    suspend fun updateThankYouPageLocalState(
        confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType? = null,
        myTripsTab: ThankYouPageLocalState.MyTripsTab? = null,
        purchaseFlow: ThankYouPageLocalState.PurchaseFlow? = null
    )
}
