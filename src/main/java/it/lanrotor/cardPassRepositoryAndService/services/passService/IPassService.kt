/*
 * Declares a suspending search for pass products between two places, which returns catalogue
 * product bodies wrapped in a Resource.
 */
package it.lanrotor.cardPassRepositoryAndService.services.passService

import it.lanrotor.cardPassRepositoryAndService.services.cardsService.CardService
import it.lanrotor.catalogue.repositories.CatalogueRepository
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.models.Resource

interface IPassService {

    val cardService: CardService
    val catalogueRepository: CatalogueRepository
    val contentLocalizationService: ContentLocalizationService

    /**
     * Call this from a coroutine; the result type is nullable, so callers must handle null as well
     * as a Resource.
     */
    suspend fun searchPassProducts(
        origin: String,
        destination: String,
        update: Boolean
    ): Resource<List<CatalogueProductResponseBody>>?
}
