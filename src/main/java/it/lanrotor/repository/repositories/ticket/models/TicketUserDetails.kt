/*
 * Holds the ticket holder's name, surname and optional birthday with their JSON keys, and can be
 * built from the matching Room entity.
 */
package it.lanrotor.repository.repositories.ticket.models

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.models.room.TicketUserDetailsEntity
import java.io.Serializable
import java.util.Date

data class TicketUserDetails(
    @SerializedName("birthday")
    val birthday: Date?,
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String
) : Serializable {
    constructor(ticketUserDetailsEntity: TicketUserDetailsEntity) : this(
        birthday = ticketUserDetailsEntity.birthday,
        name = ticketUserDetailsEntity.name,
        surname = ticketUserDetailsEntity.surname
    )
}
