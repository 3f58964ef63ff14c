/*
 * Describes a subject returned by the service: identity and owner ids, email, names, a list of
 * phone entries, a verified flag, the nested preferences object and a timestamp, each bound by
 * Gson to its snake_case JSON key.
 */
package it.dalrodor.app.gartetro.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The timestamp is read into java.util.Date, so the accepted text format is set by how the Gson
 * instance is configured.
 */
data class GartetroSubjectResponseBody(
    @SerializedName("id")
    val id: String,
    @SerializedName("owner_id")
    val ownerId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("phones")
    val phones: List<GartetroPhoneRestBody>,
    @SerializedName("verified")
    val verified: Boolean,
    @SerializedName("preferences")
    val preferences: GartetroPreferencesResponseBody,
    @SerializedName("timestamp")
    val timestamp: Date
)
