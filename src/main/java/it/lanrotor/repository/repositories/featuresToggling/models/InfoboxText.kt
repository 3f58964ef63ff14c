/*
 * Holds one text in two languages, which Gson reads from the "it" and "en" keys.
 */
package it.lanrotor.repository.repositories.featuresToggling.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InfoboxText(
    @SerializedName("it") val it: String,
    @SerializedName("en") val en: String
) : Serializable
