@file:JvmName("UnpaidOrdersSummaryStateKt")

package it.lanrotor.orderhistory.views.states

import it.lanrotor.trenorddrawables.R

// Placeholder order item filled with dashes; the first two and last two parameters keep their defaults.
val emptyUnpaidOrder: OrderItemState =
    OrderItemState(
        icon = R.drawable.ticket_icon,
        description = "----------------",
        products = listOf("-------" to 0),
        quantity = 0,
        orderDate = "-------------",
        price = "------"
    )
