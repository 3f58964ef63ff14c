/*
 * Holds a count for each crowding level, read from the keys low, moderate, high and very_high.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class LevelDistribution(
    @SerializedName("low")
    val low: Int,
    @SerializedName("moderate")
    val moderate: Int,
    @SerializedName("high")
    val high: Int,
    @SerializedName("very_high")
    val veryHigh: Int
) : Parcelable, Serializable
