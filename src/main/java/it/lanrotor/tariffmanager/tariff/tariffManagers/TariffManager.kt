/*
 * Answers selection and pricing questions over the catalogue product list given at construction.
 * Distinct-value properties list the product categories, classes, categories, durations and tariff
 * types found in that list. Lookup methods match each SelectedTariff against products by tariff
 * type, class and category, then build SelectedProduct entries or a BigDecimal total. Nothing is
 * cached or mutated after construction, so every property and method rescans availableProducts on
 * each use. Subclasses supply the defaults, the conversions and the category mapping, and may
 * override open members such as getMinimumZones, which always throws here.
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

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

abstract class TariffManager(
val availableProducts: List<CatalogueProductResponseBody>,
val crossSellingProducts: List<CatalogueProductResponseBody> = emptyList()
) : Serializable {

/**
 * A get() property, so the list is rebuilt on every access; distinctBy keeps the first product per
 * key, so values come out in first-occurrence order.
 */
open val availableCatalogueProductsCategories get() =
availableProducts.distinctBy { it.productCategory }
.map { it.productCategory }

/**
 * Deduplication runs on the raw nullable class, and only afterwards is null shown as LONE;
 * getClassesPrices prices one entry per element of this list.
 */
open val availableClasses get() =
    availableProducts.distinctBy { it.productClass }
    .map { it.productClass ?: CatalogueProductClassResponseBody.LONE }


open val availableProductsCategories get() =
availableProducts.distinctBy { it.category }
.map { it.category }

/**
 * The first product with a null duration survives distinctBy and the !! then throws, so every
 * product must carry a duration for this property to be read.
 */
open val availableProductsDurations get() =
availableProducts.distinctBy { it.validity.duration }
.map { it.validity.duration!! }

open val availableTariffs get() =
availableProducts.distinctBy { it.tariffType }
.map { it.tariffType }

/**
 * May return null when no ProductCategoryResponseBody corresponds.
 */
abstract fun getProductCategoryFromCatalogueProductCategory(catalogueProductCategory: CatalogueProductCategoryResponseBody): ProductCategoryResponseBody?

open fun getAvailableTariffsCategories(
selectedProductCategory: CatalogueProductCategoryResponseBody
) = availableProducts.filter {
// Narrows to one product category first, then lists the distinct tariff categories within it.
it.productCategory == selectedProductCategory
}.distinctBy { it.category }
.map { it.category }

open fun getClassesPrices(
selectedTariffCategory: ProductCategoryResponseBody? = null,
selectedProductCategory: CatalogueProductCategoryResponseBody,
selectedTariffs: List<SelectedTariff>,
extraSelectedTariffs: List<ExtraSelectedTariff>,
chosenZones: List<String>?
) = availableClasses.map {
    // Pairs each class with its total, e.g. [FIRST, SECOND] gives [FIRST to t1, SECOND to t2]; the
    // base getTotalPrice reads neither zones nor duration.
    it to getTotalPrice(
        selectedProductCategory = selectedProductCategory,
        selectedTariffs = selectedTariffs,
        extraSelectedTariffs = extraSelectedTariffs,
        selectedClass = it,
        chosenZones = chosenZones,
        selectedProductDuration = null,
    )
}

open fun getCompatibleProducts(
productCategory: CatalogueProductCategoryResponseBody,
productValidity: CatalogueProductDurationResponseBody? = null
): List<CatalogueProductResponseBody> {
return availableProducts.filter {
// With a validity, both category and duration must match; the elvis branch runs only when
// productValidity is null, since let yields a non-null Boolean.
productValidity?.let { productValidity ->
it.productCategory == productCategory && productValidity == it.validity.duration
} ?: (it.productCategory == productCategory)
}.sortedBy {
// Ascending price; sortedBy is stable, so equal prices keep catalogue order.
it.price
}
}

open fun getMinimumZones(
catalogueProductCategory: CatalogueProductCategoryResponseBody,
selectedProductDuration: CatalogueProductDurationResponseBody?
): List<String> {
// The base class offers no zones; a caller must use a subclass that overrides this.
throw Exception("Zones are not available for this Tariff")
}

open fun getMxpProduct(
selectedProductCategory: CatalogueProductCategoryResponseBody,
selectedTariff: SelectedTariff,
selectedClass: CatalogueProductClassResponseBody?
): SelectedProduct? {
// find returns the first match, and a null selectedClass matches only products whose class is also
// null, not LONE.
val product = availableProducts.find {
it.tariffType == selectedTariff.catalogueProductTariffType
&& it.productClass == selectedClass
&& it.category == ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO
}

return if(product != null) {
SelectedProduct(
product,
selectedTariff.quantity,
selectedTariff.passengersNominatives
)
}
else null
}

open fun getProduct(
selectedProductCategory: CatalogueProductCategoryResponseBody,
selectedTariff: SelectedTariff,
selectedClass: CatalogueProductClassResponseBody?,
activationDateTime: Date?
): SelectedProduct? {
// Excludes the MALPENSA_ANDATA_RITORNO category that getMxpProduct selects, so the two lookups
// never return the same product.
val product = availableProducts.find {
it.tariffType == selectedTariff.catalogueProductTariffType
&& it.productClass == selectedClass
&& it.category != ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO
}
return if(product != null) {
SelectedProduct(
product,
selectedTariff.quantity,
selectedTariff.passengersNominatives,
activationDateTime
)
}
else null
}

open fun getSelectedProducts(
selectedTariffCategory: ProductCategoryResponseBody? = null,
selectedProductCategory: CatalogueProductCategoryResponseBody,
selectedTariffs: List<SelectedTariff>,
selectedClass: CatalogueProductClassResponseBody?,
chosenZones: List<String>?,
selectedProductDuration: CatalogueProductDurationResponseBody?,
activationDateTime: Date?
): List<SelectedProduct> = selectedTariffs.mapNotNull { selectedTariff ->
val product = availableProducts.find {
// The test is on the product's own tariff type: ANIMAL and BIKE products skip the category
// exclusion and match on tariff type and class alone.
if (it.tariffType == CatalogueProductTariffTypeResponseBody.ANIMAL
|| it.tariffType == CatalogueProductTariffTypeResponseBody.BIKE) {
return@find it.tariffType == selectedTariff.catalogueProductTariffType &&
    it.productClass == selectedClass
}
it.tariffType == selectedTariff.catalogueProductTariffType
&& it.productClass == selectedClass
&& it.category != ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO
}
// Tariffs with no matching product are dropped by mapNotNull, so the result can be shorter than
// selectedTariffs.
product?.let {
SelectedProduct(
product,
selectedTariff.quantity,
selectedTariff.passengersNominatives,
activationDateTime
)
}
}

open fun getSolutionCardPrices(): List<PriceCompactDescription> {
// defaultTariff comes from the subclass.
val cards = availableProducts.filter {
it.tariffType == defaultTariff
}

val firstClass = cards.find {
it.productClass == CatalogueProductClassResponseBody.FIRST
}

val secondClass = cards.find {
it.productClass == CatalogueProductClassResponseBody.SECOND
}

// If only one class exists, both entries are still returned and the missing one carries a null
// price.
return if (firstClass == null && secondClass == null) {
listOf()
} else {
val firstPrice = firstClass?.price
val secondPrice = secondClass?.price
return listOf(
PriceCompactDescription(
price = firstPrice,
catalogueProductClassResponseBody = CatalogueProductClassResponseBody.FIRST,
useCompactDescription = true
),
PriceCompactDescription(
price = secondPrice,
catalogueProductClassResponseBody = CatalogueProductClassResponseBody.SECOND,
useCompactDescription = true
)
)
}
}

open fun getTotalPrice(
selectedTariffCategory: ProductCategoryResponseBody? = null,
selectedProductCategory: CatalogueProductCategoryResponseBody,
selectedTariffs: List<SelectedTariff>,
extraSelectedTariffs: List<ExtraSelectedTariff>,
selectedClass: CatalogueProductClassResponseBody?,
chosenZones: List<String>?,
selectedProductDuration: CatalogueProductDurationResponseBody?
): BigDecimal {
        var tariffsPrice = 0.toBigDecimal()
        selectedTariffs.forEach { selectedTariff ->
            val product = availableProducts.find {
                // Unlike getSelectedProducts, ANIMAL and BIKE products here ignore class too, so
                // the first product of that type is priced whatever class is chosen.
                if (it.tariffType == CatalogueProductTariffTypeResponseBody.ANIMAL
                    || it.tariffType == CatalogueProductTariffTypeResponseBody.BIKE) {
                    return@find it.tariffType == selectedTariff.catalogueProductTariffType
                }
                it.tariffType == selectedTariff.catalogueProductTariffType
                && it.productClass == selectedClass
                && it.category != ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO
            }
            // An unmatched tariff adds zero; a price of 2.50 with quantity 3 adds 7.50.
            tariffsPrice += (product?.price ?: BigDecimal(0)) * BigDecimal(selectedTariff.quantity)
        }

    var extraPrice = 0.toBigDecimal()
    // Extras are priced from the product they already hold, with no lookup in availableProducts.
    extraSelectedTariffs.forEach { extraSelectedTariff ->
        extraPrice += extraSelectedTariff.catalogueProductResponseBody.price * BigDecimal(
            extraSelectedTariff.quantity
        )
    }
    return (tariffsPrice + extraPrice)
}

abstract val defaultTariff: CatalogueProductTariffTypeResponseBody
abstract val defaultClass: CatalogueProductClassResponseBody
abstract fun convertClass(from: CatalogueProductClassResponseBody): CatalogueProductClassResponseBody
/**
 * Nullable result, unlike convertClass and convertCategory.
 */
abstract fun convertTariff(from: CatalogueProductTariffTypeResponseBody): CatalogueProductTariffTypeResponseBody?
abstract fun convertCategory(from: ProductCategoryResponseBody): ProductCategoryResponseBody

/**
 * Deduplicates on vias including null, then mapNotNull removes the null entry.
 */
fun getVias(productCategory: CatalogueProductCategoryResponseBody) = availableProducts.filter {
it.productCategory == productCategory
}.distinctBy { it.vias }
.mapNotNull { it.vias }

}
