/*
 * Repository contract for catalogue product lookups, each exposed as a suspend function whose
 * result is wrapped in Resource; CatalogueModule binds it to CatalogueRepository as a singleton.
 */
package it.lanrotor.catalogue.repositories

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.models.Resource
import java.io.Serializable
import java.util.Date

interface ICatalogueRepository : Serializable {
    suspend fun getDematerializedUserCardProduct(language: String): Resource<List<CatalogueProductResponseBody>>
    suspend fun getCarnetCatalogueProductsList(): Resource<List<CatalogueProductResponseBody>>
    suspend fun getPassCatalogueProductsListForPeriod(periodSelected: String): Resource<List<CatalogueProductResponseBody>>
    suspend fun searchProducts(origin: String, destination: String, language: String): Resource<List<CatalogueProductResponseBody>>
    /**
     * Takes a list of categories, whereas the STIBM REST call accepts only one category at a time.
     */
    suspend fun getStibmCatalogueProducts(types: List<CatalogueProductCategoryResponseBody>): Resource<List<CatalogueProductResponseBody>>
    suspend fun getIvolProducts(language: String): Resource<List<CatalogueProductResponseBody>>
    suspend fun getIvolPhysicalCard(language: String): Resource<List<CatalogueProductResponseBody>>
    /**
     * Takes the start validity as a Date, while the matching REST call expects a string; holderId
     * may be null.
     */
    suspend fun getPassToRenewProduct(tariffId: String, startValidityOld: Date, passCardKey: String, holderId: String?): Resource<CatalogueProductResponseBody>
}
