/*
 * Gson model holding an enabled flag and the default provider, which is read from
 * "default_provider" into DefaultProviders through SerializedName.
 */
package it.lanrotor.repository.repositories.featuresToggling.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewAuthenticationServiceResponseBody(
    @SerializedName("enabled")
    val enabled: Boolean,

    @SerializedName("default_provider")
    val defaultProvider: DefaultProviders
): Serializable
