/*
 * Fetches and associates the user's cards through the REST interface and keeps a local database
 * copy used as a fallback. Each operation comes in two forms: one with an Authorization token
 * returning CardsRepositoryResult, and one with a User-Token returning Resource. A successful card
 * fetch writes holders, then cards with passes, to the database. On an HTTP error or a thrown
 * exception, the fetch returns the stored cards as error data instead. Database write failures are
 * ignored, so the network result is still returned.
 */
package it.lanrotor.repository.repositories.card

import it.lanrotor.core.models.Resource
import it.lanrotor.repository.AppDatabase
import it.lanrotor.repository.repositories.card.models.Card
import it.lanrotor.repository.repositories.card.models.CardAssociationRequestBody
import it.lanrotor.repository.repositories.card.models.CardType
import it.lanrotor.repository.repositories.card.models.Holder
import it.lanrotor.repository.repositories.card.models.Pass
import it.lanrotor.repository.repositories.card.models.db.HolderEntity
import it.lanrotor.repository.repositories.card.results.CardsRepositoryResult
import it.lanrotor.utility.DateUtility
import java.util.Date
import javax.inject.Inject

/**
 * The database is the local card cache; the REST interface is the only remote source.
 */
class CardRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val cardRestInterface: CardRestInterface
) : ICardRepository {

    /**
     * Builds the desired_products query value as one tuple per product, all sharing the same
     * formatted start date; for ids ["A","B"] and date text D the result is "(A,D),(B,D)". Callers
     * pass it only a non-empty list.
     */
    private fun getDesiredProducts(productIds: List<String>, startValidity: Date): String {

        var desiredProducts = "("

        productIds.forEachIndexed { i, code ->
            desiredProducts += "$code,${toLocalDateString(startValidity)}"

            // The last tuple is closed with ")"; every other tuple is closed and the next one
            // opened with "),(".
            desiredProducts += if (i == productIds.size - 1) {
                ")"
            } else {
                "),("
            }
        }

        return desiredProducts
    }

    /**
     * Flattens holders and their cards into one list, giving each card a Holder built from its
     * parent row and its own passes.
     */
    private fun getStoredUserCards(): List<Card> {
        val storeHolders = appDatabase.cardDao().getHoldersWithCardsAndPasses()
        val storedCards: ArrayList<Card> = arrayListOf()

        storeHolders.forEach { holderWithCards ->
            holderWithCards.cards.forEach { cardWithPasses ->
                val holder = Holder(holderWithCards.holder)
                val passes = cardWithPasses.passes.map { pass -> Pass(pass) }

                storedCards.add(Card(cardWithPasses.card, holder, ArrayList(passes)))
            }
        }

        return storedCards
    }

    /**
     * Passes the date as epoch milliseconds to the ISO formatter; the result is nullable.
     */
    private fun toLocalDateString(date: Date): String? {
        return DateUtility.formatDateInISO(date.time)
    }

    private fun updateCardsAndHolderInDB(cards: List<Card>) {
        // Cards without a holder add no row, and holders shared by several cards are inserted
        // once, keyed by holderId.
        val holders = cards.mapNotNull { it.holder }.distinctBy { it.holderId }
            .map { HolderEntity(it) }
            .toTypedArray()

        appDatabase.holderDao().insertAll(*holders)
        appDatabase.cardDao().addCardsWithPasses(cards)
    }

    /**
     * A 2xx response yields success with true, and any other status yields an error carrying the
     * HTTP code and message. Any thrown exception is wrapped in the exception variant, not turned
     * into an error.
     */
    override suspend fun associateCards(
        cardAssociationRequestBody: CardAssociationRequestBody,
        authorizationToken: String
    ): CardsRepositoryResult<Boolean> {
        return try {
            val response = cardRestInterface.associateCard(
                authorizationToken,
                cardAssociationRequestBody
            )

            if (response.isSuccessful) {
                CardsRepositoryResult.CardsRepositorySuccess(
                    data = true
                )
            } else {
                CardsRepositoryResult.CardsRepositoryError(
                    code = response.code(),
                    data = false,
                    message = response.message()
                )
            }
        } catch (exception: Exception) {
            CardsRepositoryResult.CardsRepositoryException(
                e = exception
            )
        }
    }

    /**
     * Unlike associateCards, a thrown exception becomes an error with code 400 and no message, and
     * the exception itself is dropped.
     */
    override suspend fun associateCardsOldAuthentication(
        cardAssociationRequestBody: CardAssociationRequestBody,
        userToken: String
    ): Resource<Boolean> {
        return try {
            val response = cardRestInterface.associateCardOldAuthentication(
                userToken,
                cardAssociationRequestBody
            )

            if (response.isSuccessful) {
                Resource.success(response.code(), true)
            } else {
                Resource.error(response.code(), false, "Cards error")
            }
        } catch (exception: Exception) {
            Resource.error(400, false, null)
        }
    }

    /**
     * Holders are deleted before cards. If the holder delete throws, the card delete is skipped
     * and the caller sees no error.
     */
    override suspend fun deleteAllCardsAndHolders() {
        try {
            appDatabase.holderDao().deleteAll()
            appDatabase.cardDao().deleteAll()
        } catch (e: Exception) {

        }
    }

    override suspend fun getCards(
        authorizationToken: String,
        productIds: List<String>?,
        starValidity: Date?,
        aepDeviceId: String,
        supportType: CardType?
    ): CardsRepositoryResult<List<Card>> {

        // The filter is sent only when both a date and at least one product id are given;
        // otherwise it is null, and Retrofit leaves the query parameter out.
        val desiredProducts = if (starValidity != null && !productIds.isNullOrEmpty()) {
            getDesiredProducts(productIds, starValidity)
        } else {
            null
        }
        try {
            val response = cardRestInterface.getAllUserCards(
                authorizationToken,
                aepDeviceId,
                supportType?.value,
                desiredProducts
            )

            if (response.isSuccessful) {
                val desiredProducts = response.body() ?: listOf()

                // A cache write failure is swallowed so that fresh network data still reaches the
                // caller.
                try {
                    updateCardsAndHolderInDB(desiredProducts)
                } catch (e: Exception) {
                }

                // Returns the same list that was cached, with an empty list for a null body.
                return CardsRepositoryResult.CardsRepositorySuccess(response.body() ?: listOf())
            } else {
                // Non-2xx responses return the last cached cards as data, so callers can still
                // show something.
                return CardsRepositoryResult.CardsRepositoryError(
                    code = response.code(),
                    data = getStoredUserCards(),
                    message = "Cards error"
                )
            }
        } catch (exception: Exception) {
            // Network or parsing failures are reported with code 300 plus cached cards. Reading
            // the cache happens inside the catch, so a database error here propagates to the
            // caller.
            return CardsRepositoryResult.CardsRepositoryError(
                code = 300,
                data = getStoredUserCards(),
                message = "Cards error"
            )
        }
    }

    /**
     * Same flow as getCards, but a thrown exception maps to code 400 with no message.
     */
    override suspend fun getCardsOldAuthentication(
        userToken: String,
        productIds: List<String>?,
        starValidity: Date?,
        aepDeviceId: String,
        supportType: CardType?
    ): Resource<List<Card>> {

        val desiredProducts = if (starValidity != null && !productIds.isNullOrEmpty()) {
            getDesiredProducts(productIds, starValidity)
        } else {
            null
        }

        return try {
            val response = cardRestInterface.getAllUserCardsOldAuthentication(
                userToken,
                aepDeviceId,
                supportType?.value,
                desiredProducts
            )

            if (response.isSuccessful) {
                val desiredProducts = response.body() ?: listOf()

                try {
                    updateCardsAndHolderInDB(desiredProducts)
                } catch (e: Exception) {
                }

                return Resource.success(response.code(), response.body() ?: listOf())
            } else {
                Resource.error(response.code(), getStoredUserCards(), "Cards error")
            }
        } catch (exception: Exception) {
            Resource.error(400, getStoredUserCards(), null)
        }
    }
}
