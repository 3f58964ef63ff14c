/*
 * Holds one ticket as an app-side model and answers simple questions about what kind of ticket it
 * is. A ticket is built either directly or from a repository TicketResponseBody. In the latter
 * case, the secondary constructor converts the response's raw type, subtype, class, status,
 * journey and detach values through mapper extension functions and passes every other field
 * through unchanged. The predicate methods then read only the mapped type or detachType.
 */
package it.lanrotor.ticket_service_repository.services.models

import android.os.Parcelable

import it.lanrotor.repository.repositories.stibm.network.STIBMDetails
import it.lanrotor.repository.repositories.ticket.models.LocalizationDetails
import it.lanrotor.repository.repositories.ticket.models.TicketChangeDateDetails
import it.lanrotor.repository.repositories.ticket.models.TicketCopTravelTitleData
import it.lanrotor.repository.repositories.ticket.models.TicketReturnDetails
import it.lanrotor.repository.repositories.ticket.models.TicketUserDetails
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.ticket_service_repository.services.mappers.toDetachType
import it.lanrotor.ticket_service_repository.services.mappers.toJourneyInformation
import it.lanrotor.ticket_service_repository.services.mappers.toTicketStatus
import it.lanrotor.ticket_service_repository.services.mappers.toTicketSubtype
import it.lanrotor.ticket_service_repository.services.mappers.toTicketType
import it.lanrotor.ticket_service_repository.services.mappers.toTravelClass

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class Ticket(
    val orderID: String,
    val tariffID: Int,
    val productID: String,
    val type: TicketType,
    val subtype: TicketSubtype,
    val travelClass: TravelClass,
    val status: TicketStatus?,
    val pnr: String,
    val price: BigDecimal? = null,
    val createdAt: Date? = null,
    val journeyInformation: JourneyInformation? = null,
    val startValidity: Date? = null,
    val endValidity: Date? = null,
    val stibmDetails: STIBMDetails? = null,
    val localizedTicketDetails: LocalizationDetails?,
    val activationDeviceToken: String? = null,
    val userDetails: TicketUserDetails? = null,
    val returnDetails: TicketReturnDetails? = null,
    var changeDate: TicketChangeDateDetails?,
    val qrCode: String? = null,
    val detachType: DetachType,
    val copTravelTitleData: TicketCopTravelTitleData? = null,
) : Serializable, Parcelable {
    /**
     * Arguments are positional, so their order must match the primary constructor's. Swapping two
     * same-typed parameters there, such as startValidity and endValidity, would still compile but
     * silently misassign the values. Status and journeyInformation are mapped only when present,
     * so a missing value stays null. Type, subtype, travelClass and detachType are always mapped.
     */
    constructor(ticketResponseBody: TicketResponseBody) : this(
        ticketResponseBody.orderID,
        ticketResponseBody.tariffID,
        ticketResponseBody.productID,
        ticketResponseBody.type.toTicketType(),
        ticketResponseBody.subtype.toTicketSubtype(),
        ticketResponseBody.travelClass.toTravelClass(),
        ticketResponseBody.status?.toTicketStatus(),
        ticketResponseBody.pnr,
        ticketResponseBody.price,
        ticketResponseBody.createdAt,
        ticketResponseBody.journeyInformation?.toJourneyInformation(),
        ticketResponseBody.startValidity,
        ticketResponseBody.endValidity,
        ticketResponseBody.stibmDetails,
        ticketResponseBody.localizedTicketDetails,
        ticketResponseBody.activationDeviceToken,
        ticketResponseBody.userDetails,
        ticketResponseBody.returnDetails,
        ticketResponseBody.changeDate,
        ticketResponseBody.qrCode,
        ticketResponseBody.detachType.toDetachType(),
        ticketResponseBody.copTravelTitleData
    )

    fun isIvol(): Boolean {
        return TicketType.IVOL == this.type
    }

    fun isMxp(): Boolean {
        // Both the MXP and MXP_30DAYS types count as MXP tickets.
        return TicketType.MXP == this.type || TicketType.MXP_30DAYS == this.type
    }

    fun isTur(): Boolean {
        return TicketType.TUR == this.type
    }

    fun isTilo(): Boolean {
        // Either the TIL or the TRS type makes this true.
        return TicketType.TIL == this.type || TicketType.TRS == this.type
    }

    fun isStibm(): Boolean {
        return TicketType.STIBM == this.type
    }

    fun isFromCarnet(): Boolean {
        // This looks only at how the ticket was detached, not at its type, so it can be true
        // alongside any of the type checks above.
        return this.detachType == DetachType.CARNET
    }
}
