package it.lanrotor.carnetServiceRepository.repository

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import it.lanrotor.carnetServiceRepository.repository.mappers.toSTIBMDetailsResponse
import it.lanrotor.carnetServiceRepository.service.mappers.toCarnetJourneyInformationRepository
import it.lanrotor.repository.repositories.carnet.room.CarnetEntity

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * Carnet
 *
 * Model Carnet.
 *
 * @property orderID Order id identifier.
 * @property tariffID Carnet type identifier.
 * @property type Carnet type.
 * @property status Carnet status.
 * @property travelClass Carnet second class or first class.
 * @property pnr PNR associated to the carnet.
 * @property carnetJourneyInformationResponse Carnet journey information.
 * @property productID Product identifier (product_id).
 * @property price Carnet price (use Bigdecimal).
 * @property isInvalidated Carnet is invalidated.
 * @property originalTicketsCapacity Carnet original ticket capacity (example: 5/10 ticket capacity).
 * @property remainingTickets Carnet remain ticket capacity (example: 2/10 remain ticket capacity).
 *
 */
@Parcelize
data class CarnetResponseBody(
    @SerializedName("order_id")
    val orderID: String? = null,

    @SerializedName("tariff_id")
    val tariffID: String? = null,

    @SerializedName("type")
    val type: CarnetType,

    @SerializedName("travel_class")
    val travelClass: TravelClass,

    @SerializedName("status")
    val status: CarnetStatus,

    @SerializedName("pnr")
    val pnr: String,

    @SerializedName("journey_information")
    val carnetJourneyInformationResponse: CarnetJourneyInformationResponse? = null,

    @SerializedName("stibm_details")
    val stibmDetails: STIBMDetailsResponse? = null,

    @SerializedName("product_id")
    val productID: String? = null,

    @SerializedName("price")
    val price: BigDecimal? = null,

    @SerializedName("is_invalidated")
    val isInvalidated: Boolean? = null,

    @SerializedName("original_tickets_capacity")
    val originalTicketsCapacity: Int,
    @SerializedName("remaining_tickets")
    val remainingTickets: Int,
    @SerializedName("expiration_date")
    val expirationDate: Date? = null,
) : Serializable, Parcelable {

    /**
     * Rebuilds a carnet from its stored entity, so every field is copied across. Type, class and
     * status are converted through the enum factories, and the journey and STIBM details are
     * mapped only when present.
     */
    constructor(carnetEntity: CarnetEntity) : this(
        carnetEntity.orderID,
        carnetEntity.tariffID,
        CarnetType.from(carnetEntity.type),
        TravelClass.fromEntity(carnetEntity.travelClass),
        CarnetStatus.from(carnetEntity.status),
        carnetEntity.pnr,
        carnetEntity.journeyInformation?.toCarnetJourneyInformationRepository(),
        carnetEntity.stibmDetails?.toSTIBMDetailsResponse(),
        carnetEntity.productID,
        carnetEntity.price,
        carnetEntity.isInvalidated,
        carnetEntity.originalTicketsCapacity,
        carnetEntity.remainingTickets,
        carnetEntity.expirationDate
    )

    /**
     * Each of these checks compares against the non-null type. It never returns null; it is simply
     * false for any other type.
     */
    fun isIvol() = CarnetType.IVOL == this.type
    /**
     * Both TIL and TRS count as TILO carnets, so a check for only one of them would miss the other
     * kind.
     */
    fun isTilo() = CarnetType.TIL == this.type || CarnetType.TRS == this.type
    /**
     * MXP_30DAYS is grouped with MXP, so both variants take the same MXP handling.
     */
    fun isMxp() = CarnetType.MXP == this.type || CarnetType.MXP_30DAYS == this.type
    fun isStibm() = CarnetType.STIBM == this.type
    fun isTur() = CarnetType.TUR == this.type
}
