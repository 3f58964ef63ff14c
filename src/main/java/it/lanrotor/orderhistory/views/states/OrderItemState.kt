/*
 * Describes one order row with its date and price already held as text.
 */
package it.lanrotor.orderhistory.views.states

import it.lanrotor.orderhistory.services.models.OrderHistory
import kotlin.Pair

/**
 * The paid flag and payment date default to null, and onClick takes an Int and a callback that
 * receives an OrderHistory.
 */
data class OrderItemState(
    val indexInOrdersList: Int? = null,
    val onClick: ((Int, (OrderHistory) -> Unit) -> Unit)? = null,
    val icon: Int,
    val description: String,
    val products: List<Pair<String, Int>>,
    val quantity: Int,
    val orderDate: String,
    val price: String,
    val paymentDate: String? = null,
    val paid: Boolean? = null,
)
