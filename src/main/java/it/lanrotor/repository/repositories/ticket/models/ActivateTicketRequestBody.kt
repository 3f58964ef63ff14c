/*
 * Serializable body with one pnr value, which Gson writes under the key pnr.
 */
package it.lanrotor.repository.repositories.ticket.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActivateTicketRequestBody(
    @SerializedName("pnr")
    val pnr: String,
): Serializable
