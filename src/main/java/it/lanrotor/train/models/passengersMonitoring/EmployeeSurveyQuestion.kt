/*
 * Holds one survey question read from JSON by Gson, with the _id key mapped to id, and sorts it
 * into a kind using its type string.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class EmployeeSurveyQuestion(
    @SerializedName("_id")
    val id: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("text")
    val text: String,

    @SerializedName("topic")
    val topic: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("answers")
    var answers: List<EmployeeSurveyMultipleChoiceAnswer>? = listOf()
) : Parcelable, Serializable {
    /**
     * A multiple_choice_with_notes question also counts as multiple choice here. Any unknown type
     * string makes all three checks false.
     */
    fun isMultipleChoice() = type == "multiple_choice" || isMultipleChoiceWithNotes()

    fun isMultipleChoiceWithNotes() = type == "multiple_choice_with_notes"

    fun isOpen() = type == "open"
}
