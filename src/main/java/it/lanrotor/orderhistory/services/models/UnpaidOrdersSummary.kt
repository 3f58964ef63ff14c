/*
 * Holds the count of unpaid orders and their total, which may be null; the secondary constructor
 * copies both fields straight from the repository response body.
 */
package it.lanrotor.orderhistory.services.models

import it.lanrotor.orderhistory.repositories.model.UnpaidOrdersSummaryResponseBody

import java.math.BigDecimal

data class UnpaidOrdersSummary(
    val unpaidOrders: Int,
    val totalAmount: BigDecimal?
) {
    constructor(unpaidOrdersSummaryResponseBody: UnpaidOrdersSummaryResponseBody) : this(
        unpaidOrders = unpaidOrdersSummaryResponseBody.unpaidOrders,
        totalAmount = unpaidOrdersSummaryResponseBody.totalAmount
    )
}
