/*
 * Adapts the shared TariffManager to TUR tickets: every category converts to TUR_TICKET, and ADULT
 * is the default tariff. Class and tariff conversions check availableProducts, so a class or
 * tariff the catalogue does not sell falls back to the default class or to null. Product selection
 * and pricing are not overridden here.
 */
package it.lanrotor.tariffmanager.tariff.tariffManagers

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody.FIRST
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody.LONE
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody.SECOND
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.ADULT
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.ANIMAL
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.BIKE
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.CHILD
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.SENIOR
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.STANDARD
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.TRANS_ADULT
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody.TRANS_REDUCED
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody

class TurTariffManager(
		availableProducts: List<CatalogueProductResponseBody>, crossSellingProducts: List<CatalogueProductResponseBody>
) : TariffManager(availableProducts, crossSellingProducts) {
	override val defaultTariff: CatalogueProductTariffTypeResponseBody
		get() = ADULT
	/**
	 * Chosen once at construction: SECOND when availableClasses lists it, otherwise FIRST, so a
	 * catalogue with only first class has FIRST as its default.
	 */
	override val defaultClass =
			if (availableClasses.contains(SECOND)) SECOND else CatalogueProductClassResponseBody.FIRST

	override fun convertCategory(from: ProductCategoryResponseBody): ProductCategoryResponseBody {
		return ProductCategoryResponseBody.TUR_TICKET
	}

	/**
	 * FIRST is kept only if a first-class ADULT product exists; otherwise FIRST, like SECOND and
	 * LONE, becomes defaultClass, which is itself FIRST when SECOND is not offered.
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

	override fun convertTariff(from: CatalogueProductTariffTypeResponseBody): CatalogueProductTariffTypeResponseBody? {
		// The converted tariff is returned only if some available product offers it
		return (when (from) {
			// Example: TRANS_REDUCED becomes CHILD and then null if no available product has the
			// CHILD tariff; types outside these branches give null without any lookup.
			TRANS_ADULT, STANDARD, ADULT -> ADULT
			SENIOR -> SENIOR
			TRANS_REDUCED, CHILD -> CHILD
			BIKE -> BIKE
			ANIMAL -> ANIMAL
			else -> null
		})?.let { availableProducts.find { product -> product.tariffType == it }?.tariffType }
	}

	/**
	 * TICKET, CARNET and PASS map to TUR_TICKET, CARNET and LANROTOR_PASS; DAILY, IVOL and CARD
	 * have no category here and give null.
	 */
	override fun getProductCategoryFromCatalogueProductCategory(
			catalogueProductCategory: CatalogueProductCategoryResponseBody
	): ProductCategoryResponseBody? {
		return when (catalogueProductCategory) {
			CatalogueProductCategoryResponseBody.TICKET -> ProductCategoryResponseBody.TUR_TICKET
			CatalogueProductCategoryResponseBody.CARNET -> ProductCategoryResponseBody.CARNET
			CatalogueProductCategoryResponseBody.DAILY, CatalogueProductCategoryResponseBody.IVOL,
			CatalogueProductCategoryResponseBody.CARD -> {
				null
			}
			CatalogueProductCategoryResponseBody.PASS -> ProductCategoryResponseBody.LANROTOR_PASS
		}
	}
}
