/*
 * Declares the catalogue operations that callers depend on instead of the concrete service. This
 * lets the implementation be swapped or faked. All methods are suspend functions and must be
 * called from a coroutine. Each one wraps its result in Resource.
 */
package it.lanrotor.catalogue.services

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.models.Language
import it.lanrotor.core.models.Resource
import java.util.Date

/**
 * Methods that take a Language leave the choice of string code to the implementation.
 */
interface ICatalogueService {
    suspend fun getCarnetCatalogueProductsList(): Resource<List<CatalogueProductResponseBody>>

    suspend fun getDematerializedUserCardProduct(language: Language): Resource<List<CatalogueProductResponseBody>>

    suspend fun getIvolPhysicalCard(language: Language): Resource<List<CatalogueProductResponseBody>>

    suspend fun getIvolProducts(language: Language): Resource<List<CatalogueProductResponseBody>>

    suspend fun getPassCatalogueProductsListForPeriod(periodSelected: String): Resource<List<CatalogueProductResponseBody>>

    /**
     * Returns a single product rather than a list. The renewal lookup needs all four identifiers,
     * including the old validity start date.
     */
    suspend fun getPassToRenewProduct(tariffId: String, startValidityOld: Date, passCardKey: String, holderId: String): Resource<CatalogueProductResponseBody>

    suspend fun getStibmCatalogueProducts(types: List<CatalogueProductCategoryResponseBody>): Resource<List<CatalogueProductResponseBody>>

    suspend fun searchProducts(origin: String, destination: String, language: Language): Resource<List<CatalogueProductResponseBody>>

}
