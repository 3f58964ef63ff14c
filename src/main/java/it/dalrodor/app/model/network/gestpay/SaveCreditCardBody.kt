/*
 * Gson-mapped request body pairing a credit card with a shop login, request token and auth flag;
 * every field may be null.
 */
package it.dalrodor.app.model.network.gestpay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveCreditCardBody(
    @SerializedName("requestToken")
    val requestToken: String?,
    @SerializedName("withAuth")
    val withAuth: String?,
    @SerializedName("creditCard")
    val creditCard: CreditCard?,
    @SerializedName("shopLogin")
    val shopLogin: String?
) : Serializable
