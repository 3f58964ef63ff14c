/*
 * Adapts catalogue lookups to the repository. Each method delegates in a single call and adds no
 * caching, retries or error mapping. The repository's Resource is returned as is, so success and
 * failure states come straight from that layer. The only transformation is turning a Language into
 * its two-letter string for the language-aware calls.
 */
package it.lanrotor.catalogue.services

import it.lanrotor.catalogue.repositories.ICatalogueRepository
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.models.Language
import it.lanrotor.core.mappers.toISOA2String
import it.lanrotor.core.models.Resource
import java.util.Date
import javax.inject.Inject

/**
 * Receives its repository through constructor injection. It keeps no state of its own, so
 * concurrent suspend calls share nothing but the repository.
 */
class CatalogueService @Inject constructor(
    private val repository: ICatalogueRepository,
) : ICatalogueService {
    override suspend fun getCarnetCatalogueProductsList(): Resource<List<CatalogueProductResponseBody>> =
        repository.getCarnetCatalogueProductsList()

    /**
     * Language is converted with toISOA2String before the call because the repository takes the
     * code as a String.
     */
    override suspend fun getDematerializedUserCardProduct(language: Language): Resource<List<CatalogueProductResponseBody>> =
        repository.getDematerializedUserCardProduct(language.toISOA2String())

    override suspend fun getIvolPhysicalCard(language: Language): Resource<List<CatalogueProductResponseBody>> =
        repository.getIvolPhysicalCard(language.toISOA2String())

    override suspend fun getIvolProducts(language: Language): Resource<List<CatalogueProductResponseBody>> =
        repository.getIvolProducts(language.toISOA2String())

    /**
     * periodSelected is forwarded unchanged, so its format is whatever the repository expects.
     */
    override suspend fun getPassCatalogueProductsListForPeriod(periodSelected: String): Resource<List<CatalogueProductResponseBody>> =
        repository.getPassCatalogueProductsListForPeriod(periodSelected)

    override suspend fun getPassToRenewProduct(
        tariffId: String,
        startValidityOld: Date,
        passCardKey: String,
        holderId: String
    ): Resource<CatalogueProductResponseBody> =
        repository.getPassToRenewProduct(tariffId, startValidityOld, passCardKey, holderId)

    /**
     * No return type is written here. It is inferred from the repository call and must stay
     * Resource<List<CatalogueProductResponseBody>> to match the interface.
     */
    override suspend fun getStibmCatalogueProducts(types: List<CatalogueProductCategoryResponseBody>) =
        repository.getStibmCatalogueProducts(types)

    /**
     * origin and destination are passed through unchanged. Only the language is converted to its
     * two-letter code.
     */
    override suspend fun searchProducts(
        origin: String,
        destination: String,
        language: Language
    ): Resource<List<CatalogueProductResponseBody>> =
        repository.searchProducts(origin, destination, language.toISOA2String())
}
