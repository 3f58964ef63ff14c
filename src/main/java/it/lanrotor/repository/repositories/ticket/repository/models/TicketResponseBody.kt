/*
 * A ticket record whose field names match a snake_case JSON payload through Gson annotations, and
 * which can travel between Android components as a Parcelable or Serializable. The secondary
 * constructor rebuilds the same record from the stored Room entity. It converts stored type,
 * subtype, status and detach values through each enum's from() factory, and wraps nested stored
 * objects in their model constructors. The is* predicates classify the ticket by its type or
 * detach type, so callers need not compare enum values themselves.
 */
package it.lanrotor.repository.repositories.ticket.repository.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import it.lanrotor.repository.repositories.stibm.network.STIBMDetails
import it.lanrotor.repository.repositories.ticket.models.LocalizationDetails
import it.lanrotor.repository.repositories.ticket.models.TicketChangeDateDetails
import it.lanrotor.repository.repositories.ticket.models.TicketCopTravelTitleData
import it.lanrotor.repository.repositories.ticket.models.TicketReturnDetails
import it.lanrotor.repository.repositories.ticket.models.TicketUserDetails
import it.lanrotor.repository.repositories.ticket.models.mappers.toSTIBMDetails
import it.lanrotor.repository.repositories.ticket.models.room.TicketEntity

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the primary constructor's properties only. status,
 * localizedTicketDetails and changeDate are nullable but have no default, so every caller must
 * pass them explicitly. changeDate is the only var, so it is the one field that can be reassigned
 * after construction.
 */
@Parcelize
data class TicketResponseBody(
    @SerializedName("order_id") val orderID: String,
    @SerializedName("tariff_id") val tariffID: Int,
    @SerializedName("product_id") val productID: String,
    @SerializedName("type") val type: TicketTypeResponseBody,
    @SerializedName("subtype") val subtype: TicketSubtypeResponseBody,
    @SerializedName("travel_class") val travelClass: TravelClassResponseBody,
    @SerializedName("status") val status: TicketStatusResponseBody?,
    @SerializedName("pnr") val pnr: String,
    @SerializedName("price") val price: BigDecimal? = null,
    @SerializedName("createdAt") val createdAt: Date? = null,
    @SerializedName("journey_information") val journeyInformation: JourneyInformationResponseBody? = null,
    @SerializedName("start_validity") val startValidity: Date? = null,
    @SerializedName("end_validity") val endValidity: Date? = null,
    @SerializedName("stibm_details") val stibmDetails: STIBMDetails? = null,
    @SerializedName("localized_ticket_details") val localizedTicketDetails: LocalizationDetails?,
    @SerializedName("activation_device_token") val activationDeviceToken: String? = null,
    @SerializedName("user_details") val userDetails: TicketUserDetails? = null,
    @SerializedName("return_details") val returnDetails: TicketReturnDetails? = null,
    @SerializedName("change_date") var changeDate: TicketChangeDateDetails?,
    @SerializedName("qr_code") val qrCode: String? = null,
    @SerializedName("detach_type") val detachType: DetachTypeResponseBody,
    @SerializedName("cop_travel_title_data") val copTravelTitleData: TicketCopTravelTitleData? = null
) : Serializable, Parcelable {

    // Looks only at detachType and ignores type, so a ticket of any type can come from a carnet.
    fun isFromCarnet() = detachType == DetachTypeResponseBody.CARNET

    // Only the IVOL type returns true; every other type, including the MXP and Tilo ones, returns
    // false.
    fun isIvol() = TicketTypeResponseBody.IVOL == type

    // Two type values count as MXP, so a ticket of type MXP_30DAYS also returns true here.
    fun isMxp() = TicketTypeResponseBody.MXP == type || TicketTypeResponseBody.MXP_30DAYS == type

    fun isStibm() = TicketTypeResponseBody.STIBM == type

    // Both TIL and TRS count as Tilo tickets, so either type returns true.
    fun isTilo() = TicketTypeResponseBody.TIL == type || TicketTypeResponseBody.TRS == type

    // Like the other single-type checks, this compares with the enum constant on the left.
    fun isTur() = TicketTypeResponseBody.TUR == type

    // Builds the response body from the stored Room entity
    constructor(ticketEntity: TicketEntity) : this(
        orderID = ticketEntity.orderID,
        tariffID = ticketEntity.tariffID,
        productID = ticketEntity.productID,
        type = TicketTypeResponseBody.from(ticketEntity.type),
        subtype = TicketSubtypeResponseBody.from(ticketEntity.subtype),
        travelClass = ticketEntity.travelClass,
        status = TicketStatusResponseBody.from(ticketEntity.status),
        pnr = ticketEntity.pnr,
        price = ticketEntity.price,
        createdAt = ticketEntity.createdAt,
        journeyInformation = ticketEntity.journeyInformation,
        startValidity = ticketEntity.startValidity,
        endValidity = ticketEntity.endValidity,
        stibmDetails = ticketEntity.stibmDetails?.toSTIBMDetails(),
        localizedTicketDetails = ticketEntity.localizedTicketDetails?.let {
            // A null stored localization stays null instead of becoming an empty
            // LocalizationDetails. The user, return, change-date and travel-title fields below
            // follow the same null-preserving let pattern.
            LocalizationDetails(it)
        },
        activationDeviceToken = ticketEntity.activationDeviceToken,
        userDetails = ticketEntity.userDetails?.let { TicketUserDetails(it) },
        returnDetails = ticketEntity.returnDetails?.let { TicketReturnDetails(it) },
        changeDate = ticketEntity.changeDate?.let { TicketChangeDateDetails(it) },
        qrCode = ticketEntity.qrCode,
        detachType = DetachTypeResponseBody.from(ticketEntity.detachType),
        copTravelTitleData = ticketEntity.copTravelTitleData?.let { TicketCopTravelTitleData(it) },
    )
}
