package it.lanrotor.authentication.services.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Object representing the decoded payload of a JWT
 */
data class JWTPayload(
    @SerializedName("user")
    val user: JWTUser,
    @SerializedName("iat")
    val issueAt: Long,
    @SerializedName("exp")
    val expireAt: Long
) : Serializable
