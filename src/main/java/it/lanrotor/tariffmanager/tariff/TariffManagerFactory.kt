/*
 * Chooses the tariff manager for a journey solution from the tariff flags on its available
 * products, and passes both product lists unchanged to the chosen manager. The class instance
 * delegates to its companion object, which implements the same interface, so callers can use
 * either an injected instance or the companion directly. Selection first tests whether every
 * product shares one tariff, then falls back to counting products per tariff.
 */
package it.lanrotor.tariffmanager.tariff

import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.tariffmanager.tariff.tariffManagers.IvolTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.MxpTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TiloTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TurTariffManager

class TariffManagerFactory : ITariffManagerFactory {

    override fun createSolutionTariffManager(
        availableProduct: List<CatalogueProductResponseBody>,
        crossSellingProduct: List<CatalogueProductResponseBody>
    ): TariffManager {
        // Delegates to the companion so both entry points share one selection rule.
        return Companion.createSolutionTariffManager(availableProduct, crossSellingProduct)
    }

    companion object : ITariffManagerFactory {
        override fun createSolutionTariffManager(
            availableProduct: List<CatalogueProductResponseBody>,
            crossSellingProduct: List<CatalogueProductResponseBody>
        ): TariffManager {
            // Branches are tested in order, so a product flagged for several tariffs resolves to
            // the earliest match; an empty list satisfies all() and yields TurTariffManager.
            return when {
                // all products share the same tariff
                availableProduct.all(CatalogueProductResponseBody::isTur) ->
                    TurTariffManager(availableProduct, crossSellingProduct)
                availableProduct.all(CatalogueProductResponseBody::isIvol) ->
                    IvolTariffManager(availableProduct, crossSellingProduct)
                availableProduct.all(CatalogueProductResponseBody::isTilo) ->
                    TiloTariffManager(availableProduct, crossSellingProduct)
                availableProduct.all(CatalogueProductResponseBody::isStibm) ->
                    StibmTariffManager(availableProduct, crossSellingProduct)
                availableProduct.all(CatalogueProductResponseBody::isMxp) ->
                    MxpTariffManager(availableProduct, crossSellingProduct)
                // mixed tariffs: pick the one with the most products, TUR on ties
                else -> {

                    // IVOL products are not counted, so a mixed list never yields
                    // IvolTariffManager.
                    val numTUR = availableProduct.count(CatalogueProductResponseBody::isTur)
                    val numTILO = availableProduct.count(CatalogueProductResponseBody::isTilo)
                    val numSTIBM = availableProduct.count(CatalogueProductResponseBody::isStibm)
                    val numMXP = availableProduct.count(CatalogueProductResponseBody::isMxp)
                    when {
                        // Each test needs a strict lead over all three other counts: 3 TUR, 3 TILO
                        // and 1 MXP have no strict winner and fall to the TUR default, while 1 TUR
                        // and 2 STIBM pick STIBM.
                        numTUR > numTILO && numTUR > numSTIBM && numTUR > numMXP ->
                            TurTariffManager(availableProduct, crossSellingProduct)
                        numTILO > numTUR && numTILO > numSTIBM && numTILO > numMXP ->
                            TiloTariffManager(availableProduct, crossSellingProduct)
                        numSTIBM > numTILO && numSTIBM > numTUR && numSTIBM > numMXP ->
                            StibmTariffManager(availableProduct, crossSellingProduct)
                        numMXP > numTILO && numMXP > numSTIBM && numMXP > numTUR ->
                            MxpTariffManager(availableProduct, crossSellingProduct)
                        else -> TurTariffManager(availableProduct, crossSellingProduct)
                    }
                }
            }
        }
    }
}
