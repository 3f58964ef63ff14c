/*
 * Records whether an order was paid and, optionally, when; paymentDate is null whenever the JSON
 * leaves it out.
 */
package it.lanrotor.orderhistory.repositories.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class PaymentStatusResponseBody(
    @SerializedName("paid")
    val paid: Boolean,
    @SerializedName("payment_date")
    val paymentDate: Date? = null
) : Serializable
