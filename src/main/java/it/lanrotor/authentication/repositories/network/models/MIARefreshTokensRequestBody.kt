package it.lanrotor.authentication.repositories.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Body of the refresh call; Gson sends the token under the JSON key refreshToken.
 */
data class MIARefreshTokensRequestBody(@SerializedName("refreshToken") val refreshToken: String) : Serializable
