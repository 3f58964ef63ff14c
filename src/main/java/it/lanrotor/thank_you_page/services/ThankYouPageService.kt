/*
 * Turns the repository's DatastoreResult outcomes into ThankYouPageServiceResult values. Each of
 * the three suspend methods passes its arguments unchanged to the injected
 * IThankYouPageRepository. Each then maps the four result cases in a when expression: success
 * becomes ThankYouPageServiceSuccess, an error keeps its code and message, an exception keeps its
 * throwable, and an empty result becomes an error with a fixed code and no message. The repository
 * is the only shared state, so the methods need no particular call order.
 */
package it.lanrotor.thank_you_page.services

import it.lanrotor.core.models.DatastoreResult
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.models.ThankYouPageServiceResult
import it.lanrotor.thank_you_page.repositories.IThankYouPageRepository
import javax.inject.Inject

class ThankYouPageService @Inject constructor(
    private val thankYouPageRepository: IThankYouPageRepository
) : IThankYouPageService {

    override suspend fun saveThankYouPageState(
        confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType?,
        myTripsTab: ThankYouPageLocalState.MyTripsTab?,
        purchaseFlow: ThankYouPageLocalState.PurchaseFlow?
    ): ThankYouPageServiceResult<Unit> {
        // An empty result from a save is reported as error 400 with a null message. Callers see
        // the same code as a repository error that carries 400.
        return when (
            val result = thankYouPageRepository.saveThankYouPageState(
                confirmationScreenType,
                myTripsTab,
                purchaseFlow
            )
        ) {
            is DatastoreResult.DatastoreSuccess ->
                ThankYouPageServiceResult.ThankYouPageServiceSuccess()
            is DatastoreResult.DatastoreError ->
                ThankYouPageServiceResult.ThankYouPageServiceError(result.code, result.message)
            is DatastoreResult.DatastoreEmpty ->
                ThankYouPageServiceResult.ThankYouPageServiceError(400, null)
            is DatastoreResult.DatastoreException ->
                ThankYouPageServiceResult.ThankYouPageException(result.e)
        }
    }

    override suspend fun getSavedThankYouPageState(): ThankYouPageServiceResult<ThankYouPageLocalState> {
        // Unlike save and reset, an empty read maps to code 401 rather than 400. On success,
        // result.data is passed through as the state.
        return when (val result = thankYouPageRepository.getSavedThankYouPageState()) {
            is DatastoreResult.DatastoreSuccess ->
                ThankYouPageServiceResult.ThankYouPageServiceSuccess(result.data)
            is DatastoreResult.DatastoreEmpty ->
                ThankYouPageServiceResult.ThankYouPageServiceError(401, null)
            is DatastoreResult.DatastoreError ->
                ThankYouPageServiceResult.ThankYouPageServiceError(result.code, result.message)
            is DatastoreResult.DatastoreException ->
                ThankYouPageServiceResult.ThankYouPageException(result.e)
        }
    }

    override suspend fun resetThankYouPageState(): ThankYouPageServiceResult<Unit> {
        // This mapping matches the save path: an empty result becomes 400 with a null message, and
        // a success carries no data.
        return when (val result = thankYouPageRepository.resetThankYouPageState()) {
            is DatastoreResult.DatastoreSuccess ->
                ThankYouPageServiceResult.ThankYouPageServiceSuccess()
            is DatastoreResult.DatastoreError ->
                ThankYouPageServiceResult.ThankYouPageServiceError(result.code, result.message)
            is DatastoreResult.DatastoreEmpty ->
                ThankYouPageServiceResult.ThankYouPageServiceError(400, null)
            is DatastoreResult.DatastoreException ->
                ThankYouPageServiceResult.ThankYouPageException(result.e)
        }
    }
}
