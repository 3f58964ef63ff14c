/*
 * A Serializable Gson model of a purchase reply, holding the order id, the SSO user id, two prices
 * as doubles and an optional Validity.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BuyResponse(
    @SerializedName("order_id") var orderId: String,
    @SerializedName("sso_user_id") var ssoUserId: String,
    @SerializedName("client_price") var clientPrice: Double,
    @SerializedName("wf_price") var wfPrice: Double,
    @SerializedName("validity") var validity: Validity?
) : Serializable
