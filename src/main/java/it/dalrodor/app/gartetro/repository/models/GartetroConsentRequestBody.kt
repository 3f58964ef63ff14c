/*
 * JSON body of the consent POST, pairing the subject's details with the chosen preferences.
 */
package it.dalrodor.app.gartetro.repository.models

import com.google.gson.annotations.SerializedName

data class GartetroConsentRequestBody(
    @SerializedName("subject")
    val subject: GartetroConsentSubjectRequestBody,

    @SerializedName("preferences")
    val preferences: GartetroPreferencesRequestBody
)
