package it.lanrotor.authentication.repositories.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Tokens returned by both the exchange and the refresh calls; Gson fills them from the
 * accessToken, refreshToken and expiresAt keys.
 */
data class MIATokensResponse(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("expiresAt") val expiresAt: Long,
) : Serializable
