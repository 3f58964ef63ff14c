/*
 * Gives a train's crowding as a percentage, an optional level and the type of source behind the
 * figure.
 */
package it.lanrotor.train.models.passengersMonitoring.crowding

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel
import it.lanrotor.train.models.passengersMonitoring.CrowdingType
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * percentage is always present, while level may be null, so callers must handle a missing level.
 */
@Keep
@Parcelize
data class TrainCrowding(
    @SerializedName("percentage")
    val percentage: Double,
    @SerializedName("level")
    val level: CrowdingLevel?,
    @SerializedName("source")
    val source: CrowdingType
) : Serializable, Parcelable
