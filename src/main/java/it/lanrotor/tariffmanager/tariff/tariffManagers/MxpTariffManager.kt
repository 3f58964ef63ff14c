/*
 * Adapts the tariff manager hooks to the Malpensa products. Every category converts to
 * MALPENSA_STANDARD and every class to FIRST. Tariffs collapse to ADULT or CHILD, or to null for
 * the remaining types. Only TICKET and PASS catalogue categories map to a product category.
 */
package it.lanrotor.tariffmanager.tariff.tariffManagers

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody

class MxpTariffManager(
    availableProducts: List<CatalogueProductResponseBody>,
    crossSellingProducts: List<CatalogueProductResponseBody>
) : TariffManager(availableProducts, crossSellingProducts) {

    /**
     * ADULT is also what convertTariff returns for ADULT, TRANS_ADULT and STANDARD.
     */
    override val defaultTariff
        get() = CatalogueProductTariffTypeResponseBody.ADULT

    override val defaultClass
        get() = CatalogueProductClassResponseBody.FIRST

    override fun convertCategory(from: ProductCategoryResponseBody) = ProductCategoryResponseBody.MALPENSA_STANDARD

    /**
     * Returns FIRST directly rather than through defaultClass, so changing defaultClass would not
     * change this result.
     */
    override fun convertClass(from: CatalogueProductClassResponseBody) = CatalogueProductClassResponseBody.FIRST

    /**
     * TRANS_ADULT and STANDARD fold into ADULT, and TRANS_REDUCED into CHILD. Every other tariff
     * type reaches else and returns null.
     */
    override fun convertTariff(from: CatalogueProductTariffTypeResponseBody) = when (from) {
        CatalogueProductTariffTypeResponseBody.ADULT -> CatalogueProductTariffTypeResponseBody.ADULT
        CatalogueProductTariffTypeResponseBody.TRANS_ADULT -> CatalogueProductTariffTypeResponseBody.ADULT
        CatalogueProductTariffTypeResponseBody.STANDARD -> CatalogueProductTariffTypeResponseBody.ADULT
        CatalogueProductTariffTypeResponseBody.CHILD -> CatalogueProductTariffTypeResponseBody.CHILD
        CatalogueProductTariffTypeResponseBody.TRANS_REDUCED -> CatalogueProductTariffTypeResponseBody.CHILD
        else -> null
    }

    /**
     * CARNET, DAILY, IVOL and CARD return null. The when has no else branch, so a new catalogue
     * category constant must be added here.
     */
    override fun getProductCategoryFromCatalogueProductCategory(catalogueProductCategory: CatalogueProductCategoryResponseBody) =
        when (catalogueProductCategory) {
            CatalogueProductCategoryResponseBody.TICKET -> ProductCategoryResponseBody.MALPENSA_STANDARD
            CatalogueProductCategoryResponseBody.CARNET -> null
            CatalogueProductCategoryResponseBody.DAILY -> null
            CatalogueProductCategoryResponseBody.PASS -> ProductCategoryResponseBody.LANROTOR_PASS
            CatalogueProductCategoryResponseBody.IVOL -> null
            CatalogueProductCategoryResponseBody.CARD -> null
        }
}
