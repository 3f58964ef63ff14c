/*
 * Request body with a single payment nonce, written by Gson under the key "nonce".
 */
package it.lanrotor.repository.services.purchasePaymentService.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BrainTreeCreateCustomerRequest(
    @SerializedName("nonce")
    val nonce: String
) : Serializable
