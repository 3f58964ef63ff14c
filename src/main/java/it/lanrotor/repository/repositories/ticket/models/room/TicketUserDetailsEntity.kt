/*
 * Stores a ticket holder's name, surname and optional birthday in a Serializable, Gson-annotated
 * form, which the secondary constructor builds by copying those three fields from a
 * TicketUserDetails.
 */
package it.lanrotor.repository.repositories.ticket.models.room

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.models.TicketUserDetails
import java.io.Serializable
import java.util.Date

data class TicketUserDetailsEntity(
    @SerializedName("birthday")
    val birthday: Date?,
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String
) : Serializable {

    constructor(ticketUserDetails: TicketUserDetails): this(
        birthday = ticketUserDetails.birthday,
        name = ticketUserDetails.name,
        surname = ticketUserDetails.surname
    )
}
