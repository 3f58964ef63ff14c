/*
 * Holds card data that Gson maps from JSON; every field is nullable, so JSON missing any key still
 * parses.
 */
package it.dalrodor.app.model.network.gestpay

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The wire key for cvv is upper-case CVV, and token is read from userToken.
 */
data class CreditCard(
    @SerializedName("number") val number: String?,
    @SerializedName("expMonth") val expMonth: String?,
    @SerializedName("CVV") val cvv: String?,
    @SerializedName("expYear") val expYear: String?,
    @SerializedName("userToken") val token: String?
) : Serializable{
}
