/*
 * Maps catalogue categories, classes and tariffs onto the IO_VIAGGIO_IN_LOMBARDIA categories and
 * resolves selected tariffs against the available products. Category conversion always yields the
 * ticket category and class conversion always yields LONE. Tariff conversion yields STANDARD only
 * when some available product carries that tariff type. Selected products and the total price both
 * take, for each selected tariff, the first available product whose validity duration and tariff
 * type match. The total then adds the extras, each priced from its own catalogue product.
 */
package it.lanrotor.tariffmanager.tariff.tariffManagers

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.tariffmanager.tariff.SelectedProduct
import it.lanrotor.tariffmanager.tariff.selectedTariff.ExtraSelectedTariff
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import java.math.BigDecimal
import java.util.Date

class IvolTariffManager(
    availableProducts: List<CatalogueProductResponseBody>,
    crossSellingProducts: List<CatalogueProductResponseBody>
) : TariffManager(availableProducts, crossSellingProducts) {

    override val defaultTariff
        get() = CatalogueProductTariffTypeResponseBody.STANDARD

    override val defaultClass
        get() = CatalogueProductClassResponseBody.LONE

    /**
     * The argument is ignored, so every input category becomes IO_VIAGGIO_IN_LOMBARDIA_TICKET.
     */
    override fun convertCategory(from: ProductCategoryResponseBody) = ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET

    /**
     * Ignores the argument and returns defaultClass, so the result follows whatever defaultClass
     * returns, currently LONE.
     */
    override fun convertClass(from: CatalogueProductClassResponseBody) = defaultClass

    // Every tariff maps to STANDARD, provided such a product is available
    override fun convertTariff(from: CatalogueProductTariffTypeResponseBody) =
        CatalogueProductTariffTypeResponseBody.STANDARD.takeIf { newTariff ->
            availableProducts.any { it.tariffType == newTariff }
        }

    /**
     * CARNET is the only category without a counterpart and gives null. PASS gives the pass
     * category, while DAILY, IVOL, TICKET and CARD all give the ticket category. The when has no
     * else branch, so a new catalogue category constant must get a branch here.
     */
    override fun getProductCategoryFromCatalogueProductCategory(catalogueProductCategory: CatalogueProductCategoryResponseBody) =
        when (catalogueProductCategory) {
            CatalogueProductCategoryResponseBody.CARNET -> null
            CatalogueProductCategoryResponseBody.DAILY -> ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET
            CatalogueProductCategoryResponseBody.IVOL -> ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET
            CatalogueProductCategoryResponseBody.PASS -> ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_PASS
            CatalogueProductCategoryResponseBody.TICKET -> ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET
            CatalogueProductCategoryResponseBody.CARD -> ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET
        }

    override fun getSelectedProducts(
        selectedTariffCategory: ProductCategoryResponseBody?,
        selectedProductCategory: CatalogueProductCategoryResponseBody,
        selectedTariffs: List<SelectedTariff>,
        selectedClass: CatalogueProductClassResponseBody?,
        chosenZones: List<String>?,
        selectedProductDuration: CatalogueProductDurationResponseBody?,
        activationDateTime: Date?
    ): List<SelectedProduct> {
        // Each selected tariff yields at most one product, the first match in availableProducts
        // order. Tariffs with no matching product are dropped, so the result can be shorter than
        // selectedTariffs. The duration is forced non-null with !!, so a null duration throws as
        // soon as any selected tariff is compared with any available product. With no tariffs or
        // no products, that check is never reached.
        return selectedTariffs.mapNotNull { selectedTariff ->
            availableProducts.firstOrNull { catalogueProduct ->
                catalogueProduct.validity.duration == selectedProductDuration!!
                        && catalogueProduct.tariffType == selectedTariff.catalogueProductTariffType
            }?.let {
                // Quantity, activation time and passenger nominatives come from the selected
                // tariff. The category, class and zone parameters play no part in the lookup.
                SelectedProduct(
                    it,
                    selectedTariff.quantity,
                    activationDateTime = activationDateTime,
                    passengersNominatives = selectedTariff.passengersNominatives
                )
            }
        }
    }

    /**
     * An empty selectedTariffs list gives a total equal to the extras sum. Unlike getSelectedProducts, a null
     * duration does not throw here; it simply matches products whose duration is null.
     */
    override fun getTotalPrice(
        selectedTariffCategory: ProductCategoryResponseBody?,
        selectedProductCategory: CatalogueProductCategoryResponseBody,
        selectedTariffs: List<SelectedTariff>,
        extraSelectedTariffs: List<ExtraSelectedTariff>,
        selectedClass: CatalogueProductClassResponseBody?,
        chosenZones: List<String>?,
        selectedProductDuration: CatalogueProductDurationResponseBody?
    ) = selectedTariffs.fold(BigDecimal.valueOf(0L)) { prevTotalAmount, selectedTariff ->
        val product = availableProducts.firstOrNull { catalogueProduct ->
            catalogueProduct.validity.duration == selectedProductDuration
                    && catalogueProduct.tariffType == selectedTariff.catalogueProductTariffType
        }
        // A tariff with no matching product contributes zero for itself. For example, price 2.50
        // with quantity 3 adds 7.50. The extras sum is added once, after the fold over the
        // selected tariffs.
        prevTotalAmount + (product?.price ?: BigDecimal(0)).multiply(BigDecimal(selectedTariff.quantity))
    }.plus(
        extraSelectedTariffs.fold(BigDecimal.valueOf(0L)) { prevTotalAmountExtras, selectedExtra ->
            prevTotalAmountExtras + selectedExtra.catalogueProductResponseBody.price.multiply(
                BigDecimal(selectedExtra.quantity)
            )
        }
    )

}
