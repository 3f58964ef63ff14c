/*
 * Holds one preference entry from a response: a required Boolean "value" and a "consent_id" string
 * that the Kotlin type allows to be null.
 */
package it.dalrodor.app.gartetro.repository.models

import com.google.gson.annotations.SerializedName

data class GartetroPreferenceResponseBody(
    @SerializedName("value")
    val value: Boolean,
    @SerializedName("consent_id")
    val consentId: String?
)
