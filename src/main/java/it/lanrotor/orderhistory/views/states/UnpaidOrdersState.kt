/*
 * Unpaid-orders state: a pending-orders filter flag that defaults to off, its text, visibility and
 * order count.
 */
package it.lanrotor.orderhistory.views.states

data class UnpaidOrdersState(
    val pendingOrdersFilterValue: Boolean = false,
    val pendingOrdersFilterText: String,
    val isVisible: Boolean,
    val totalOrders: Int
)
