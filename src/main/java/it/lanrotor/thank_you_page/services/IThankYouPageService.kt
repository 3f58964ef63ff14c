package it.lanrotor.thank_you_page.services

import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.models.ThankYouPageServiceResult

/**
 * Every method reports failure through the returned result instead of throwing, so callers must
 * branch on the result type.
 */
interface IThankYouPageService {
    /**
     * Saves the thank you page state.
     *
     * @param confirmationScreenType The type of confirmation screen.
     * @param myTripsTab The corresponding my trips tab.
     * @param purchaseFlow The current purchase flow.
     *
     * @return A [ThankYouPageServiceResult] indicating success or failure.
     */
    suspend fun saveThankYouPageState(
        confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType?,
        myTripsTab: ThankYouPageLocalState.MyTripsTab?,
        purchaseFlow: ThankYouPageLocalState.PurchaseFlow?
    ): ThankYouPageServiceResult<Unit>

    /**
     * Retrieves the saved thank you page state.
     *
     * @return A [ThankYouPageServiceResult] containing the current [ThankYouPageLocalState] on success or an error.
     */
    suspend fun getSavedThankYouPageState(): ThankYouPageServiceResult<ThankYouPageLocalState>

    /**
     * Clears the saved thank you page state.
     *
     * @return A [ThankYouPageServiceResult] indicating success or failure.
     */
    suspend fun resetThankYouPageState(): ThankYouPageServiceResult<Unit>
}
