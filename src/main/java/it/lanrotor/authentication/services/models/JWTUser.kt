package it.lanrotor.authentication.services.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Object representing the decoded user data of a JWT
 */
data class JWTUser(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String
) : Serializable
