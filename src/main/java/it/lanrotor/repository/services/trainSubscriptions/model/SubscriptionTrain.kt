/*
 * Holds a subscribed train's transport code and a display name derived from it once, when the
 * object is built, for Gson and Java serialization.
 */
package it.lanrotor.repository.services.trainSubscriptions.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubscriptionTrain(
    @SerializedName("transport_code")
    var transportCode: String? = null,
) : Serializable {

    /**
     * This is declared in the body, so copy, equals and hashCode ignore it, and it does not follow
     * later changes to transportCode.
     */
    @SerializedName("train_name")
    var trainName: String? = getName(transportCode)

    companion object {
        fun getName(transportCode: String?): String? {
            return if (transportCode == null) {
                null
            } else {
                // The "19" check must come before the single "1" check. For example, "1900123"
                // becomes "123" here, but the next branch would give "900123".
                if (transportCode.slice(0..1) == "19") {
                    transportCode.slice(2..transportCode.lastIndex).replace(Regex("^0+"), "")
                } else if (transportCode.slice(0..0) == "1" || transportCode.slice(0..0) == "2") {
                    transportCode.slice(1..transportCode.lastIndex).replace(Regex("^0+"), "")
                } else transportCode
            }
        }
    }
}
