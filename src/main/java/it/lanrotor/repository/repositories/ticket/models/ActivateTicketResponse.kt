/*
 * Serializable Gson reply that pairs a ticket body with a qr_code string, which may be absent and
 * is therefore nullable.
 */
package it.lanrotor.repository.repositories.ticket.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody

import java.io.Serializable

data class ActivateTicketResponse(
    @SerializedName("qr_code")
    val qrCode: String?,
    @SerializedName("ticket")
    val ticket: TicketResponseBody
): Serializable
