/*
 * Registration payload that Gson serializes under the @SerializedName keys, so userName goes out
 * as username; site and returnurl take defaults when omitted.
 */
package it.lanrotor.sso.repository.models

import com.google.gson.annotations.SerializedName

data class RegistrationRequestBody(
    @SerializedName("username")
    val userName: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("site")
    val site: String = "baas.example",
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("privacy1")
    val privacy1: Boolean,
    @SerializedName("privacy2")
    val privacy2: Boolean,
    @SerializedName("privacy3")
    val privacy3: Boolean,
    @SerializedName("privacy4")
    val privacy4: Boolean,
    @SerializedName("privacy5")
    val privacy5: Boolean,
    @SerializedName("returnurl")
    val returnUrl: String = URL_RETURN
) {
    companion object {
        /**
         * Default for returnUrl; being private, callers can only replace it by passing returnUrl
         * per instance.
         */
        private const val URL_RETURN = "http://local"
    }
}
