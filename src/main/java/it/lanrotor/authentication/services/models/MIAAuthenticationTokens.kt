package it.lanrotor.authentication.services.models

import java.io.Serializable
import java.util.Date

/**
 * Authentication tokens of the user
 *
 * @property accessToken access token of the user
 * @property refreshToken refresh token of the user
 * @property expireAt expiration date
 */
data class MIAAuthenticationTokens(
    val accessToken: String,
    val refreshToken: String,
    val expireAt: Date
) : Serializable
