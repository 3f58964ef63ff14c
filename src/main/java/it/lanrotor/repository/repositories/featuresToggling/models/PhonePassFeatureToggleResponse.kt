/*
 * Gson model pairing an enabled flag with a nullable end-validity date, kept as unparsed text
 * rather than a date type.
 */
package it.lanrotor.repository.repositories.featuresToggling.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PhonePassFeatureToggleResponse(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("fix_phone_pass_end_validity_date")
    val fixPhonePassEndValidityDate: String?
) : Serializable
