/*
 * Names two destinations, home and ticket, each with its string value.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.models

enum class AppDestinations(val value: String) {
    HOME("home"),
    TICKET("ticket"),
}
