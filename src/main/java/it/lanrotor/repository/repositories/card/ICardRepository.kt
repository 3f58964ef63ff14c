/*
 * Contract for card association, listing and local cleanup. Each remote operation has a current
 * version taking an authorization token and a deprecated version taking a user token. The two
 * versions wrap their results differently, in CardsRepositoryResult and in Resource. supportType
 * defaults to null, which sends no support filter.
 */
package it.lanrotor.repository.repositories.card

import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.card.models.Card
import it.lanrotor.repository.repositories.card.models.CardAssociationRequestBody
import it.lanrotor.repository.repositories.card.models.CardType
import it.lanrotor.repository.repositories.card.results.CardsRepositoryResult
import java.util.Date

interface ICardRepository {
    suspend fun associateCards(
        cardAssociationRequestBody: CardAssociationRequestBody,
        authorizationToken: String
    ): CardsRepositoryResult<Boolean>

    @Deprecated("use associateCards")
    suspend fun associateCardsOldAuthentication(
        cardAssociationRequestBody: CardAssociationRequestBody,
        userToken: String
    ): Resource<Boolean>

    suspend fun deleteAllCardsAndHolders()

    /**
     * When the fetch fails, the returned error still carries the locally stored cards as data.
     */
    suspend fun getCards(
        authorizationToken: String,
        productIds: List<String>?,
        starValidity: Date?,
        aepDeviceId: String,
        supportType: CardType? = null
    ): CardsRepositoryResult<List<Card>>

    @Deprecated("use getCards")
    suspend fun getCardsOldAuthentication(
        userToken: String,
        productIds: List<String>?,
        starValidity: Date?,
        aepDeviceId: String,
        supportType: CardType? = null
    ): Resource<List<Card>>
}
