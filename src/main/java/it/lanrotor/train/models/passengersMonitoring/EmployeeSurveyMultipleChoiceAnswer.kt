/*
 * Holds one option of a multiple-choice survey question as a key/value pair, both nullable, mapped
 * by Gson and passable as Parcelable or Serializable.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class EmployeeSurveyMultipleChoiceAnswer(
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("value")
        val value: String? = null
) : Parcelable, Serializable
