/*
 * Adapts the generic TariffManager to one catalogue. It collapses catalogue categories, tariffs
 * and classes onto a small fixed set, finds products by the first and last chosen zone, and prices
 * a selection. getSelectedProducts and getTotalPrice both go through getCatalogueProductFromZones,
 * which rewrites the "Mi1" and "Mi3" endpoints before matching against availableProducts. Both of
 * those methods require a non-null chosenZones. getMinimumZones and getSolutionCardPrices read
 * availableProducts directly.
 */
package it.lanrotor.tariffmanager.tariff.tariffManagers

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.tariffmanager.tariff.SelectedProduct
import it.lanrotor.tariffmanager.tariff.models.PriceCompactDescription
import it.lanrotor.tariffmanager.tariff.selectedTariff.ExtraSelectedTariff
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff

import java.math.BigDecimal
import java.util.Date

class StibmTariffManager(
    availableProducts: List<CatalogueProductResponseBody>,
    crossSellingProducts: List<CatalogueProductResponseBody>
) : TariffManager(availableProducts, crossSellingProducts) {
    /**
     * The input is ignored: every category, whatever it is, becomes STIBM_TICKET.
     */
    override fun convertCategory(from: ProductCategoryResponseBody): ProductCategoryResponseBody {
        return ProductCategoryResponseBody.STIBM_TICKET
    }

    override fun convertTariff(from: CatalogueProductTariffTypeResponseBody): CatalogueProductTariffTypeResponseBody? {
        return when (from) {
            // STANDARD, ADULT and TRANS_ADULT all collapse to STANDARD. ANIMAL passes through
            // unchanged, and any other tariff yields null.
            CatalogueProductTariffTypeResponseBody.STANDARD, CatalogueProductTariffTypeResponseBody.ADULT, CatalogueProductTariffTypeResponseBody.TRANS_ADULT -> CatalogueProductTariffTypeResponseBody.STANDARD
            CatalogueProductTariffTypeResponseBody.ANIMAL -> CatalogueProductTariffTypeResponseBody.ANIMAL
            else -> null
        }
    }

    /**
     * Only these four catalogue categories have a counterpart here; any other category returns
     * null.
     */
    override fun getProductCategoryFromCatalogueProductCategory(catalogueProductCategory: CatalogueProductCategoryResponseBody): ProductCategoryResponseBody? {
        return when (catalogueProductCategory) {
            CatalogueProductCategoryResponseBody.TICKET -> ProductCategoryResponseBody.STIBM_TICKET
            CatalogueProductCategoryResponseBody.CARNET -> ProductCategoryResponseBody.STIBM_CARNET
            CatalogueProductCategoryResponseBody.DAILY -> ProductCategoryResponseBody.STIBM_DAILY
            CatalogueProductCategoryResponseBody.PASS -> ProductCategoryResponseBody.STIBM_PASS
            else -> null
        }
    }

    /**
     * The requested class is ignored, so the result is always defaultClass, which is LONE.
     */
    override fun convertClass(from: CatalogueProductClassResponseBody): CatalogueProductClassResponseBody {
        return defaultClass
    }

    override val defaultTariff: CatalogueProductTariffTypeResponseBody
        get() = CatalogueProductTariffTypeResponseBody.STANDARD
    override val defaultClass: CatalogueProductClassResponseBody
        get() = CatalogueProductClassResponseBody.LONE

    override fun getMinimumZones(
        catalogueProductCategory: CatalogueProductCategoryResponseBody,
        selectedProductDuration: CatalogueProductDurationResponseBody?
    ): List<String> {
        // Keeps products of the requested category that have at least one zone. When a duration is
        // given, it also requires the product's validity duration to equal it.
        val filterProducts: List<CatalogueProductResponseBody> = if (selectedProductDuration != null) {
            availableProducts.filter {
                it.productCategory == catalogueProductCategory && !it.zones.isNullOrEmpty() && selectedProductDuration == it.validity.duration
            }
        } else {
            availableProducts.filter {
                it.productCategory == catalogueProductCategory && !it.zones.isNullOrEmpty()
            }
        }
        // Returns the zone list of the matching product with the fewest zones. For example,
        // candidates with 3 zones and 1 zone give the 1-zone list, and on a tie the earlier
        // product wins. If nothing matches, minByOrNull gives null and the !! throws.
        return filterProducts.map {
            it.zones
        }.minByOrNull { it.size }!!
    }

    /**
     * Builds one SelectedProduct per tariff whose product lookup succeeds, carrying that tariff's
     * quantity and passenger nominatives. Tariffs with no matching product are dropped silently,
     * so the result can be shorter than selectedTariffs.
     */
    override fun getSelectedProducts(
        selectedTariffCategory: ProductCategoryResponseBody?,
        selectedProductCategory: CatalogueProductCategoryResponseBody,
        selectedTariffs: List<SelectedTariff>,
        selectedClass: CatalogueProductClassResponseBody?,
        chosenZones: List<String>?,
        selectedProductDuration: CatalogueProductDurationResponseBody?,
        activationDateTime: Date?
    ): List<SelectedProduct> {
        val selectedProducts = mutableListOf<SelectedProduct>()
        selectedTariffs.forEach { selectedTariff ->
            val catalogueProductTariffType = selectedTariff.catalogueProductTariffType
            // chosenZones must not be null here; a null value throws on the !!.
            val catalogueProductResponseBody = getCatalogueProductFromZones(selectedProductCategory, chosenZones!!, catalogueProductTariffType)
            if (catalogueProductResponseBody != null)
                selectedProducts.add(SelectedProduct(catalogueProductResponseBody, selectedTariff.quantity, selectedTariff.passengersNominatives))
        }
        return selectedProducts
    }

    override fun getTotalPrice(
        selectedTariffCategory: ProductCategoryResponseBody?,
        selectedProductCategory: CatalogueProductCategoryResponseBody,
        selectedTariffs: List<SelectedTariff>,
        extraSelectedTariffs: List<ExtraSelectedTariff>,
        selectedClass: CatalogueProductClassResponseBody?,
        chosenZones: List<String>?,
        selectedProductDuration: CatalogueProductDurationResponseBody?
    ): BigDecimal {
        // The total is the sum of price × quantity over the selected tariffs, plus the same over
        // the extras. For example, a 2.20 product with quantity 3 gives 6.60, and an extra priced
        // 1.00 with quantity 2 adds 2.00, so the total is 8.60.
        var singleTariffsTotalPrice = BigDecimal.valueOf(0)
        selectedTariffs.forEach { selectedTariff ->
            val catalogueProductResponseBody =
                getCatalogueProductFromZones(selectedProductCategory, chosenZones!!, selectedTariff.catalogueProductTariffType)
            // A tariff whose product cannot be found adds zero rather than failing.
            val price: BigDecimal? = catalogueProductResponseBody?.price ?: BigDecimal(0)
            val tariffTotalPrice = price!!.multiply(BigDecimal(selectedTariff.quantity))
            singleTariffsTotalPrice = singleTariffsTotalPrice.add(tariffTotalPrice)
        }
        var singleExtraProductsTotalPrice = BigDecimal.valueOf(0)
        extraSelectedTariffs.forEach { extraSelectedTariff ->
            val extraProductTotalPrice =
                extraSelectedTariff.catalogueProductResponseBody.price.multiply(BigDecimal(extraSelectedTariff.quantity))
            singleExtraProductsTotalPrice = singleExtraProductsTotalPrice.add(extraProductTotalPrice)
        }
        return singleTariffsTotalPrice.add(singleExtraProductsTotalPrice)
    }

    override fun getSolutionCardPrices(): List<PriceCompactDescription> {
        // Returning early on an empty catalogue avoids the !! on minByOrNull below. If every
        // product has the skipped id, the !! still throws.
        if (availableProducts.isEmpty()) return listOf()
        // Skip the product with tariff id 20000
        val price = availableProducts.filterNot { it.tariffId == "20000" }.minByOrNull { it.price }!!.price
        // Returns a single entry holding the cheapest price found, labelled with class LONE.
        return listOf(PriceCompactDescription(price, CatalogueProductClassResponseBody.LONE, true))
    }

    /**
     * Returns the first product in availableProducts order that matches, or null. The range is
     * described only by the first and last chosen zones, so any middle zones never affect the
     * result.
     */
    private fun getCatalogueProductFromZones(
        productCategory: CatalogueProductCategoryResponseBody,
        chosenZones: List<String>,
        catalogueProductTariffType: CatalogueProductTariffTypeResponseBody? = null
    ): CatalogueProductResponseBody? {
        return when {
            // An empty zone list matches nothing, and this check also guards the index accesses
            // below.
            chosenZones.isEmpty() -> null
            else -> {
                // The "Mi1" and "Mi3" endpoints are renamed before matching. For example,
                // ["Mi1","Mi2","Mi3"] becomes first "Mi3a" and last "Mi3b". This rename is
                // case-sensitive, while the later comparisons ignore case.
                val firstSelectedZone = when (chosenZones[0]) {
                    "Mi1" -> "Mi3a"
                    "Mi3" -> "Mi3b"
                    else -> chosenZones[0]
                }

                val lastSelectedZone = when (chosenZones[chosenZones.size - 1]) {
                    "Mi1" -> "Mi3a"
                    "Mi3" -> "Mi3b"
                    else -> chosenZones[chosenZones.size - 1]
                }
                // In the PASS branch, the product's own productCategory is not compared; only
                // zones and tariff decide the match.
                if (productCategory == CatalogueProductCategoryResponseBody.PASS) {
                    if (catalogueProductTariffType != null) {
                        availableProducts.find {
                            (it.zones.firstOrNull().equals(firstSelectedZone, ignoreCase = true) &&
                                it.zones.last()
                                    .equals(lastSelectedZone, ignoreCase = true)) && it.tariffType == catalogueProductTariffType
                        }
                    } else {
                        // When no tariff is given, a product also matches if it has exactly one
                        // zone and the range runs from Mi3a to Mi3b. Because find returns the
                        // first hit, the earliest such product is returned.
                        availableProducts.find {
                            (it.zones.firstOrNull().equals(firstSelectedZone, ignoreCase = true) &&
                                it.zones.last()
                                    .equals(lastSelectedZone, ignoreCase = true)) || (it.zones.size == 1 && firstSelectedZone.equals("Mi3a", ignoreCase = true) && lastSelectedZone.equals("Mi3b", ignoreCase = true))
                        }
                    }
                } else {
                    // Because && binds tighter than ||, a product passes the zone test if both
                    // endpoints match or if it has no zones at all. It must then also have the
                    // same category and an equal tariff type.
                    availableProducts.find {
                        (it.zones.firstOrNull().equals(firstSelectedZone, ignoreCase = true) &&
                            it.zones.lastOrNull()
                                .equals(lastSelectedZone, ignoreCase = true) || it.zones.isNullOrEmpty()) && it.productCategory == productCategory && catalogueProductTariffType == it.tariffType
                    }
                }
            }
        }
    }
}
