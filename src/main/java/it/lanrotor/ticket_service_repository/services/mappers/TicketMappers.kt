/*
 * Converts ticket data between the service models and the repository response-body models. Most
 * enum mappers come in inverse pairs built on `when` statements. Status, travel class and detach
 * type take non-null receivers and have no `else`, so both sides must list the same constants.
 * Type and subtype take nullable receivers and fold null or any unlisted constant into UNKNOWN.
 * Journey information hands station conversion to the stations mappers, and `toTicketResponseBody`
 * combines all of these into one body, in the Ticket-to-body direction only.
 */
package it.lanrotor.ticket_service_repository.services.mappers

import it.lanrotor.repository.repositories.ticket.repository.models.DetachTypeResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.JourneyInformationResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TicketStatusResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TicketSubtypeResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TicketTypeResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import it.lanrotor.stations_service_repository.services.mappers.toStationCompact
import it.lanrotor.stations_service_repository.services.mappers.toStationCompactResponseBody
import it.lanrotor.ticket_service_repository.services.models.DetachType
import it.lanrotor.ticket_service_repository.services.models.JourneyInformation
import it.lanrotor.ticket_service_repository.services.models.Ticket
import it.lanrotor.ticket_service_repository.services.models.TicketStatus
import it.lanrotor.ticket_service_repository.services.models.TicketSubtype
import it.lanrotor.ticket_service_repository.services.models.TicketType
import it.lanrotor.ticket_service_repository.services.models.TravelClass

/**
 * The `val` is definitely assigned only because every constant has a branch. If a TicketStatus
 * constant is added, this stops compiling until it is mapped here.
 */
public fun TicketStatus.toTicketStatusResponseBody(): TicketStatusResponseBody {
    val ticketStatusResponseBody: TicketStatusResponseBody

    when (this) {
        TicketStatus.ACTIVE -> ticketStatusResponseBody = TicketStatusResponseBody.ACTIVE
        TicketStatus.READY -> ticketStatusResponseBody = TicketStatusResponseBody.READY
        TicketStatus.PRINTED -> ticketStatusResponseBody = TicketStatusResponseBody.PRINTED
        TicketStatus.IN_USE_IN_ANOTHER_DEVICE -> ticketStatusResponseBody =
            TicketStatusResponseBody.IN_USE_IN_ANOTHER_DEVICE
        TicketStatus.DEACTIVATED -> ticketStatusResponseBody = TicketStatusResponseBody.DEACTIVATED
    }

    return ticketStatusResponseBody
}

/**
 * Inverse of `toTicketStatusResponseBody` under the same exhaustiveness rule, so the five statuses
 * stay one-to-one in both directions.
 */
public fun TicketStatusResponseBody.toTicketStatus(): TicketStatus {
    val ticketStatus: TicketStatus

    when (this) {
        TicketStatusResponseBody.ACTIVE -> ticketStatus = TicketStatus.ACTIVE
        TicketStatusResponseBody.READY -> ticketStatus = TicketStatus.READY
        TicketStatusResponseBody.PRINTED -> ticketStatus = TicketStatus.PRINTED
        TicketStatusResponseBody.IN_USE_IN_ANOTHER_DEVICE -> ticketStatus =
            TicketStatus.IN_USE_IN_ANOTHER_DEVICE
        TicketStatusResponseBody.DEACTIVATED -> ticketStatus = TicketStatus.DEACTIVATED
    }

    return ticketStatus
}

/**
 * A null receiver, or any constant not named here, falls through `else` to TicketType.UNKNOWN, so
 * this mapping always yields a value. For example, TRS maps to TRS and null maps to UNKNOWN.
 * Because of the `else`, a newly added response constant still compiles and silently becomes
 * UNKNOWN.
 */
public fun TicketTypeResponseBody?.toTicketType(): TicketType {
    val ticketType: TicketType

    when (this) {
        TicketTypeResponseBody.MXP -> ticketType = TicketType.MXP
        TicketTypeResponseBody.MXP_30DAYS -> ticketType = TicketType.MXP_30DAYS
        TicketTypeResponseBody.TRS -> ticketType = TicketType.TRS
        TicketTypeResponseBody.TUR -> ticketType = TicketType.TUR
        TicketTypeResponseBody.TIL -> ticketType = TicketType.TIL
        TicketTypeResponseBody.IVOL -> ticketType = TicketType.IVOL
        TicketTypeResponseBody.STIBM -> ticketType = TicketType.STIBM
        else -> ticketType = TicketType.UNKNOWN
    }

    return ticketType
}

/**
 * Mirrors `toTicketType` with the same fallback: null or an unlisted constant becomes
 * TicketTypeResponseBody.UNKNOWN. A listed value such as MXP_30DAYS survives a round trip through
 * both functions unchanged.
 */
public fun TicketType?.toTicketTypeResponseBody(): TicketTypeResponseBody {
    val ticketTypeResponseBody: TicketTypeResponseBody

    when (this) {
        TicketType.MXP -> ticketTypeResponseBody = TicketTypeResponseBody.MXP
        TicketType.MXP_30DAYS -> ticketTypeResponseBody = TicketTypeResponseBody.MXP_30DAYS
        TicketType.TRS -> ticketTypeResponseBody = TicketTypeResponseBody.TRS
        TicketType.TUR -> ticketTypeResponseBody = TicketTypeResponseBody.TUR
        TicketType.TIL -> ticketTypeResponseBody = TicketTypeResponseBody.TIL
        TicketType.IVOL -> ticketTypeResponseBody = TicketTypeResponseBody.IVOL
        TicketType.STIBM -> ticketTypeResponseBody = TicketTypeResponseBody.STIBM
        else -> ticketTypeResponseBody = TicketTypeResponseBody.UNKNOWN
    }

    return ticketTypeResponseBody
}

/**
 * Ten named subtypes map across one to one. Null or anything else becomes TicketSubtype.UNKNOWN.
 * Unlike the status mapping, a new constant here compiles without error and quietly lands in
 * UNKNOWN, so it has to be added by hand.
 */
public fun TicketSubtypeResponseBody?.toTicketSubtype(): TicketSubtype {
    val ticketSubtype: TicketSubtype

    when (this) {
        TicketSubtypeResponseBody.DAILY -> ticketSubtype = TicketSubtype.DAILY
        TicketSubtypeResponseBody.THREE_DAY -> ticketSubtype = TicketSubtype.THREE_DAY
        TicketSubtypeResponseBody.STANDARD -> ticketSubtype = TicketSubtype.STANDARD
        TicketSubtypeResponseBody.UNDER_26 -> ticketSubtype = TicketSubtype.UNDER_26
        TicketSubtypeResponseBody.OVER_65 -> ticketSubtype = TicketSubtype.OVER_65
        TicketSubtypeResponseBody.CHILDREN -> ticketSubtype = TicketSubtype.CHILDREN
        TicketSubtypeResponseBody.ANIMAL -> ticketSubtype = TicketSubtype.ANIMAL
        TicketSubtypeResponseBody.SENIOR -> ticketSubtype = TicketSubtype.SENIOR
        TicketSubtypeResponseBody.FAMILY -> ticketSubtype = TicketSubtype.FAMILY
        TicketSubtypeResponseBody.BICYCLE -> ticketSubtype = TicketSubtype.BICYCLE
        else -> ticketSubtype = TicketSubtype.UNKNOWN
    }

    return ticketSubtype
}

/**
 * Reverse of `toTicketSubtype`. Null or any constant beyond the ten listed gives
 * TicketSubtypeResponseBody.UNKNOWN. For example, BICYCLE maps to BICYCLE.
 */
public fun TicketSubtype?.toTicketSubtypeResponseBody(): TicketSubtypeResponseBody {
    val ticketSubtypeResponseBody: TicketSubtypeResponseBody

    when (this) {
        TicketSubtype.DAILY -> ticketSubtypeResponseBody = TicketSubtypeResponseBody.DAILY
        TicketSubtype.THREE_DAY -> ticketSubtypeResponseBody = TicketSubtypeResponseBody.THREE_DAY
        TicketSubtype.STANDARD -> ticketSubtypeResponseBody = TicketSubtypeResponseBody.STANDARD
        TicketSubtype.UNDER_26 -> ticketSubtypeResponseBody = TicketSubtypeResponseBody.UNDER_26
        TicketSubtype.OVER_65 -> ticketSubtypeResponseBody = TicketSubtypeResponseBody.OVER_65
        TicketSubtype.CHILDREN -> ticketSubtypeResponseBody = TicketSubtypeResponseBody.CHILDREN
        TicketSubtype.ANIMAL -> ticketSubtypeResponseBody = TicketSubtypeResponseBody.ANIMAL
        TicketSubtype.SENIOR -> ticketSubtypeResponseBody = TicketSubtypeResponseBody.SENIOR
        TicketSubtype.FAMILY -> ticketSubtypeResponseBody = TicketSubtypeResponseBody.FAMILY
        TicketSubtype.BICYCLE -> ticketSubtypeResponseBody = TicketSubtypeResponseBody.BICYCLE
        else -> ticketSubtypeResponseBody = TicketSubtypeResponseBody.UNKNOWN
    }

    return ticketSubtypeResponseBody
}

/**
 * The receiver is non-null and there is no `else`, so a null travel class cannot reach this
 * function. A new constant on the response side must get a branch before this compiles.
 */
public fun TravelClassResponseBody.toTravelClass(): TravelClass {
    val travelClass: TravelClass

    when (this) {
        TravelClassResponseBody.FIRST -> travelClass = TravelClass.FIRST
        TravelClassResponseBody.SECOND -> travelClass = TravelClass.SECOND
        TravelClassResponseBody.UNIQUE -> travelClass = TravelClass.UNIQUE
    }

    return travelClass
}

/**
 * Inverse of `toTravelClass`. The three classes map one to one, and exhaustiveness is enforced by
 * the definite assignment of the `val`.
 */
public fun TravelClass.toTravelClassResponseBody(): TravelClassResponseBody {
    val travelClassResponseBody: TravelClassResponseBody

    when (this) {
        TravelClass.FIRST -> travelClassResponseBody = TravelClassResponseBody.FIRST
        TravelClass.SECOND -> travelClassResponseBody = TravelClassResponseBody.SECOND
        TravelClass.UNIQUE -> travelClassResponseBody = TravelClassResponseBody.UNIQUE
    }

    return travelClassResponseBody
}

/**
 * Exhaustive over both detach types with no fallback. A new DetachType constant forces a compile
 * error here until it is mapped.
 */
public fun DetachType.toDetachTypeResponseBody(): DetachTypeResponseBody {
    val detachTypeResponseBody: DetachTypeResponseBody

    when (this) {
        DetachType.TICKET -> detachTypeResponseBody = DetachTypeResponseBody.TICKET
        DetachType.CARNET -> detachTypeResponseBody = DetachTypeResponseBody.CARNET
    }

    return detachTypeResponseBody
}

/**
 * Inverse of `toDetachTypeResponseBody`, with the same two cases and the same exhaustiveness rule.
 */
public fun DetachTypeResponseBody.toDetachType(): DetachType {
    val detachType: DetachType

    when (this) {
        DetachTypeResponseBody.TICKET -> detachType = DetachType.TICKET
        DetachTypeResponseBody.CARNET -> detachType = DetachType.CARNET
    }

    return detachType
}

/**
 * Origin and destination go through the stations mappers. Path and travelDistance are passed
 * through unchanged. The arguments are positional, so their order must match the
 * JourneyInformation constructor.
 */
public fun JourneyInformationResponseBody.toJourneyInformation(): JourneyInformation {
    return JourneyInformation(
        this.origin.toStationCompact(),
        this.destination.toStationCompact(),
        this.path,
        this.travelDistance
    )
}

/**
 * Reverse of `toJourneyInformation`. It converts both stations with the stations mappers and
 * copies path and travelDistance as they are.
 */
public fun JourneyInformation.toJourneyInformationResponseBody(): JourneyInformationResponseBody {
    return JourneyInformationResponseBody(
        this.origin.toStationCompactResponseBody(),
        this.destination.toStationCompactResponseBody(),
        this.path,
        this.travelDistance
    )
}

/**
 * Builds the repository body from a Ticket. Nested values go through the mappers above, and every
 * other field is copied by reference.
 */
public fun Ticket.toTicketResponseBody(): TicketResponseBody {
    val orderID = this.orderID
    val productID = this.productID
    val pnr = this.pnr
    val activationDeviceToken = this.activationDeviceToken
    val createdAt = this.createdAt
    val endValidity = this.endValidity
    // The safe call keeps a missing journey as null in the body instead of converting it.
    val journeyInformation = this.journeyInformation?.toJourneyInformationResponseBody()
    val price = this.price
    val returnDetails = this.returnDetails
    val startValidity = this.startValidity
    // A null status stays null, whereas a null type or subtype below becomes UNKNOWN.
    val status = this.status?.toTicketStatusResponseBody()
    val stibmDetails = this.stibmDetails
    // The nullable-receiver mapper turns a null subtype into UNKNOWN rather than null.
    val subtype = this.subtype.toTicketSubtypeResponseBody()
    val tariffID = this.tariffID
    // `toTravelClassResponseBody` has a non-null receiver, so travelClass must be set on every
    // Ticket.
    val travelClass = this.travelClass.toTravelClassResponseBody()
    // As with subtype, a null or unlisted type is sent as UNKNOWN.
    val type = this.type.toTicketTypeResponseBody()
    val userDetails = this.userDetails
    val localizedTicketDetails = this.localizedTicketDetails
    val changeDate = this.changeDate
    val qrCode = this.qrCode
    // `toDetachTypeResponseBody` also has a non-null receiver, so detachType must always be
    // present.
    val detachType = this.detachType.toDetachTypeResponseBody()
    val copTravelTitleData = this.copTravelTitleData

    // The arguments follow the TicketResponseBody constructor order, which differs from the order
    // of the locals above; for example, tariffID comes second and type fourth. Two same-typed
    // arguments in swapped positions would still compile, so reorder them only against the
    // constructor.
    return TicketResponseBody(
        orderID,
        tariffID,
        productID,
        type,
        subtype,
        travelClass,
        status,
        pnr,
        price,
        createdAt,
        journeyInformation,
        startValidity,
        endValidity,
        stibmDetails,
        localizedTicketDetails,
        activationDeviceToken,
        userDetails,
        returnDetails,
        changeDate,
        qrCode,
        detachType,
        copTravelTitleData
    )
}
