/*
 * Wraps a place-details reply as a status string plus one result object, whose nested address
 * components are also Parcelable, so the whole reply can pass between Android components.
 */
package it.lanrotor.repository.repositories.addressValidation.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleAPIsPlaceDetailsResponse(
    @SerializedName("status") val status: String,
    @SerializedName("result") val result: GoogleAPIsPlaceDetailsResponseResult
): Serializable, Parcelable
