/*
 * Gson model for one threshold band: a lower bound, an optional upper bound and discount, and
 * localized messages.
 */
package it.lanrotor.repository.repositories.featuresToggling.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody

import java.io.Serializable

/**
 * upperBound and discountValue default to null, so Kotlin callers may omit them, but lowerBound
 * and localizedMessages must be given.
 */
data class Threshold(
    @SerializedName("lower_bound") val lowerBound: Int,
    @SerializedName("upper_bound") val upperBound: Int? = null,
    @SerializedName("discount_value") val discountValue: Int? = null,
    @SerializedName("localized_messages") val localizedMessages: List<LocalizedMessageResponseBody>
) : Serializable
