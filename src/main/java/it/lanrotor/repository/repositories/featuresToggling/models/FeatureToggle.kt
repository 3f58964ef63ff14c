/*
 * Gson model for a toggle: an enabled flag plus its list of Threshold entries.
 */
package it.lanrotor.repository.repositories.featuresToggling.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FeatureToggle(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("thresholds") val thresholds: List<Threshold>,
) : Serializable
