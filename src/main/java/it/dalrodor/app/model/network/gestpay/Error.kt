/*
 * Holds an error with a code and a description that Gson reads; both are nullable, so a missing
 * key still parses.
 */
package it.dalrodor.app.model.network.gestpay

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Error(
        @SerializedName("code") val code: String?,
        @SerializedName("description") val description: String?
) : Serializable {
}
