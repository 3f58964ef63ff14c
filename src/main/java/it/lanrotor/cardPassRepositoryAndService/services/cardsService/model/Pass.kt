/*
 * Wraps a repository pass in a serializable service model, maps its type to the service enum and
 * builds a display label from its localization details. Callers convert once through the secondary
 * constructor, then use the label builder and the type checks. The checks depend only on the
 * mapped type.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.models.Language
import it.lanrotor.repository.repositories.card.models.PassJourneyInformation
import it.lanrotor.repository.repositories.card.models.PassStatus
import it.lanrotor.repository.repositories.carnet.room.STIBMZoneCodeEntity
import it.lanrotor.repository.repositories.ticket.models.LocalizationDetails
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class Pass(
    val status: PassStatus? = null,
    val product: CatalogueProductResponseBody?,
    val journeyInformation: PassJourneyInformation?,
    val travelClass: TravelClassResponseBody,
    val type: PassType,
    val stibmZones: List<STIBMZoneCodeEntity>?,
    val tariffId: Int,
    val validityStart: Date?,
    val validityEnd: Date?,
    val validityLimit: Date?,
    val localizationDetails: LocalizationDetails?,
    val isRenewable: Boolean = false,
    val price: BigDecimal?
) : Serializable {
    /**
     * Fields are copied as they are, except two. The type goes through
     * PassType.fromRepositoryPassType, and price comes from the nested product, so price is null
     * whenever product is null.
     */
    constructor(repositoryPass: it.lanrotor.repository.repositories.card.models.Pass) : this(
        status = repositoryPass.status,
        product = repositoryPass.product,
        journeyInformation = repositoryPass.journeyInformation,
        travelClass = repositoryPass.travelClass,
        type = PassType.fromRepositoryPassType(repositoryPass.type),
        stibmZones = repositoryPass.stibmZones,
        tariffId = repositoryPass.tariffId,
        validityStart = repositoryPass.validityStart,
        validityEnd = repositoryPass.validityEnd,
        validityLimit = repositoryPass.validityLimit,
        localizationDetails = repositoryPass.localizationDetails,
        isRenewable = repositoryPass.isRenewable,
        price = repositoryPass.product?.price
    )

    // Product description followed by a space, then the type description
    fun getLocalizedMessage(language: Language): String = when (language) {
        // Only ITALIAN picks the Italian texts, and every other language falls back to English.
        // For example, product "Abbonamento" and type "Mensile" give "Abbonamento Mensile". A null
        // part is printed by the string template as the text null.
        Language.ITALIAN -> "${localizationDetails?.productDescription?.it?.plus(" ")}${localizationDetails?.typeDescription?.it}"
        else -> "${localizationDetails?.productDescription?.en?.plus(" ")}${localizationDetails?.typeDescription?.en}"
    }

    /**
     * Each check compares only the mapped type, so it does not depend on status or validity dates.
     */
    fun isIVOL() = type == PassType.IVL
    fun isIVOP() = type == PassType.IVP
    fun isSTIBM() = type == PassType.STIBM
}
