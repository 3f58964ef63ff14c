package it.lanrotor.repository.repositories.carnet.room

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import it.lanrotor.repository.repositories.stibm.room.STIBMDetailsEntity
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import java.math.BigDecimal
import java.util.Date

/**
 * Data class representing a single Carnet in the local database
 * @property key id of the entry in the local database
 *
 * @property orderID unique order id
 * @property tariffID unique tariff id
 * @property type carnet type id
 * @property travelClass travel class id
 * @property status carnet status
 * @property pnr carnet PNR
 * @property productID product type value for the carnet
 * @property price price of the carnet
 * @property isInvalidated carnet is invalidated
 * @property originalTicketsCapacity amount of passes originally associated to this carnet
 * @property remainingTickets amount of passes currently included in the carnet
 * @property expirationDate expiration date of the carnet
 *
 * @property journeyInformation [CarnetJourneyInformationEntity] information about the origin and destination of the carnet
 * @property stibmDetails [STIBMDetailsEntity] stibm flavor details
 */

@Entity(tableName = "carnets")
data class CarnetEntity(
    @PrimaryKey(autoGenerate = true) val key: Long = 0L,
    @ColumnInfo(name = "order_id") val orderID: String? = null,
    @ColumnInfo(name = "tariff_id") val tariffID: String? = null,
    @ColumnInfo(name = "type") val type: CarnetTypeEntity,
    @ColumnInfo(name = "travel_class") val travelClass: TravelClassResponseBody,
    @ColumnInfo(name = "status") val status: CarnetStatusEntity,
    @ColumnInfo(name = "pnr") val pnr: String,
    @Embedded(prefix = "journey_information_") val journeyInformation: CarnetJourneyInformationEntity? = null,
    @Embedded(prefix = "stibm_details_") val stibmDetails: STIBMDetailsEntity? = null,
    @ColumnInfo(name = "product_id") val productID: String? = null,
    @ColumnInfo(name = "price") val price: BigDecimal? = null,
    @ColumnInfo(name = "is_invalidated") val isInvalidated: Boolean? = null,
    @ColumnInfo(name = "original_tickets_capacity") val originalTicketsCapacity: Int,
    @ColumnInfo(name = "remaining_tickets") val remainingTickets: Int,
    @ColumnInfo(name = "expiration_date") val expirationDate: Date? = null
)
