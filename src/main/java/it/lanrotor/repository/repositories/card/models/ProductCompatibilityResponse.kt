/*
 * Parses a compatibility check result: the is_compatible flag and failure details, which may be
 * absent and then null.
 */
package it.lanrotor.repository.repositories.card.models

import com.google.gson.annotations.SerializedName

data class ProductCompatibilityResponse(
    @SerializedName("is_compatible") val isCompatible: Boolean,
    @SerializedName("failure") val failure: FailureDetailsResponse?
)
