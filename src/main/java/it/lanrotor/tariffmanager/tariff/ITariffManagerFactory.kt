/*
 * Declares how a TariffManager is built from the available catalogue products and, optionally,
 * cross-selling products.
 */
package it.lanrotor.tariffmanager.tariff

import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.tariffmanager.tariff.tariffManagers.TariffManager

interface ITariffManagerFactory {
    /**
     * Callers that omit crossSellingProduct pass an empty list, not null.
     */
    fun createSolutionTariffManager(
        availableProduct: List<CatalogueProductResponseBody>,
        crossSellingProduct: List<CatalogueProductResponseBody> = emptyList()
    ): TariffManager
}
