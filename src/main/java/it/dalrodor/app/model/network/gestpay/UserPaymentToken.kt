/*
 * Payment token record tying a token, its type and provider to the user id stored under the JSON
 * key sso_user_id.
 */
package it.dalrodor.app.model.network.gestpay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPaymentToken(
    @SerializedName("token")
    val token: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("sso_user_id")
    val ssoUserId: String,
    @SerializedName("provider")
    val provider: String
) : Serializable
