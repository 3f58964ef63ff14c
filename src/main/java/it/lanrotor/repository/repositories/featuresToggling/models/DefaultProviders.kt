/*
 * Enumerates the two provider values, and SerializedName maps the matching JSON strings for Gson.
 */
package it.lanrotor.repository.repositories.featuresToggling.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class DefaultProviders(val value: String): Serializable {
    @SerializedName("SSO")
    SSO("SSO"),

    @SerializedName("AZURE")
    AZURE("AZURE")
}
