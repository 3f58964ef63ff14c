/*
 * Separates the pass and card purchase flows, with UNKNOWN as a third value.
 */
package it.lanrotor.thank_you_page.models

enum class PurchaseFlowState {
    PASS_FLOW,
    CARD_FLOW,
    UNKNOWN,
}
