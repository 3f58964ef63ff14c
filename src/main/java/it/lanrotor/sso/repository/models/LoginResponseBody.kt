/*
 * Gson maps the login reply's JSON onto this class; the user_info key fills a nested object.
 */
package it.lanrotor.sso.repository.models

import com.google.gson.annotations.SerializedName

data class LoginResponseBody(
    @SerializedName("message")
    val message: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("user_info")
    val userInfo: UserInfoResponse
)
