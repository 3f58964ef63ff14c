/*
 * Models one prediction entry: its description, the spans within it given by matched_substrings,
 * its place_id and its terms list.
 */
package it.lanrotor.repository.repositories.addressValidation.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleAPIsPrediction(
    @SerializedName("description") val description: String,
    @SerializedName("matched_substrings") val matchedSubstrings: List<GoogleAPIsMatchedSubstring>,
    @SerializedName("place_id") val placeId: String,
    @SerializedName("terms") val terms: List<GoogleAPIsTerms>
): Serializable, Parcelable
