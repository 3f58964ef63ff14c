/*
 * Carries the address_components array of a place-details result, with Gson turning each JSON
 * element into one GoogleAPIsPlaceDetailsAddress.
 */
package it.lanrotor.repository.repositories.addressValidation.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleAPIsPlaceDetailsResponseResult(
    @SerializedName("address_components") val addressComponents: List<GoogleAPIsPlaceDetailsAddress>
): Serializable, Parcelable
