/*
 * Wraps the list of answer bodies under the JSON key "answers", parcelable and serializable so it
 * can pass between Android components.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class EmployeePostAnswer(
    @SerializedName("answers")
    val answers: List<EmployeePostAnswerBody>
) : Serializable, Parcelable
