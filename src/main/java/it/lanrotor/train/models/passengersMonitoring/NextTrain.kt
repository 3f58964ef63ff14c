/*
 * Describes an upcoming train with its travel date, destination and crowding data, mapped from
 * snake_case JSON; being Parcelable, it can be put in an Android Bundle or Intent.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * feedbacks defaults to null when built from Kotlin, and crowdingLevel, crowdingType and
 * trainTransportCode may also be null, so readers must handle their absence.
 */
@Keep
@Parcelize
data class NextTrain(
    @SerializedName("train_transport_code")
    val trainTransportCode: String?,
    @SerializedName("train_name")
    val trainName: String,
    @SerializedName("travel_date")
    val travelDate: String,
    @SerializedName("crowding_level")
    val crowdingLevel: CrowdingLevel?,
    @SerializedName("train_destination")
    val trainDestination: String,
    @SerializedName("crowding_type")
    val crowdingType: CrowdingType?,
    @SerializedName("feedbacks")
    val feedbacks: Feedbacks? = null
) : Parcelable
