/*
 * Reply to a digitalization request. Gson reads only the order_id key, into orderId.
 */
package it.lanrotor.travel_title_digitalization.repositories.network.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContractDigitalizationResponseBody(
    @SerializedName("order_id") val orderId: String,
) : Serializable
