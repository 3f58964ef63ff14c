/*
 * Holds a card token string and whether to save it, defaulting to not saving.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager.models

data class CardToken(
    val token: String,
    val save: Boolean = false
)
