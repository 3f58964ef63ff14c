package it.lanrotor.cardPassRepositoryAndService.services.passService.models

import android.os.Parcelable

import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody

import kotlinx.parcelize.Parcelize

import java.util.Date

/**
 * One row of the pass list: the catalogue products of one duration that differ only by class,
 * with the lowest standard price of each class. A class mapped to null is not sold; an empty
 * price map marks a row kept only so every duration lists the same rows.
 */
@Parcelize
class ComposedPassProduct(
    val duration: CatalogueProductDurationResponseBody,
    val description: String? = null,
    var via: Via?,
    val zones: MutableList<String>,
    val category: ProductCategoryResponseBody,
    val prices: MutableMap<CatalogueProductClassResponseBody, Double?>,
    val startingDate: Date,
    val expireDate: Date,
    val products: ArrayList<CatalogueProductResponseBody>,
    var isOnSale: Boolean = false
) : Parcelable {

    /**
     * These three only alias constructor properties. They always read the current description,
     * startingDate and expireDate.
     */
    val cachedDescription: String? get() = description

    val startValidityDate: Date get() = startingDate

    val endValidityDate: Date get() = expireDate

    val isStibm: Boolean get() = category == ProductCategoryResponseBody.STIBM_PASS

    val isTilo: Boolean
        get() = category == ProductCategoryResponseBody.TILO_PASS ||
            category == ProductCategoryResponseBody.TILO_FERRO_PASS

    /**
     * "first - last" of the zones, or null with fewer than two zones.
     */
    val localizedZonesDescription: String?
        get() = if (zones.size < 2) null else "${zones.first()} - ${zones.last()}"

    /**
     * True for passes valid on trains, buses and metro: STIBM, Io Viaggio and Treno Città passes.
     */
    fun isIntegratedPass(): Boolean = category in listOf(
        ProductCategoryResponseBody.STIBM_PASS,
        ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_PASS,
        ProductCategoryResponseBody.IO_VIAGGIO_IN_PROVINCIA_PASS,
        ProductCategoryResponseBody.TRENO_CITTA_PASS
    )

    /**
     * True for passes valid on trains only: the railway's own and the Tilo passes.
     */
    fun isTrainsOnlyPass(): Boolean = category in listOf(
        ProductCategoryResponseBody.LANROTOR_PASS,
        ProductCategoryResponseBody.TILO_PASS,
        ProductCategoryResponseBody.TILO_FERRO_PASS
    )

    /**
     * True when the product is the same pass in another class or tariff: same category, zones and
     * length, and the same stations on the way (Tilo routes are matched by length only).
     */
    fun isClassComplementaryTo(product: CatalogueProductResponseBody): Boolean {
        if (category != product.category || zones != product.zones) return false
        // With an empty products list there is nothing to compare against, so no product counts as
        // complementary.
        val reference = products.firstOrNull() ?: return false
        // Length is compared against the first product only.
        if (reference.distanceKm != product.distanceKm) return false
        // Tilo routes skip the station check; any other route must also have equal vias. This
        // tests the candidate's isTilo, which has the same category as this row by this point.
        return product.isTilo() || reference.vias == product.vias
    }
}
