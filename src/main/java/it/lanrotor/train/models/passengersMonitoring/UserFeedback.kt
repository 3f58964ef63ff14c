/*
 * Holds one crowding report for a transport code, with an optional train position and date string.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * date is the only var here, so it can be filled in after the object is built.
 */
@Keep
@Parcelize
data class UserFeedback(
    @SerializedName("level")
    val level: CrowdingLevel,
    @SerializedName("position")
    val position: CrowdingTrainPosition? = null,
    @SerializedName("transportCode")
    val transportCode: String,
    @SerializedName("date")
    var date: String? = null
) : Parcelable, Serializable
