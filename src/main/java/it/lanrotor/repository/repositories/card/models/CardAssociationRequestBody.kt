/*
 * Gson request body pairing a card number with a holder id, both defaulting to empty strings.
 */
package it.lanrotor.repository.repositories.card.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardAssociationRequestBody(
    @SerializedName("card_number") val cardNumber: String = "",
    @SerializedName("holder_id") val holderId: String = ""
) : Serializable
