/*
 * Describes a pass by its status, type, travel class, tariff and validity window. It is either
 * read from JSON through the Gson keys or rebuilt from a stored PassEntity. Parcelize generates
 * the Parcelable code from the primary constructor, so every property listed there takes part in
 * parcelling, nullable ones included.
 */
package it.lanrotor.repository.repositories.card.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.repository.repositories.card.models.db.PassEntity
import it.lanrotor.repository.repositories.carnet.room.STIBMZoneCodeEntity
import it.lanrotor.repository.repositories.ticket.models.LocalizationDetails
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import java.io.Serializable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * validityLimit and whitelistEnd default to null, so Kotlin callers may leave them out; every
 * other property must be supplied.
 */
@Parcelize
data class Pass(
    @SerializedName("status")
    val status: PassStatus,
    @SerializedName("product")
    val product: CatalogueProductResponseBody?,
    @SerializedName("type")
    val type: PassTypeResponse,
    @SerializedName("localization_details")
    val localizationDetails: LocalizationDetails?,
    @SerializedName("journey_information")
    val journeyInformation: PassJourneyInformation?,
    @SerializedName("stibm_zones")
    val stibmZones: List<STIBMZoneCodeEntity>?,
    @SerializedName("travel_class")
    val travelClass: TravelClassResponseBody,
    @SerializedName("tariff_id")
    val tariffId: Int,
    @SerializedName("validity_start")
    val validityStart: Date,
    @SerializedName("validity_end")
    val validityEnd: Date,
    @SerializedName("validity_limit")
    val validityLimit: Date? = null,
    @SerializedName("whitelist_end")
    val whitelistEnd: Date? = null,
    @SerializedName("is_renewable")
    val isRenewable: Boolean
) : java.io.Serializable, Parcelable {
    /**
     * Rebuilds a pass from its stored entity. Status goes through PassStatus.from and type through
     * PassTypeResponse.fromPassTypeEntity. Localization details and journey information are
     * wrapped only when present and otherwise stay null. Product and stibmZones are always null
     * because nothing from the entity is read for them. The remaining values pass through
     * unchanged.
     */
    constructor(passEntity: PassEntity) : this(
        PassStatus.from(passEntity.status),
        null,
        PassTypeResponse.fromPassTypeEntity(passEntity.type),
        passEntity.localizationDetails?.let { LocalizationDetails(it) },
        passEntity.journeyInformation?.let { PassJourneyInformation(it)  },
        null,
        passEntity.travelClass,
        passEntity.tariffId,
        passEntity.validityStart,
        passEntity.validityEnd,
        passEntity.validityLimit,
        passEntity.whitelistEnd,
        passEntity.isRenewable
    )
}
