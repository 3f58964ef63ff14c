/*
 * Gson-mapped summary of unpaid orders, giving their count and their total price.
 */
package it.lanrotor.orderhistory.repositories.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class UnpaidOrdersSummaryResponseBody(
    @SerializedName("unpaid_orders") val unpaidOrders: Int,
    @SerializedName("total_price") val totalAmount: BigDecimal?,
)
