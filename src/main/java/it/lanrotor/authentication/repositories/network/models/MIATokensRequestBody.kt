package it.lanrotor.authentication.repositories.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Token exchange body; Gson sends code and state as JSON fields of the same names.
 */
data class MIATokensRequestBody(
    @SerializedName("code") val code: String,
    @SerializedName("state") val state: String
) : Serializable
