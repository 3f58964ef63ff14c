/*
 * Wraps a single topic name, read from the JSON key name, and is both Parcelable and Serializable.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class EmployeeSurveyTopic(
    @SerializedName("name")
    val name: String
) : Parcelable, Serializable
