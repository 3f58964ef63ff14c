/*
 * Wraps a payment's status, which Gson reads from the "status" field as one of PENDING, ACCEPTED
 * or FAILED.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentStatus(
    @SerializedName("status")
    val status: Status
) : Serializable {
    enum class Status {
        @SerializedName("PENDING")
        PENDING,

        @SerializedName("ACCEPTED")
        ACCEPTED,

        @SerializedName("FAILED")
        FAILED
    }
}
