/*
 * Serves the signed-in user's cards and passes. It fetches them from the card repository with an
 * SSO token or, when SSO returns the NEW_LOGIN code, with an authorization token from the
 * authentication service. The sorted result is cached in memory together with the catalogue
 * products used for that fetch. getUserCards is the hub that the best-card, saved-card, passes and
 * phone-pass methods all call. Card association uses the same two-token path. The saved card is
 * stored only as an ID in CardPreferences and is matched against the cached list.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.aep.services.toAepSbeCustomer
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.cardPassRepositoryAndService.repository.dataStore.CardPreferences
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Holder
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.PhonePassDeviceStatus
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.PassDateUtility
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.IVirtualDevicesRepository
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.mappers.toRepositoryCardType
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.repositories.card.CardRepository
import it.lanrotor.repository.repositories.card.models.CardAssociationRequestBody
import it.lanrotor.repository.repositories.card.results.CardsRepositoryResult
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService

import java.io.ByteArrayOutputStream
import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One instance is shared through injection, so the cached products and card list below are seen by
 * every caller.
 */
@Singleton
class CardService @Inject constructor(
    private val authenticationService: IAuthenticationService,
    override val cardRepository: CardRepository,
    override val featureTogglingServiceManager: IFeatureTogglingService,
    override val ssoService: ISSOService,
    override val aepService: IDematerializedSubscriptionService,
    private val virtualDevicesRepository: IVirtualDevicesRepository,
    private val cardPreferences: CardPreferences
) : ICardsService {

    /**
     * Products used for the last card fetch. Null until a fetch stores them or resetProducts
     * clears them, and handed to every CardWithPasses built.
     */
    private var products: List<CatalogueProductResponseBody>? = null
    /**
     * Starts as LOADING, so the first getUserCards call always fetches. A failed new-login fetch
     * keeps the previous data inside an ERROR resource.
     */
    private var cardsWithPasses: Resource<List<CardWithPasses>> = Resource.loading()

    // Two lists are the same when both are empty or they hold the same elements
    private fun areSameProductLists(l1: List<Any?>?, l2: List<Any?>?) =
        if (l2.isNullOrEmpty() && l1.isNullOrEmpty())
            /**
             * A null list counts as empty, so null and an empty list match. Order is ignored, so
             * [a, b] and [b, a] match.
             */
            true
        else
            l1?.size == l2?.size && l2?.let { l1?.containsAll(it) } == true

    /**
     * Compresses the bitmap to JPEG at quality 30 and returns it as Base64 text on a single line.
     * It is used for the holder photo.
     */
    fun Bitmap.toBase64(quality: Int = 100): String {
        BitmapFactory.Options().apply {
            inSampleSize = 2
        }

        ByteArrayOutputStream().run {
            this@toBase64.compress(Bitmap.CompressFormat.JPEG, 30, this)
            // Base64.DEFAULT inserts line breaks into long output, and the replace removes them.
            return Base64.encodeToString(toByteArray(), Base64.DEFAULT).replace("\n", "")
        }
    }

    /**
     * Links a card number to a holder key. With an SSO token the old-authentication endpoint is
     * used, and its code and data pass through. On NEW_LOGIN the repository result maps to 200, to
     * the error's own code, or to 500 on exception. Any other token failure, or a failed
     * authorization token, gives code 300 with false.
     */
    override suspend fun associateCard(holderKey: String, cardNumber: String): Resource<Boolean> {
        val tokenResult = ssoService.getUserToken()
        if (tokenResult.status == Status.SUCCESS) {
            val associateCardRequestBody = CardAssociationRequestBody(cardNumber, holderKey)

            val response = cardRepository.associateCardsOldAuthentication(
                associateCardRequestBody, tokenResult.data!!
            )
            return if (response.status == Status.SUCCESS) {
                Resource.success(response.code, response.data)
            } else {
                Resource.error(response.code, false, response.message)
            }
        } else if (tokenResult.code == ssoService.NEW_LOGIN) {
            // When SSO answers with the NEW_LOGIN code, the token comes from the authentication
            // service instead.
            val authorizationTokenResult = authenticationService.getAuthorizationToken()
            if (authorizationTokenResult.isSuccess) {
                val associateCardRequestBody = CardAssociationRequestBody(cardNumber, holderKey)
                return when (
                    val response = cardRepository.associateCards(
                        associateCardRequestBody,
                        authorizationTokenResult.getOrThrow()
                    )
                ) {
                    is CardsRepositoryResult.CardsRepositorySuccess -> Resource.success(200, response.data)
                    is CardsRepositoryResult.CardsRepositoryError -> Resource.error(response.code, response.data, response.message)
                    is CardsRepositoryResult.CardsRepositoryException -> Resource.error(500, false, null)
                }
            } else return Resource.error(300, false, null)
        } else return Resource.error(300, false, null)
    }

    /**
     * Builds the Holder attached to each card. Name and birth date come from the authentication
     * service when the new-authentication toggle is on, and otherwise from the SSO full registry.
     * Holder ID and photo always come from aepService: an empty ID when it has no user data, and a
     * null photo when it has none. Returns null when the profile call fails.
     */
    private suspend fun getVirtualCardHolder(): Holder? {
        return if (featureTogglingServiceManager.isNewAuthenticationServiceEnabled()) {
            val result = authenticationService.getUserInfo()
            if (result is AuthenticationServiceResult.AuthenticationServiceSuccess) {
                val userProfile = result.data!!
                Holder(
                    aepService.getUserData()?.holderID ?: "",
                    userProfile.metadata.firstName,
                    userProfile.metadata.lastName,
                    userProfile.metadata.biographicalData?.birthDate,
                    aepService.getUserPhoto()?.toBase64()
                )
            } else {
                null
            }
        } else {
            val response = ssoService.getUserFullRegistry()
            if (response.status == Status.SUCCESS) {
                val data = response.data!!
                Holder(
                    aepService.getUserData()?.holderID ?: "",
                    data.userLight.name,
                    data.userLight.lastname,
                    data.dateOfBirth,
                    aepService.getUserPhoto()?.toBase64()
                )
            } else {
                null
            }
        }
    }

    override suspend fun deleteAllCardsAndHolders() = cardRepository.deleteAllCardsAndHolders()

    /**
     * After this, the next getUserCards call with a non-empty product list sees a change and
     * refetches.
     */
    override fun resetProducts() {
        products = null
    }

    /**
     * Always forces a refresh with the given products. It returns the card whose holder sorts
     * first by last name, then first name.
     */
    override suspend fun getBestUserCard(products: List<CatalogueProductResponseBody>): Resource<CardWithPasses> {
        val userCards = getUserCards(products, true)

        return if (userCards.status == Status.SUCCESS && !userCards.data.isNullOrEmpty()) {
            // An empty or missing card list falls through to the error branch.
            Resource.success(userCards.code, userCards.data!!.first())
        } else {
            Resource.error(userCards.code, null, userCards.message)
        }
    }

    /**
     * Refreshes the cards for the stored products, filtered to virtual support. If any virtual
     * card comes back, the pass is on this device; otherwise user-level checks decide. A failed
     * fetch gives GENERIC_ERROR.
     */
    override suspend fun getPhonePassStatus(): PhonePassDeviceStatus {
        val passes = getUserCardsWithSavedProducts(true, CardType.VIRTUAL)
        if (passes.status == Status.SUCCESS) {
            // This can be null even on success when the virtual passes toggle is off, because
            // getUserCards filters virtual cards out.
            val virtualCard = passes.data!!.firstOrNull { it.cardType == CardType.VIRTUAL }
            return if (virtualCard != null) {
                PhonePassDeviceStatus.PASS_ON_THIS_DEVICE
            } else {
                handleNoPassOnThisDevice()
            }
        } else return PhonePassDeviceStatus.GENERIC_ERROR
    }

    /**
     * A user counts as full only when isUserFull succeeds with true. A failed call is treated as
     * not full and yields NO_PASS_ON_THIS_DEVICE, not an error.
     */
    private suspend fun handleNoPassOnThisDevice(): PhonePassDeviceStatus {
        val isUserFullResult = authenticationService.isUserFull()
        val isFullUser = if (isUserFullResult is AuthenticationServiceResult.AuthenticationServiceSuccess) {
            isUserFullResult.data!!
        } else {
            false
        }
        return if (isFullUser) {
            handleUserFull()
        } else {
            PhonePassDeviceStatus.NO_PASS_ON_THIS_DEVICE
        }
    }

    /**
     * For a full user, registers the user with aepService and then asks which virtual cards exist
     * on other devices. A failed profile call or an empty fiscal code gives GENERIC_ERROR before
     * any registration.
     */
    private suspend fun handleUserFull(): PhonePassDeviceStatus {
        val userInfoResult = authenticationService.getUserInfo()
        val userProfile = if (userInfoResult is AuthenticationServiceResult.AuthenticationServiceSuccess) {
            userInfoResult.data
        } else return PhonePassDeviceStatus.GENERIC_ERROR
        val fiscalCode = userProfile?.metadata?.biographicalData?.fiscalCode

        // A null profile also gives a null fiscal code, so past this check userProfile is
        // non-null.
        if (fiscalCode.isNullOrEmpty()) return PhonePassDeviceStatus.GENERIC_ERROR

        aepService.registerIfTheUserDoesNotExist(userProfile!!.toAepSbeCustomer())

        // Retries up to five times, waiting 500 ms between attempts
        var response = virtualDevicesRepository.getVirtualCardsAvailableOnOtherDevices()
        // At most six calls happen, one before the loop and one per iteration. If every call
        // errors, the waits total 5 × 500 ms = 2.5 s.
        for (i in 0..4) {
            if (response.status == Status.ERROR) {
                // Thread.sleep blocks its thread, so it runs on the IO dispatcher rather than the
                // caller's context.
                withContext(Dispatchers.IO) { Thread.sleep(500) }
                response = virtualDevicesRepository.getVirtualCardsAvailableOnOtherDevices()
            } else break
        }

        return if (response.status == Status.ERROR) {
            PhonePassDeviceStatus.GENERIC_ERROR
        } else {
            val virtualCardsOnOtherDevices = response.data
            // With no virtual cards elsewhere, a pending phone pass request gives
            // REQUEST_ALREADY_BEEN_MADE and no request gives NO_PASS_ON_THIS_DEVICE. A failed
            // lookup gives GENERIC_ERROR.
            if (virtualCardsOnOtherDevices.isNullOrEmpty()) {
                when (hasOtherPhonePassRequestsBeenMade()) {
                    true -> PhonePassDeviceStatus.REQUEST_ALREADY_BEEN_MADE
                    false -> PhonePassDeviceStatus.NO_PASS_ON_THIS_DEVICE
                    null -> PhonePassDeviceStatus.GENERIC_ERROR
                }
            } else {
                PhonePassDeviceStatus.PASS_ON_OTHER_DEVICE
            }
        }
    }

    /**
     * Returns true when the call succeeds with a current request and false when it succeeds
     * without one. Any other result gives null, so callers can tell a failure from an absence.
     */
    private suspend fun hasOtherPhonePassRequestsBeenMade(): Boolean? {
        return when (val passesAPIResult = virtualDevicesRepository.getPhonePassRequests()) {
            is NetworkResult.NetworkSuccess -> {
                passesAPIResult.data.currentRequest != null
            }
            else -> null
        }
    }

    /**
     * Reads the saved card ID, then looks it up in the card list built from the stored products.
     * Success with null data means the ID matches no card. If the card fetch fails, the error
     * carries the first cached card, if any.
     */
    override suspend fun getSavedCard(): Resource<CardWithPasses?> {
        val cardIdResponse = cardPreferences.getSavedCardID()
        if (cardIdResponse.status != Status.SUCCESS)
            return Resource.error(cardIdResponse.code, null, cardIdResponse.message)

        // Passing update false reuses the cache unless it is LOADING or ERROR.
        val cardsResponse = getUserCards(products, false)

        return if (cardsResponse.status == Status.SUCCESS) {
            val savedCard = cardsResponse.data?.find { it.cardId == cardIdResponse.data }
            Resource.success(cardsResponse.code, savedCard)
        } else {
            Resource.error(cardsResponse.code, cardsResponse.data?.firstOrNull(), null)
        }
    }

    /**
     * Only the ID is kept; getSavedCard resolves it against the current list.
     */
    override suspend fun saveCard(card: CardWithPasses) {
        cardPreferences.saveCardID(card.cardId)
    }

    /**
     * Returns the user's cards with passes, sorted by holder last name, then first name. It
     * refetches when update is true, when products differ from the stored list, or when the cache
     * is LOADING or ERROR; otherwise it returns the cache. The token and holder are fetched on
     * every call, even when the cache is reused.
     */
    override suspend fun getUserCards(
        products: List<CatalogueProductResponseBody>?,
        update: Boolean,
        supportType: CardType?
    ): Resource<List<CardWithPasses>> {
        val tokenResult = ssoService.getUserToken()
        val virtualCardsHolder = getVirtualCardHolder()
        if (update || !areSameProductLists(this.products, products) || cardsWithPasses.status == Status.LOADING || cardsWithPasses.status == Status.ERROR) {
            // Storing the products before the fetch means each CardWithPasses below gets the new
            // list. Passing null after a non-empty list stores null.
            if (!areSameProductLists(this.products, products))
                this.products = products
            cardsWithPasses =
                if (tokenResult.status == Status.SUCCESS) {
                    val token = tokenResult.data!!
                    val productTypes = products?.map { it.productId }
                    // The validity date comes only from the first product's duration, counted from
                    // now, and that product must carry a duration. With no products it stays null.
                    val passValidityDate = products?.firstOrNull()?.let {
                        val now = Calendar.getInstance()
                        PassDateUtility.getPassValidityDates(it.validity.duration!!, now.time)?.first
                    }
                    val deviceID = aepService.getDeviceUUId()
                    val type = supportType?.toRepositoryCardType()
                    val response = cardRepository.getCardsOldAuthentication(
                        token, productTypes, passValidityDate, deviceID, type
                    )
                    if (response.status == Status.SUCCESS) {
                        // A null card list on success becomes an empty list.
                        val cards = response.data?.map { card ->
                            CardWithPasses(card, this.products, virtualCardsHolder)
                        }?.sortedWith(compareBy({ it.holder?.lastName }, { it.holder?.firstName })) ?: listOf<CardWithPasses>()
                        Resource(Status.SUCCESS, cards, response.code)
                    } else {
                        Resource.error(response.code, null, "")
                    }
                } else if (tokenResult.code == ssoService.NEW_LOGIN) {
                    // Same request through the new authentication endpoint. Here the codes are
                    // fixed: 200 on success and 400 otherwise.
                    val authorizationTokenResult = authenticationService.getAuthorizationToken()
                    if (authorizationTokenResult.isSuccess) {
                        val token = authorizationTokenResult.getOrThrow()
                        val productTypes = products?.map { it.productId }
                        val passValidityDate = products?.firstOrNull()?.let {
                            val now = Calendar.getInstance()
                            PassDateUtility.getPassValidityDates(it.validity.duration!!, now.time)?.first
                        }
                        val deviceID = aepService.getDeviceUUId()
                        val type = supportType?.toRepositoryCardType()
                        val response = cardRepository.getCards(
                            token, productTypes, passValidityDate, deviceID, type
                        )
                        if (response is CardsRepositoryResult.CardsRepositorySuccess) {
                            val cards = response.data.map { card ->
                                CardWithPasses(card, this.products, virtualCardsHolder)
                            }.sortedWith(compareBy({ it.holder?.lastName }, { it.holder?.firstName }))
                            Resource(Status.SUCCESS, cards, 200)
                        } else {
                            // The previously cached cards stay as the ERROR resource's data, so
                            // callers can still show them. The ERROR status forces a refetch on
                            // the next call.
                            Resource(Status.ERROR, cardsWithPasses.data, 400)
                        }
                    } else {
                        Resource(Status.ERROR, cardsWithPasses.data, 400)
                    }
                } else {
                    // Any SSO token failure other than NEW_LOGIN ends here with the old data.
                    Resource(Status.ERROR, cardsWithPasses.data, 400)
                }
        }
        // The toggle is checked on every call using the user ID, or an empty string when SSO has
        // none. The filter builds a new list, so the cache still holds the virtual cards.
        val areVirtualPassesEnabled =
            featureTogglingServiceManager.areVirtualPassesEnabled(ssoService.getUserId().data?.toString() ?: "")
        // Virtual cards are hidden unless the phone pass toggle is enabled for this user
        return if (areVirtualPassesEnabled.status == Status.SUCCESS &&
            areVirtualPassesEnabled.data?.toggleEnabled == true
        ) {
            cardsWithPasses
        } else {
            Resource(cardsWithPasses.status, cardsWithPasses.data?.filter { it.cardType != CardType.VIRTUAL })
        }
    }

    /**
     * Uses the products stored by the last fetch, so callers that have no catalogue list do not
     * trigger a product-change refetch.
     */
    override suspend fun getUserCardsWithSavedProducts(
        update: Boolean,
        supportType: CardType?
    ): Resource<List<CardWithPasses>> {
        return getUserCards(products, update, supportType)
    }

    /**
     * Passing null as products counts as a change when products are cached. That clears the stored
     * products and refetches. All cards' passes are then flattened into one list in card order,
     * leaving out virtual cards when the toggle is off.
     */
    override suspend fun getUserPasses(): Resource<List<Pass>> {
        val userCards = getUserCards(null, false)
        return if (userCards.status == Status.SUCCESS) {
            Resource.success(userCards.code, userCards.data?.flatMapTo(ArrayList()) {
                it.passes
            }
            )
        } else {
            Resource.error(userCards.code, null, userCards.message)
        }
    }
}
