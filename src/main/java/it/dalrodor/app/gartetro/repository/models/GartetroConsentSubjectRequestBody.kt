/*
 * Subject part of the consent request. Gson writes each property under its annotated key, so
 * subjectId is sent as id and unregistered as verified.
 */
package it.dalrodor.app.gartetro.repository.models

import com.google.gson.annotations.SerializedName

data class GartetroConsentSubjectRequestBody(
    @SerializedName("id")
    val subjectId: String?,

    @SerializedName("email")
    val email: String,

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("phones")
    val phones: List<GartetroPhoneRestBody>,

    @SerializedName("verified")
    val unregistered: Boolean
)
