/*
 * Gson-serialized login credentials; site falls back to a fixed default when callers omit it.
 */
package it.lanrotor.sso.repository.models

import com.google.gson.annotations.SerializedName

data class LoginRequestBody(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("site")
    val site: String = "testweb.example"
)
