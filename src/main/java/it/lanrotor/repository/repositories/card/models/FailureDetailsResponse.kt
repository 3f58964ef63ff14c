/*
 * Gson model of an error's numeric code and text description.
 */
package it.lanrotor.repository.repositories.card.models

import com.google.gson.annotations.SerializedName

data class FailureDetailsResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("description") val description: String
)
