/*
 * Holds one alert about a train, read from JSON through the Gson names and passed between
 * components as a Parcelable, then classifies it by comparing type with the TrainAlertType
 * strings; operationType further splits suppressed alerts into cancelled and limited.
 */
package it.lanrotor.train.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class TrainAlert(
    @SerializedName("transport_code")
    val transportCode: String,
    @SerializedName("train_id")
    val trainId: String? = null,
    @SerializedName("message")
    val message: String,
    @SerializedName("secondary_message")
    val secondaryMessage: String? = null,
    @SerializedName("type")
    val type: String,
    @SerializedName("operation_type")
    var operationType: Int? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null
) : Parcelable, Serializable {

    /**
     * A suppressed alert with no operationType, or with 1, is a cancellation; type "suppressed"
     * with operationType 2 gives false here and true in isLimited.
     */
    fun isCancelled() = isSuppressed() && (operationType == null || operationType == 1)

    fun isSuppressed() = type == TrainAlertType.SUPPRESSED.value

    fun isSubstitutedWithBus() = type == TrainAlertType.REPLACED_BY_BUS.value

    fun isLimited() = isSuppressed() && !isCancelled()

    fun isGuaranteed() = type == TrainAlertType.GUARANTEED.value

    fun isLiveNews() =
        type == TrainAlertType.COMMUNICATION.value
                || type == TrainAlertType.NEWS.value
                || type == TrainAlertType.WARNING.value

    fun isCustom() =
        type == TrainAlertType.CUSTOM_LOW_SEVERITY.value
                || type == TrainAlertType.CUSTOM_MODERATE_SEVERITY.value
                || type == TrainAlertType.CUSTOM_HIGH_SEVERITY.value

}
