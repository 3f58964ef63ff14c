/*
 * Immutable holder for two banner display strings: order count and pay label.
 */
package it.lanrotor.orderhistory.views.states

data class BannerState (
    val numberOfOrdersText: String,
    val payButtonText: String
)
