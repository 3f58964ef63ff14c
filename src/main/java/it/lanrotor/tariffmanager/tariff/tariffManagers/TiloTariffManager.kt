/*
 * Prices and picks catalogue products for the TILO and TILO_FERRO categories, on top of the shared
 * TariffManager behaviour. The convert methods map incoming category, class and tariff values onto
 * the ones this manager sells, falling back to TRANS_ADULT and SECOND. For each selected tariff,
 * getSelectedProducts and getTotalPrice take the first available product with the same tariff
 * type, category and class, though animal and bike products skip the class check. getClassesPrices
 * repeats that total once per available class.
 */
package it.lanrotor.tariffmanager.tariff.tariffManagers

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody.FIRST
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody.LONE
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody.SECOND
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.ADULT
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.ANIMAL
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.BIKE
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.CHILD
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.STANDARD
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.TRANS_ADULT
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.TRANS_REDUCED
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.tariffmanager.tariff.SelectedProduct
import it.lanrotor.tariffmanager.tariff.selectedTariff.ExtraSelectedTariff
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff

import java.math.BigDecimal
import java.util.Date

class TiloTariffManager(
		availableProducts: List<CatalogueProductResponseBody>, crossSellingProducts: List<CatalogueProductResponseBody>
) : TariffManager(availableProducts, crossSellingProducts) {
	/**
	 * Default tariff that convertClass requires when it checks whether a first-class product
	 * exists.
	 */
	override val defaultTariff: CatalogueProductTariffTypeResponseBody
		get() = TRANS_ADULT
	override val defaultClass: CatalogueProductClassResponseBody
		get() = SECOND

	/**
	 * TILO is kept as is; every other category, TILO_FERRO included, maps to TILO_FERRO.
	 */
	override fun convertCategory(from: ProductCategoryResponseBody): ProductCategoryResponseBody {
		return when (from) {
			ProductCategoryResponseBody.TILO -> ProductCategoryResponseBody.TILO
			else -> ProductCategoryResponseBody.TILO_FERRO
		}
	}

	/**
	 * FIRST is kept only if some available product is first class with the TRANS_ADULT default
	 * tariff; otherwise FIRST, like SECOND and LONE, becomes SECOND. For example, a catalogue
	 * whose only first-class products are TRANS_REDUCED turns FIRST into SECOND.
	 */
	override fun convertClass(from: CatalogueProductClassResponseBody): CatalogueProductClassResponseBody {
		return when (from) {
			SECOND, LONE -> defaultClass
			FIRST -> {
				val classProduct = availableProducts.find {
					it.productClass == FIRST && it.tariffType == defaultTariff
				}
				if (classProduct != null) CatalogueProductClassResponseBody.FIRST else defaultClass
			}
		}
	}

	/**
	 * Standard and adult variants become TRANS_ADULT, and child becomes TRANS_REDUCED; any other
	 * type, such as SENIOR, gives null.
	 */
	override fun convertTariff(from: CatalogueProductTariffTypeResponseBody): CatalogueProductTariffTypeResponseBody? {
		return when (from) {
			TRANS_ADULT, STANDARD, ADULT -> TRANS_ADULT
			TRANS_REDUCED, CHILD -> TRANS_REDUCED
			BIKE -> BIKE
			ANIMAL -> ANIMAL
			else -> null
		}
	}

	/**
	 * Builds one pair per entry of availableClasses, each priced by getTotalPrice with that class
	 * and no duration, so a null selectedTariffCategory makes this throw too.
	 */
	override fun getClassesPrices(
			selectedTariffCategory: ProductCategoryResponseBody?,
			selectedProductCategory: CatalogueProductCategoryResponseBody,
			selectedTariffs: List<SelectedTariff>,
			extraSelectedTariffs: List<ExtraSelectedTariff>,
			chosenZones: List<String>?
	): List<Pair<CatalogueProductClassResponseBody, BigDecimal>> {
		return availableClasses.map {
			Pair(
					it,
					getTotalPrice(
							selectedTariffCategory = selectedTariffCategory,
							selectedProductCategory = selectedProductCategory,
							selectedTariffs = selectedTariffs,
							extraSelectedTariffs = extraSelectedTariffs,
							selectedClass = it,
							chosenZones = chosenZones,
							selectedProductDuration = null
					)
			)
		}
	}

	/**
	 * Only TICKET and PASS have a TILO category here; CARNET, DAILY, IVOL and CARD give null.
	 */
	override fun getProductCategoryFromCatalogueProductCategory(
			catalogueProductCategory: CatalogueProductCategoryResponseBody
	): ProductCategoryResponseBody? {
		return when (catalogueProductCategory) {
			CatalogueProductCategoryResponseBody.TICKET -> ProductCategoryResponseBody.TILO_FERRO
			CatalogueProductCategoryResponseBody.CARNET, CatalogueProductCategoryResponseBody.DAILY,
			CatalogueProductCategoryResponseBody.IVOL, CatalogueProductCategoryResponseBody.CARD -> {
				null
			}
			CatalogueProductCategoryResponseBody.PASS -> ProductCategoryResponseBody.TILO_FERRO_PASS
		}
	}

	/**
	 * Returns one SelectedProduct per selected tariff that finds a match, with that tariff's
	 * quantity and nominatives; tariffs with no matching product are left out, so the result can
	 * be shorter than selectedTariffs.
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

		// The predicate negates a mismatch test and keeps the same products as the lookup in
		// getTotalPrice: because && binds tighter than ||, a bike or animal product passes when
		// its type and category equal the selection, and any other product passes when its type,
		// class and category all do. find returns the first such product in list order.
		selectedTariffs.forEach {
			// Animal and bike products match regardless of the travel class
			availableProducts.find { product ->
				!((product.tariffType == ANIMAL || product.tariffType == BIKE)
						&& (product.tariffType != it.catalogueProductTariffType
						|| product.category != selectedTariffCategory)
						||
						(product.tariffType != ANIMAL && product.tariffType != BIKE)
						&& (product.tariffType != it.catalogueProductTariffType
						|| product.productClass != selectedClass
						|| product.category != selectedTariffCategory))
			}?.let { selectedProduct ->
				SelectedProduct(
						selectedProduct,
						it.quantity,
						it.passengersNominatives
				)
			}?.let { product -> selectedProducts.add(product) }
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

		// The product lookup compares against this category, so a null one is refused before any
		// sum is built.
		if (selectedTariffCategory == null)
			throw Exception("Invalid tariff category")

		var tariffsPrice: BigDecimal = BigDecimal.valueOf(0)

		selectedTariffs.forEach {
			// Animal and bike products match regardless of the travel class
			val product: CatalogueProductResponseBody? =
					availableProducts.find { prod ->
						if (prod.tariffType == ANIMAL || prod.tariffType == BIKE)
							prod.tariffType == it.catalogueProductTariffType
									&& selectedTariffCategory == prod.category
						else
							prod.tariffType == it.catalogueProductTariffType
									&& selectedClass == prod.productClass
									&& selectedTariffCategory == prod.category
					}

			// A tariff with no matching product adds zero instead of failing; with a match it adds
			// price times quantity, e.g. 2 adults at 3.50 add 7.00.
			tariffsPrice = tariffsPrice.add((product?.price ?: BigDecimal(0)).multiply(BigDecimal(it.quantity)))
		}

		var extraTariffsPrice: BigDecimal = BigDecimal.valueOf(0)

		// Extra tariffs carry their own product, so no lookup is done; that product's price must
		// be non-null, because !! throws otherwise.
		extraSelectedTariffs.forEach {
			extraTariffsPrice = extraTariffsPrice.add(
					it.catalogueProductResponseBody.price!!.multiply(BigDecimal(it.quantity))
			)
		}

		// Example: the 7.00 above, plus one bike at 2.00 and one extra at 1.00, returns 10.00.
		return tariffsPrice.add(extraTariffsPrice)
	}
}
