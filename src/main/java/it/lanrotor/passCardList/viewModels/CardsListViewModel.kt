/*
 * Loads the user's physical cards from the cards service and turns each one into a card UI model
 * with a single compatibility verdict. The result is published through Compose state.
 * updateCardList first installs a loading placeholder that carries the screen's pager and
 * callbacks. getOrUpdateUserCards then fetches on the IO dispatcher and, on the main thread,
 * either replaces the placeholder or empties it and raises errorState. onCardSelected looks card
 * numbers up in cardsList, which only a load sets, so selection must follow a load.
 * onBuyPhysicalCard picks a buy, registration-popup or no-op action through whichever
 * user-completeness check the feature toggle selects.
 */
package it.lanrotor.passCardList.viewModels

import android.app.Application
import android.os.Build
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardFailureType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.ProductCompatibility
import it.lanrotor.core.models.Status
import it.lanrotor.passCardList.screens.states.CardListPagerState
import it.lanrotor.passCardList.screens.states.CardUIModel
import it.lanrotor.passCardList.screens.states.ErrorState
import it.lanrotor.passCardList.screens.states.ProsAndCons
import it.lanrotor.repository.IRepositoryManager
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.userCard.models.UserCardState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@HiltViewModel
class CardsListViewModel @Inject constructor(
    application: Application,
    override val repositoryManager: IRepositoryManager,
    override val cardsService: ICardsService,
    val authenticationService: IAuthenticationService,
    val featureTogglingService: IFeatureTogglingService,
    val ssoService: ISSOService,
    private val aep: IDematerializedSubscriptionService,
    val savedStateHandle: SavedStateHandle
) : ICardsListViewModel(application) {

    /**
     * Starts as one blank placeholder card with isLoading true and a one-page pager, so the screen
     * can draw a loading card before updateCardList supplies real callbacks.
     */
    override var cardsListState: CardListPagerState by mutableStateOf(
        CardListPagerState(
            cardsWithProsAndCons = listOf(
                CardUIModel(
                    UserCardState(
                        name = "",
                        surname = "",
                        cardNumber = "",
                        cardType = UserCardType.PHYSICAL,
                        _endValidity = Date(),
                        _birthDay = Date(),
                        photoBase64 = "",
                        deviceName = null,
                        deviceCode = null,
                        userCode = ""
                    ),
                    listOf(ProsAndCons(true, "", ""))
                )
            ),
            pagerState = PagerState(0) { 1 },
            isLoading = true,
            onBuyCard = {},
            onCardSelected = {},
            associateCard = {}
        )
    )
    /**
     * The error starts hidden, and both of its button callbacks are resetError, so either button
     * dismisses it.
     */
    override val errorState: MutableState<ErrorState> = mutableStateOf(
        ErrorState(false, "", "", ::resetError, ::resetError)
    )

    fun getAep(): IDematerializedSubscriptionService = aep

    /**
     * This view model never supplies a selection hint.
     */
    override val hintCardSelection: String?
        get() = null

    override fun updateCardList(
        onBuyPressed: () -> Unit,
        showRegistrationFullPopup: () -> Unit,
        pagerState: PagerState,
        onCardSelected: (String) -> Unit,
        associateCard: () -> Unit,
        areProsAndConsActive: Boolean
    ) {
        // Every reload goes back to a single blank placeholder with isLoading true and wires in
        // the screen's pager and callbacks; showRegistrationFullPopup is not stored in the state.
        cardsListState =
            CardListPagerState(
                cardsWithProsAndCons = listOf(
                    CardUIModel(
                        UserCardState(
                            name = "",
                            surname = "",
                            cardNumber = "",
                            cardType = UserCardType.PHYSICAL,
                            _endValidity = Date(),
                            _birthDay = Date(),
                            photoBase64 = "",
                            deviceName = null,
                            deviceCode = null,
                            userCode = ""
                        ),
                        listOf(ProsAndCons(true, "", ""))
                    )
                ),
                pagerState = pagerState,
                isLoading = true,
                onBuyCard = onBuyPressed,
                onCardSelected = onCardSelected,
                associateCard = associateCard
            )
        // The fetch is launched asynchronously, so this returns while the placeholder is still
        // showing.
        getOrUpdateUserCards(areProsAndConsActive)
    }

    /**physical cards from the last load*/
    private lateinit var cardsList: List<CardWithPasses>

    override fun associateCard(): () -> Unit = {}

    /**
     * Passing false clears the service's saved products before fetching; refreshList passes true,
     * so its reloads keep them.
     */
    fun getOrUpdateUserCards(areProsAndConsActive: Boolean) {
        if (!areProsAndConsActive) {
            cardsService.resetProducts()
        }
        viewModelScope.launch(Dispatchers.IO) {
            val resource = cardsService.getUserCardsWithSavedProducts(
                update = true,
                supportType = CardType.PHYSICAL
            )
            // Assigned before the status is checked, so after an error cardsList holds whatever
            // physical cards came back, or is empty when data is null.
            cardsList = resource.data?.filter { card ->
                card.cardType == CardType.PHYSICAL
            }.orEmpty()
            when (resource.status) {
                Status.SUCCESS -> {
                    // The rebuilt list replaces the placeholder entirely.
                    val nuovaLista = cardsList.map { card ->
                        val prosAndCons =
                            card.productCompatibilityMap
                                ?.let { productCompatibilityMap ->
                                    getCardProsAndCons(
                                        productCompatibilityMap
                                    )
                                }
                        getCardProsAndCons(
                            card.productCompatibilityMap
                        )
                        // The card is enabled only when every entry is a pro. getCardProsAndCons
                        // returns exactly one entry, so this equals that entry's flag. A card
                        // whose compatibility map is null gets null pros and cons and stays
                        // enabled.
                        CardUIModel(
                            userCard = UserCardState(
                                isEnabled = prosAndCons?.all { it.isPro } ?: true,
                                name = card.holder?.firstName,
                                surname = card.holder?.lastName,
                                cardNumber = card.cardId,
                                cardType = UserCardType.PHYSICAL,
                                _endValidity = card.cardValidityEnd,
                                _birthDay = card.holder?.birthday,
                                photoBase64 = card.holder?.photoBase64,
                                deviceName = when (card.cardType) {
                                    // Physical cards carry no device name or device code; a
                                    // virtual card would show this device's model and its virtual
                                    // card serial number.
                                    CardType.PHYSICAL -> null
                                    CardType.VIRTUAL -> Build.MODEL
                                },
                                deviceCode = when (card.cardType) {
                                    CardType.PHYSICAL -> null
                                    CardType.VIRTUAL -> card.virtualCardInformation?.serialNumber.toString()
                                },
                                userCode = card.holder?.holderId
                            ),
                            prosAndCons = prosAndCons

                        )
                    }
                    // The Compose state is written only on the main dispatcher; the mapping above
                    // ran on IO.
                    withContext(Dispatchers.Main) {
                        cardsListState =
                            cardsListState.copy(
                                cardsWithProsAndCons = nuovaLista,
                                isLoading = false
                            )
                    }
                }
                else -> {
                    // Unlike the success branch, the error state is written on the IO dispatcher;
                    // the placeholder card and isLoading are cleared on the main thread below.
                    errorState.value = errorState.value.copy(
                        isError = true,
                        errorTitle = getApplication<Application>().resources.getString(
                            R.string.Warning
                        ),
                        errorMessage = getApplication<Application>().resources.getString(
                            R.string.GenericErrorMessage
                        )
                    )
                    withContext(Dispatchers.Main) {
                        // The list is emptied rather than kept, so the blank placeholder card
                        // disappears along with the loading indicator.
                        cardsListState = cardsListState.copy(cardsWithProsAndCons = emptyList(), isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * The choice is made when the callback is built: non-clickable cards get a lambda that ignores
     * taps. A number not found in cardsList does nothing. Invoking the lambda before any load has
     * assigned cardsList throws, because the property is lateinit.
     */
    override fun onCardSelected(
        onCardSelected: (CardWithPasses) -> Unit,
        areCardsClickable: Boolean
    ): (String) -> Unit = if (areCardsClickable) {
        { cardNumber: String ->
            val selectedCard = cardsList.firstOrNull { it.cardId == cardNumber }
            selectedCard?.let(onCardSelected)
        }
    } else {
        {}
    }

    /**
     * The outer coroutine only starts getOrUpdateUserCards, which launches its own IO coroutine
     * for the fetch.
     */
    override fun refreshList() {
        viewModelScope.launch(Dispatchers.IO) {
            getOrUpdateUserCards(areProsAndConsActive = true)
        }
    }

    /**
     * Only the visibility flag and texts are cleared; the two button callbacks are kept.
     */
    override fun resetError() {
        errorState.value = errorState.value.copy(
            isError = false,
            errorTitle = "",
            errorMessage = ""
        )
    }

    /**
     * The action is decided once, when this is called, and not again when the returned lambda
     * runs. Each runBlocking call blocks the calling thread until its suspend call finishes.
     */
    override fun onBuyPhysicalCard(
        onBuyPhysicalCard: () -> Unit,
        showRegistrationFullPopup: () -> Unit
    ): () -> Unit {
        var buyAction: () -> Unit = onBuyPhysicalCard
        val isAzureActive = runBlocking {
            featureTogglingService.isNewAuthenticationServiceEnabled()
        }
        if (!isAzureActive) {
            // Legacy SSO path. On success, false means the user's registration is not full, so the
            // registration popup replaces buying. True keeps the buy action, and loading or error
            // leave a no-op.
            val isUserFullResult = ssoService.isFull()
            when (isUserFullResult.status) {
                Status.SUCCESS -> {
                    // A success result with null data throws here.
                    if (!(isUserFullResult.data!!)) {
                        buyAction = showRegistrationFullPopup
                    }
                }
                Status.LOADING ->
                    buyAction = {
                        // DO NOTHING
                    }
                Status.ERROR -> {
                    buyAction = {
                        // DO NOTHING
                    }
                }
            }
        } else {
            // New authentication path with the same rule: only a success decides between popup and
            // buy, and any other result gives a no-op.
            val authenticationServiceResult = runBlocking {
                authenticationService.isUserFull()
            }
            buyAction = when (authenticationServiceResult) {
                is AuthenticationServiceResult.AuthenticationServiceSuccess -> {
                    if (!(authenticationServiceResult.data!!)) {
                        showRegistrationFullPopup
                    } else {
                        onBuyPhysicalCard
                    }
                }
                else -> {
                    {
                        // DO NOTHING
                    }
                }
            }
        }
        // When the toggle is on, buyAction has been reassigned in every branch, so the initial
        // value survives only on the SSO success path with true.
        return buyAction
    }

    /**
     * Returns a single pros-and-cons entry: a con describing the first failure
     * when no product in the map is compatible, otherwise a pro.
     */
    private fun getCardProsAndCons(
        productCompatibilityMap: Map<String, ProductCompatibility>?
    ): List<ProsAndCons> {
        // Incompatible products are kept only when no product in the map is compatible; a null map
        // also passes takeIf. For example, {A compatible, B incompatible} gives none false, so
        // cons is null and the result is a pro. {B incompatible, C incompatible} gives cons [B, C]
        // and a con built from B.
        val cons = productCompatibilityMap?.values?.filter {
            !it.isCompatible
        }.takeIf {
            productCompatibilityMap?.none {
                it.value.isCompatible
            } != false
        }

        // Null cons (some product compatible, or a null map) and an empty map both produce the
        // compatible pro entry.
        return if (cons.isNullOrEmpty()) {
            listOf(
                ProsAndCons(
                    true,
                    getApplication<Application>().getString(R.string.UserCardCompatibleTitle),
                    getApplication<Application>().getString(R.string.UserCardCompatibleMessage)
                )
            )
        } else {
            // Only the first incompatible product in map iteration order chooses the message, and
            // its failure must be non-null. Each known failure type maps to its own message; any
            // other type falls back to the not-compatible title string as the message.
            val res = cons.first()

            listOf(
                ProsAndCons(
                    false,
                    getApplication<Application>().getString(R.string.UserCardNotCompatibleTitle),
                    getApplication<Application>().getString(
                        when (res.failure!!.cardFailureType) {
                            CardFailureType.EXPIRED_PASS_CARD ->
                                R.string.UserCardMessageExpired
                            CardFailureType.PASS_CARD_CLOSE_EXPIRATION ->
                                R.string.UserCardMessageExpirationTooSoon
                            CardFailureType.INVALID_PASS_CARD_STATUS ->
                                R.string.UserCardMessageInvalidStatus
                            CardFailureType.TARIFF_INCOMPATIBILITY_WITH_EXISTING_CONTRACT ->
                                R.string.UserCardMessageIncompatibleTariff
                            CardFailureType.EXISTING_PASS_IN_WHITE_LIST ->
                                R.string.UserCardMessagePassInWhitelist
                            CardFailureType.TARIFF_INCOMPATIBILITY_WITH_ACTIVE_CONTRACT ->
                                R.string.UserCardMessageSameTariff
                            else ->
                                R.string.UserCardNotCompatibleTitle
                        }
                    )
                )
            )
        }
    }
}
