/*
 * Groups feedback read from JSON. Crowding is nullable with a null default, so a Feedbacks without
 * crowding data is valid.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Feedbacks(
    @SerializedName("crowding")
    val crowding: CrowdingFeedbacks? = null
) : Parcelable, Serializable
