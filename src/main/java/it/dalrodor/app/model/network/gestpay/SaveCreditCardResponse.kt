/*
 * Gson-mapped response with nullable, mutable payload and error fields, so callers must null-check
 * each before use.
 */
package it.dalrodor.app.model.network.gestpay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveCreditCardResponse(
    @SerializedName("payload")
    var payload: Payload?,
    @SerializedName("error")
    var error: Error?
) : Serializable
