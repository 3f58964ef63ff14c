/*
 * Declares suspend operations to read, clear and save the thank-you page's local state, each
 * reporting its outcome as a DatastoreResult.
 */
package it.lanrotor.thank_you_page.repositories

import it.lanrotor.core.models.DatastoreResult
import it.lanrotor.thank_you_page.ThankYouPageLocalState

interface IThankYouPageRepository {
    suspend fun getSavedThankYouPageState() : DatastoreResult<ThankYouPageLocalState>
    suspend fun resetThankYouPageState(): DatastoreResult<Unit>
    /**
     * All three arguments default to null, so callers may pass only some of them.
     */
    suspend fun saveThankYouPageState(
        confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType? = null,
        myTripsTab: ThankYouPageLocalState.MyTripsTab? = null,
        purchaseFlow: ThankYouPageLocalState.PurchaseFlow? = null
    ): DatastoreResult<Unit>
}
