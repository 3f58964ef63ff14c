/*
 * Describes one catalogue product as a parcelable, serializable data class and derives display
 * text and groupings from its fields. Zone codes pass through getZones, which rewrites "MI" to
 * "Mi", before getLocalizedZonesDescription renames the end zones. getProductCategory folds each
 * ProductCategory into a coarser CatalogueProductCategory. The is* predicates test category
 * against sets that overlap. Nullable defaults such as the tariff type are resolved when read.
 */
package it.lanrotor.catalogue.services.models

import android.os.Parcelable
import it.lanrotor.catalogue.services.models.CatalogueProductClass.LONE
import it.lanrotor.catalogue.services.models.CatalogueProductTariffType.STANDARD
import it.lanrotor.catalogue.services.models.ProductCategory.*
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogueProduct(
    val tariffId: String,
    val type: String,
    val name: String,
    val description: String,
    val localizedName: String? = "",
    val localizedDescription: String? = "",
    val category: ProductCategory,
    val origin: CatalogueStation,
    val destination: CatalogueStation,
    var vias: List<Int>? = null,
    val _zones: List<String> = listOf(),
    val tapAndGo: Boolean,
    val validity: CatalogueProductValidity,
    val _tariffType: CatalogueProductTariffType? = STANDARD,
    val onCardRequired: Boolean,
    val productClass: CatalogueProductClass? = LONE,
    val activationRequired: Boolean,
    val multiProduct: Int,
    val multiJourney: Boolean,
    val roundTrip: Boolean,
    val price: BigDecimal,
    val originalPrice: BigDecimal? = null,
    val distanceKm: Int? = null,
    val cards: List<String>? = listOf(),
    var productId: String
) : Parcelable, Serializable {

    /**
     * Nullable fields are interpolated directly, so a null name or description appears as the text
     * "null".
     */
    fun getLocalizedPassDescription() = "$localizedName - $localizedDescription"

    // The MI3a and MI3b zones are shown as Mi1 and Mi3
    fun getLocalizedZonesDescription(): String? {
        // With no zones or one zone the result is null. Only the first and last zones are used.
        // For example, ["MI1","MI3b","Mi4"] gives "Mi1 - Mi4", and ["MI3a","MI3b"] gives "Mi1 -
        // Mi3".
        if (getZones().size < 2) return null
        val firstZone = if (getZones().first() == "Mi3a") "Mi1"
            else if (getZones().first() == "Mi3b") "Mi3"
            else getZones().first()
        val lastZone = if (getZones().last() == "Mi3a") "Mi1"
            else if (getZones().last() == "Mi3b") "Mi3"
            else getZones().last()
        return "$firstZone - $lastZone"
    }

    /**
     * The when is an expression with no else branch, so every ProductCategory value must be listed
     * here for it to compile.
     */
    fun getProductCategory() = when (category) {
        CARNET,
        STIBM_CARNET -> CatalogueProductCategory.CARNET
        IO_VIAGGIO_IN_LOMBARDIA_TICKET,
        MALPENSA_ANDATA_RITORNO,
        MALPENSA_STANDARD,
        MALPENSA_T1_T2,
        STIBM_TICKET,
        TILO,
        TILO_FERRO,
        TUR_TICKET,
        FAST_TRACK_TICKET, VIP_LOUNGE_TICKET -> CatalogueProductCategory.TICKET
        STIBM_DAILY -> CatalogueProductCategory.DAILY
        IO_VIAGGIO_IN_LOMBARDIA_PASS,
        IO_VIAGGIO_IN_PROVINCIA_PASS,
        STIBM_PASS,
        TILO_FERRO_PASS,
        TILO_PASS,
        LANROTOR_PASS,
        TRENO_CITTA_PASS -> CatalogueProductCategory.PASS
        PHYSICAL_CARD,
        DEMATERIALIZED_CARD -> CatalogueProductCategory.CARD
        UNKNOWN -> CatalogueProductCategory.UNKNOWN
    }

    /**
     * An explicit null passed to the constructor bypasses the STANDARD default, so reads fall back
     * to it here.
     */
    fun getTariffType() = _tariffType ?: STANDARD

    /**
     * Replaces every "MI" occurrence, not only a prefix, and builds a new list on each call.
     */
    fun getZones() = _zones.map { it.replace("MI", "Mi") }

    /**
     * These four are treated as integrated. TILO_FERRO_PASS and LANROTOR_PASS are left to
     * isTrainsOnlyPass.
     */
    fun isIntegratedPass() = category == IO_VIAGGIO_IN_LOMBARDIA_PASS
            || category == TRENO_CITTA_PASS
            || category == STIBM_PASS
            || category == TILO_PASS

    fun isIvol() = category == IO_VIAGGIO_IN_LOMBARDIA_TICKET
            || category == IO_VIAGGIO_IN_LOMBARDIA_PASS

    fun isMxp() = category == MALPENSA_ANDATA_RITORNO
            || category == MALPENSA_STANDARD
            || category == MALPENSA_T1_T2

    /**
     * BigDecimal equality also compares scale, so 2.0 against 2.00 counts as a sale.
     */
    fun isOnSale() = this.originalPrice != this.price && this.originalPrice != null

    fun isStibm() = category == STIBM_PASS
            || category == STIBM_TICKET
            || category == STIBM_DAILY
            || category == STIBM_CARNET

    fun isTilo() = category == TILO
            || category == TILO_PASS
            || category == TILO_FERRO
            || category == TILO_FERRO_PASS

    fun isTrainsOnlyPass() = category == LANROTOR_PASS
            || category == TILO_FERRO_PASS

    /**
     * Overlaps the other predicates: IO_VIAGGIO_IN_LOMBARDIA_PASS also satisfies isIvol and
     * isIntegratedPass, and LANROTOR_PASS also satisfies isTrainsOnlyPass.
     */
    fun isTur() = category == TUR_TICKET
            || category == LANROTOR_PASS
            || category == CARNET
            || category == TRENO_CITTA_PASS
            || category == IO_VIAGGIO_IN_PROVINCIA_PASS
            || category == IO_VIAGGIO_IN_LOMBARDIA_PASS

}
