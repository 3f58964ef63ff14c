/*
 * Holds one image's name, file, size and location as Gson parses them. Being Serializable lets it
 * be written through Java serialization.
 */
package it.lanrotor.repository.repositories.onboarding.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageObjectResponseBody(
    @SerializedName("name") val name: String,
    @SerializedName("file") val file: String,
    @SerializedName("size") val size: Double,
    @SerializedName("location") val location: String
) : Serializable
