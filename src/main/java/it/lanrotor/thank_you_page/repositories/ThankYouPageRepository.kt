/*
 * Implements the thank-you page repository by passing each call to an injected IThankYouPage store
 * and turning any thrown Exception into a DatastoreException instead of letting it escape. Reads
 * have one more outcome: a fetched state with no purchase flow, confirmation type or My Trips tab
 * set comes back as DatastoreEmpty rather than DatastoreSuccess.
 */
package it.lanrotor.thank_you_page.repositories

import it.lanrotor.core.models.DatastoreResult
import it.lanrotor.core.models.DatastoreResult.DatastoreEmpty
import it.lanrotor.core.models.DatastoreResult.DatastoreException
import it.lanrotor.core.models.DatastoreResult.DatastoreSuccess
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.datastore.IThankYouPage
import javax.inject.Inject

class ThankYouPageRepository @Inject constructor(private val thankYouPageLocalStore: IThankYouPage) : IThankYouPageRepository {

    override suspend fun getSavedThankYouPageState(): DatastoreResult<ThankYouPageLocalState> {
        return try {

            // If the store throws here, control jumps to the catch and the caller gets a
            // DatastoreException.
            val thankYouPageLocalState = thankYouPageLocalStore.fetchThankYouPageLocalState()

            // A state with none of its fields set counts as nothing saved
            if (thankYouPageLocalState.hasPurchaseFlow().not() &&
                thankYouPageLocalState.hasConfirmationType().not() &&
                thankYouPageLocalState.hasMyTripsTab().not()) {
                return DatastoreEmpty()
            }

            DatastoreSuccess(thankYouPageLocalState)

        } catch (e: Exception) {
            DatastoreException(e)
        }
    }

    /**
     * Returns DatastoreSuccess(Unit) once resetState returns without throwing.
     */
    override suspend fun resetThankYouPageState() : DatastoreResult<Unit> {
        return try {
            thankYouPageLocalStore.resetState()
            DatastoreSuccess(Unit)
        } catch (e: java.lang.Exception) {
            DatastoreException(e)
        }
    }

    /**
     * The arguments are forwarded by name without change, nulls included; success means only that
     * the store call returned without throwing.
     */
    override suspend fun saveThankYouPageState(
        confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType?,
        myTripsTab: ThankYouPageLocalState.MyTripsTab?,
        purchaseFlow: ThankYouPageLocalState.PurchaseFlow?
    ): DatastoreResult<Unit>  {

        return try {
            thankYouPageLocalStore.updateThankYouPageLocalState(
                confirmationScreenType = confirmationScreenType,
                myTripsTab = myTripsTab,
                purchaseFlow = purchaseFlow)
            DatastoreSuccess(Unit)
        } catch (e: Exception) {
            DatastoreException(e)
        }
    }
}
