/*
 * Carries the name, price and quantity of one purchased item to analytics events.
 */
package it.lanrotor.analytics.models

data class AnalyticPurchaseItem(
    val itemName: String,
    val price: Double,
    val quantity: Int
)
