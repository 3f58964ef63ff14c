/*
 * Records whether an order was paid and, optionally, when it was paid.
 */
package it.lanrotor.orderhistory.services.models

import android.os.Parcelable
import java.io.Serializable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentStatus(
    val paid: Boolean,
    val paymentDate: Date? = null,
) : Parcelable, Serializable
