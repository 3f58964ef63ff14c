/*
 * Wraps the pending orders so the list can travel as one Parcelable or Serializable value.
 */
package it.lanrotor.orderhistory.viewmodels.models

import android.os.Parcelable
import it.lanrotor.orderhistory.services.models.OrderHistory
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryList(
    val pendingOrdersList: List<OrderHistory>,
): Parcelable, Serializable
