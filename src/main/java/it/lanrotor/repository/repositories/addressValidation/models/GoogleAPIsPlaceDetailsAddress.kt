/*
 * Models one address component of a place-details reply; Gson maps the JSON keys long_name and
 * short_name onto the camelCase properties, and types lists the categories the component belongs
 * to.
 */
package it.lanrotor.repository.repositories.addressValidation.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleAPIsPlaceDetailsAddress(
    @SerializedName("long_name") val longName: String,
    @SerializedName("short_name") val shortName: String,
    @SerializedName("types") val types: List<String>
): Serializable, Parcelable
