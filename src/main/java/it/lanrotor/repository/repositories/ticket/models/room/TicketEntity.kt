/*
 * Maps a ticket from the network response into one row of the Room table "tickets". Plain values
 * become named columns, and nested detail objects are flattened into prefixed columns through
 * @Embedded. The secondary constructor is the one path from TicketResponseBody to a row.
 */
package it.lanrotor.repository.repositories.ticket.models.room

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import it.lanrotor.repository.repositories.stibm.room.STIBMDetailsEntity
import it.lanrotor.repository.repositories.ticket.models.mappers.toSTIBMDetailsEntity
import it.lanrotor.repository.repositories.ticket.repository.models.JourneyInformationResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody

import java.math.BigDecimal
import java.util.Date

/**
 * Room has no built-in column type for Date or BigDecimal, so storing this entity depends on type
 * converters registered on the database. Embedded prefixes keep same-named fields of different
 * nested objects apart, for example user_details_ versus return_details_. When reading, Room
 * leaves an embedded field null only if every one of its columns is null.
 */
@Entity(tableName = "tickets")
data class TicketEntity(
  @PrimaryKey(autoGenerate = true)
  val key: Long = 0,
  @ColumnInfo("order_id")
  val orderID: String,
  @ColumnInfo("tariff_id")
  val tariffID: Int,
  @ColumnInfo("product_id")
  val productID: String,
  @ColumnInfo("type")
  val type: TicketTypeResponseBody,
  @ColumnInfo("subtype")
  val subtype: TicketSubtypeEntity,
  @ColumnInfo("travel_class")
  val travelClass: TravelClassResponseBody,
  @ColumnInfo("status")
  val status: TicketStatusEntity?,
  @ColumnInfo("pnr")
  val pnr: String,
  @ColumnInfo("price")
  val price: BigDecimal?,
  @ColumnInfo("created_at")
  val createdAt: Date?,
  @Embedded(prefix = "journey_information_")
  val journeyInformation: JourneyInformationResponseBody?,
  @ColumnInfo("start_validity")
  val startValidity: Date?,
  @ColumnInfo("end_validity")
  val endValidity: Date?,
  @Embedded(prefix = "stibm_details_")
  val stibmDetails: STIBMDetailsEntity?,
  @Embedded(prefix = "localized_ticket_details_")
  val localizedTicketDetails: LocalizationDetailsEntity?,
  @ColumnInfo("activation_device_token")
  val activationDeviceToken: String?,
  @Embedded(prefix = "user_details_")
  val userDetails: TicketUserDetailsEntity?,
  @Embedded(prefix = "return_details_")
  val returnDetails: TicketReturnDetailsEntity?,
  @Embedded(prefix = "date_change")
  val changeDate: TicketChangeDateDetailsEntity?,
  @ColumnInfo("qr_code")
  val qrCode: String?,
  @ColumnInfo("detach_type")
  val detachType: DetachTypeEntity,
  @Embedded(prefix = "cop_travel_title_data_")
  val copTravelTitleData: TicketCopTravelTitleDataEntity?,
) {
  // The key is not passed, so it keeps its default of 0. With autoGenerate, Room assigns a fresh
  // id on insert, so inserting the same ticket twice gives two rows. Each nullable nested section
  // is wrapped with ?.let, so an absent section stays null instead of being built empty. Type,
  // subtype, status and detachType are converted through their from() functions, while travelClass
  // and journeyInformation are stored unchanged.
  constructor(ticket: TicketResponseBody) : this(
    orderID = ticket.orderID,
    tariffID = ticket.tariffID,
    productID = ticket.productID,
    type = TicketTypeResponseBody.from(ticket.type),
    subtype = TicketSubtypeEntity.from(ticket.subtype),
    travelClass = ticket.travelClass,
    status = TicketStatusEntity.from(ticket.status),
    pnr = ticket.pnr,
    price = ticket.price,
    createdAt = ticket.createdAt,
    journeyInformation = ticket.journeyInformation,
    startValidity = ticket.startValidity,
    endValidity = ticket.endValidity,
    stibmDetails = ticket.stibmDetails?.toSTIBMDetailsEntity(),
    localizedTicketDetails = ticket.localizedTicketDetails?.let { LocalizationDetailsEntity(it) },
    activationDeviceToken = ticket.activationDeviceToken,
    userDetails = ticket.userDetails?.let { TicketUserDetailsEntity(it) },
    returnDetails = ticket.returnDetails?.let { TicketReturnDetailsEntity(it) },
    changeDate = ticket.changeDate?.let { TicketChangeDateDetailsEntity(it) },
    qrCode = ticket.qrCode,
    detachType = DetachTypeEntity.from(ticket.detachType),
    copTravelTitleData = ticket.copTravelTitleData?.let { TicketCopTravelTitleDataEntity(it) },
  )
}
