/*
 * Immutable value combining the confirmation screen type, My Trips tab and purchase flow.
 */
package it.lanrotor.thank_you_page.models

data class ThankYouPageState(
    val confirmationScreenType: ConfirmationScreenTypeState,
    val myTripsTab: MyTripsTabState,
    val purchaseFlow: PurchaseFlowState,
)
