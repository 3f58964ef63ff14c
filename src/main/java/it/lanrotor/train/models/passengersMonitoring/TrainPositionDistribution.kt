/*
 * Describes how crowded the head, center and tail of a train are, with each section's level read
 * from the JSON key of the same name.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Each section defaults to null, so a section absent from the data stays unknown.
 */
@Keep
@Parcelize
data class TrainPositionDistribution(
    @SerializedName("head")
    val head: CrowdingLevel? = null,
    @SerializedName("center")
    val center: CrowdingLevel? = null,
    @SerializedName("tail")
    val tail: CrowdingLevel? = null
) : Parcelable, Serializable
