/*
 * Loads the user's cards with their passes on a background thread and turns each card into the UI
 * states the pass list draws: a user card state plus one pass card state per pass. Results go out
 * on the main thread through userPassCards as a Resource, while isLoading and errorState are
 * Compose state that the screen reads directly. The load runs once at creation and again whenever
 * getOrUpdateUserCards is called, and resetError hides the dialog once it has been shown. The two
 * extension functions do the mapping and are also used by the phone pass screen.
 */
package it.lanrotor.passCardList.viewModels

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.contentLocalization.service.models.Language
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.passCardList.R
import it.lanrotor.passCardList.screens.states.CardWithPassesState
import it.lanrotor.passCardList.screens.states.ErrorState
import it.lanrotor.repository.IRepositoryManager
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import it.lanrotor.sso.service.SSOService
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.trenordui.components.userCard.models.UserCardState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's cards, physical and on the phone, each with its passes, for the wallet's pass list.
 */
@HiltViewModel
class CardsWithPassesViewModel @Inject constructor(
    application: Application,
    override val repositoryManager: IRepositoryManager,
    override val cardsService: ICardsService,
    override val contentLocalizationService: IContentLocalizationService,
    private val savedStateHandle: SavedStateHandle,
    private val dematerializedSubscriptionService: IDematerializedSubscriptionService,
    private val ssoService: SSOService,
) : ICardsWithPassesViewModel(application) {

    /**
     * Starts in the loading state, so the screen shows loading until the first fetch publishes
     * either success or error.
     */
    override val userPassCards: MutableLiveData<Resource<List<CardWithPassesState>>> =
        MutableLiveData(Resource.loading())

    /**
     * Hidden, with an empty title and text; resetError puts this same value back after the user
     * closes the dialog.
     */
    override var errorState: ErrorState by mutableStateOf(ErrorState(false, "", ""))

    override var isLoading: Boolean by mutableStateOf(false)

    init {
        // The first load passes false, so saved cards may be shown without a round trip to the
        // server.
        getOrUpdateUserCards(false)
    }

    /**
     * With update the cards are read again from the server, otherwise the saved ones may be used.
     * A failed load keeps the list empty and, for a signed-in user, raises the error dialog (a guest
     * has no cards to load).
     */
    override fun getOrUpdateUserCards(update: Boolean) {
        // Set on the calling thread before the coroutine starts, so the spinner appears at once;
        // only the main-thread block below clears it.
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            val resource = cardsService.getUserCardsWithSavedProducts(update)
            // Because of the &&, the login check runs only when the load has failed; a successful
            // load never counts as a guest.
            val isGuest = resource.status != Status.SUCCESS && !ssoService.isUserLogged()
            val language = contentLocalizationService.getSystemLanguage()
            val context: Context = getApplication()
            // Null data maps to an empty list, and every card's passes are mapped with the same
            // language and context.
            val cards = resource.data.orEmpty().map { card ->
                CardWithPassesState(
                    userCard = card.toUserCardState(),
                    userPasses = card.passes.map { pass ->
                        pass.toPassCardState(card, context, language) {
                            // Each renew callback closes over its own pass and card, so a click
                            // reports exactly the pass it was drawn for.
                            onClickRenewButton(pass, card)
                        }
                    }
                )
            }
            // LiveData.value may only be set on the main thread, so publishing switches back from
            // IO here.
            withContext(Dispatchers.Main) {
                isLoading = false
                if (resource.status == Status.SUCCESS) {
                    userPassCards.value = Resource.success(resource.code, cards)
                } else {
                    // The error Resource carries the code and message of the failed load but no
                    // cards.
                    userPassCards.value = Resource.error(resource.code, null, resource.message)
                    if (!isGuest) errorState = ErrorState(
                        isError = true,
                        errorTitle = context.getString(R.string.Warning),
                        errorMessage = context.getString(R.string.GenericErrorMessage)
                    )
                }
            }
        }
    }

    /**
     * Returns a closure instead of calling back at once; the callback fires with this pass only
     * when the returned lambda is invoked, for example from a click handler.
     */
    override fun onPassSelected(
        passCardState: PassCardState,
        onPassSelected: (PassCardState) -> Unit
    ): () -> Unit = { onPassSelected(passCardState) }

    override fun resetError() {
        errorState = ErrorState(false, "", "")
    }
}

/**
 * A phone card shows the device it lives on and its serial number; a physical one shows neither.
 */
internal fun CardWithPasses.toUserCardState() = UserCardState(
    name = holder?.firstName,
    surname = holder?.lastName,
    cardNumber = cardId,
    cardType = if (cardType == CardType.VIRTUAL) UserCardType.VIRTUAL else UserCardType.PHYSICAL,
    _endValidity = cardValidityEnd,
    _birthDay = holder?.birthday,
    photoBase64 = holder?.photoBase64,
    vToken = virtualCardInformation?.vToken,
    deviceName = if (cardType == CardType.VIRTUAL) Build.MODEL else null,
    deviceCode = virtualCardInformation?.serialNumber?.toString(),
    userCode = holder?.holderId,
)

/**
 * A pass whose validity has ended is expired; without an end date it counts as still valid.
 */
internal fun Pass.toPassCardState(
    card: CardWithPasses,
    context: Context,
    language: Language,
    onClickRenewButton: () -> Unit
) = PassCardState(
    name = card.holder?.firstName,
    surname = card.holder?.lastName,
    stibmZones = stibmZones?.map { it.name },
    _startValidity = validityStart ?: Date(),
    _endValidity = validityEnd ?: Date(),
    departureStation = journeyInformation?.origin?.name,
    arrivalStation = journeyInformation?.destination?.name,
    passDescription = getLocalizedMessage(language),
    isRenewable = isRenewable,
    passPrice = price,
    travelClass = context.getString(
        when (travelClass) {
            // FIRST and SECOND each pick their own label; any other value, null included, shows
            // the single-class label.
            TravelClassResponseBody.FIRST -> R.string.TicketFirstClass
            TravelClassResponseBody.SECOND -> R.string.TicketSecondClass
            else -> R.string.SingleClass
        }
    ),
    cardType = if (card.cardType == CardType.VIRTUAL) UserCardType.VIRTUAL else UserCardType.PHYSICAL,
    cardNumber = card.cardId,
    passStatus = status?.name,
    vToken = card.virtualCardInformation?.vToken,
    onClickRenewButton = onClickRenewButton,
    isExpired = validityEnd?.before(Date()) ?: false
)
