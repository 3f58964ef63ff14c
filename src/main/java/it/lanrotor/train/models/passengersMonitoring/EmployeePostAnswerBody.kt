/*
 * Holds one employee's answer to a survey question, with Gson mapping each property to the
 * snake_case JSON key in its @SerializedName, and Parcelable (generated by @Parcelize) or
 * Serializable letting it pass between Android components. questionId, deviceToken, trainId and
 * transportCode are required non-null; answer must be passed explicitly but may be null.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class EmployeePostAnswerBody(
        @SerializedName("question_id")
        val questionId: String,
        @SerializedName("answer_key")
        val answerKey: String? = null,
        @SerializedName("answer")
        val answer: String?,
        @SerializedName("device_token")
        val deviceToken: String,
        @SerializedName("notes")
        var notes: String? = null,
        @SerializedName("photo")
        var photo: String? = null,
        @SerializedName("train_id")
        val trainId: String,
        @SerializedName("transport_code")
        val transportCode: String,
        @SerializedName("departure_station")
        var departureStation: String? = null,
        @SerializedName("arrival_station")
        var arrivalStation: String? = null,
        @SerializedName("date")
        var date: String? = null,
        @SerializedName("topic")
        var topic: String? = null
) : Serializable, Parcelable
