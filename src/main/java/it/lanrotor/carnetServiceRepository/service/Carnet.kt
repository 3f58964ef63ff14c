/*
 * Holds a carnet's tickets, price, status, journey and STIBM data for the service layer, built
 * directly or from a repository response body. The secondary constructor resolves type, class and
 * status through their from factories, and it converts the nested journey and STIBM responses only
 * when they are present. Derived flags group the types into families, and two helpers expose
 * via-station text and distance.
 */
package it.lanrotor.carnetServiceRepository.service

import it.lanrotor.carnetServiceRepository.repository.CarnetResponseBody
import it.lanrotor.carnetServiceRepository.service.mappers.toSTIBMDetails

import java.math.BigDecimal
import java.util.Date

data class Carnet(
    val orderID: String? = null,
    val tariffID: String? = null,
    val type: CarnetType,
    val travelClass: TravelClass,
    val status: CarnetStatus,
    val pnr: String,
    val journeyInformation: JourneyInformation? = null,
    val stibmDetails: STIBMDetails? = null,
    val productID: String? = null,
    val price: BigDecimal? = null,
    val isInvalidated: Boolean? = null,
    val originalTicketsCapacity: Int,
    val remainingTickets: Int,
    val expirationDate: Date? = null
){
    constructor(carnetResponseBody: CarnetResponseBody) : this(
        orderID = carnetResponseBody.orderID,
        tariffID = carnetResponseBody.tariffID,
        type = CarnetType.from(carnetResponseBody.type),
        travelClass = TravelClass.from(carnetResponseBody.travelClass),
        status = CarnetStatus.from(carnetResponseBody.status),
        pnr = carnetResponseBody.pnr,
        journeyInformation = carnetResponseBody.carnetJourneyInformationResponse?.let { JourneyInformation(it) },
        stibmDetails = carnetResponseBody.stibmDetails?.toSTIBMDetails(),
        productID = carnetResponseBody.productID,
        price = carnetResponseBody.price,
        isInvalidated = carnetResponseBody.isInvalidated,
        originalTicketsCapacity = carnetResponseBody.originalTicketsCapacity,
        remainingTickets = carnetResponseBody.remainingTickets,
        expirationDate = carnetResponseBody.expirationDate
    )

    /**
     * Both MXP variants count as MXP.
     */
    val isMxp get() = (CarnetType.MXP == type) || (CarnetType.MXP_30DAYS == type)
    val isTilo get() = (CarnetType.TIL == type) || (CarnetType.TRS == type)
    val isStibm get() = (CarnetType.STIBM == type)
    val isTur get() = (CarnetType.TUR == type)
    val isIvol get() = (CarnetType.IVOL == type)
    /**
     * True only for a non-empty path; a missing journey or path gives false.
     */
    val isNotDirect get() = journeyInformation?.path?.isNotEmpty() == true


    fun viaName() = journeyInformation?.viaStationString
    /**
     * toString runs on the nullable result, so a missing journey or distance yields the text
     * "null" instead of null.
     */
    fun viaKm() = journeyInformation?.travelDistance.toString()

}
