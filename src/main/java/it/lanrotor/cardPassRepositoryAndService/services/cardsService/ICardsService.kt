/*
 * Declares the card service contract: suspending queries that return cards with their passes
 * wrapped in Resource, a saved-card store, association of a card number with a holder key, and a
 * phone-pass device status query. Implementations also expose their SSO, card repository,
 * dematerialized subscription and feature toggling collaborators as properties.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService

import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.PhonePassDeviceStatus
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.card.ICardRepository
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService

import java.io.Serializable

/**
 * Extends Serializable, so implementations and the collaborators they hold are subject to Java
 * serialization.
 */
interface ICardsService : Serializable {
    /**
     * products may be null, and supportType defaults to null so callers can omit it.
     */
    suspend fun getUserCards(products: List<CatalogueProductResponseBody>?, update: Boolean, supportType: CardType? = null): Resource<List<CardWithPasses>>
    suspend fun getUserPasses(): Resource<List<Pass>>
    fun resetProducts()
    suspend fun getUserCardsWithSavedProducts(update: Boolean, supportType: CardType? = null): Resource<List<CardWithPasses>>
    suspend fun getSavedCard(): Resource<CardWithPasses?>
    suspend fun saveCard(card: CardWithPasses)

    suspend fun deleteAllCardsAndHolders()
    suspend fun associateCard(holderKey: String, cardNumber: String): Resource<Boolean>
    /**
     * Unlike getUserCards, products is non-null and a single card comes back inside Resource.
     */
    suspend fun getBestUserCard(products: List<CatalogueProductResponseBody>): Resource<CardWithPasses>

    val ssoService: ISSOService
    val cardRepository: ICardRepository
    val aepService: IDematerializedSubscriptionService
    val featureTogglingServiceManager: IFeatureTogglingService
    suspend fun getPhonePassStatus(): PhonePassDeviceStatus
}
