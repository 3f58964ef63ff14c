/*
 * Decides what the phone pass screen shows from this device's phone pass status and publishes it
 * as one Compose state object, phonePassWithPassesScreenState, which only this class replaces.
 * loadPhonePass runs at creation and after a transfer: it maps the status, fetches either this
 * phone's virtual card or the card listed on another device, and copies the result into the state
 * on the main thread. Button handlers run their checks on IO and come back to the main thread to
 * update the same state. Every dialog is a PhonePassDialog swapped in and out of that state, with
 * hiddenDialog standing for no dialog.
 */
package it.lanrotor.passCardList.viewModels

import android.app.Application
import android.os.Build
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.PhonePassDeviceStatus
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.IVirtualDevicesRepository
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.models.Status
import it.lanrotor.passCardList.R
import it.lanrotor.passCardList.screens.states.PhonePassDialog
import it.lanrotor.passCardList.screens.states.PhonePassWithPassesScreenState
import it.lanrotor.passCardList.screens.states.PhonePassWithPassesState
import it.lanrotor.passCardList.screens.states.UserVirtualCardsStatus
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.trenordui.components.dialogs.alertDialog.states.LanrotorAlertDialogState
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.utility.DateUtility
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The phone pass of this device with its passes; or, when there is none, the way to ask for one,
 * or to move here the one held on another device.
 */
@HiltViewModel
class PhonePassWithPassesViewModel @Inject constructor(
    application: Application,
    private val cardsService: ICardsService,
    private val featureTogglingService: IFeatureTogglingService,
    private val virtualDevicesRepository: IVirtualDevicesRepository,
    private val authenticationService: IAuthenticationService,
    private val ssoService: ISSOService,
    private val dematerializedSubscriptionService: IDematerializedSubscriptionService,
    private val savedStateHandle: SavedStateHandle,
    private val contentLocalizationService: IContentLocalizationService,
) : AndroidViewModel(application) {

    /** Set to true when the screen asks to be closed. */
    val finishActivity = MutableLiveData<Boolean>()

    /**
     * Set from outside after creation; renew clicks check that it is initialized first, so a click
     * before then does nothing instead of throwing.
     */
    lateinit var onClickRenewButton: (Pass, CardWithPasses) -> Unit

    /**
     * One invisible dialog reused wherever no dialog should show; hideDialog and every load that
     * does not end in GENERIC_ERROR put it back.
     */
    private val hiddenDialog = PhonePassDialog(false, LanrotorAlertDialogState("", "", "", null), {}, null)

    /**
     * Begins in LOADING with a placeholder pass that holds only this phone's model, so a device
     * name is available before any data arrives.
     */
    var phonePassWithPassesScreenState: PhonePassWithPassesScreenState by mutableStateOf(
        PhonePassWithPassesScreenState(
            isButtonLoading = false,
            screenState = UserVirtualCardsStatus.LOADING,
            dialogState = hiddenDialog,
            phonePassWithPasses = PhonePassWithPassesState("", "", Build.MODEL, "", "", emptyList(), null, "")
        )
    )
        private set

    init {
        loadPhonePass()
    }

    private fun loadPhonePass() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any status value not named here ends in GENERIC_ERROR, which later shows the error
            // dialog that closes the screen.
            val status = when (cardsService.getPhonePassStatus()) {
                PhonePassDeviceStatus.PASS_ON_THIS_DEVICE -> UserVirtualCardsStatus.CARD_OK
                PhonePassDeviceStatus.NO_PASS_ON_THIS_DEVICE -> UserVirtualCardsStatus.NO_CARDS
                PhonePassDeviceStatus.PASS_ON_OTHER_DEVICE -> UserVirtualCardsStatus.CARDS_ON_OTHER_DEVICE
                PhonePassDeviceStatus.REQUEST_ALREADY_BEEN_MADE -> UserVirtualCardsStatus.REQUEST_ALREADY_BEEN_MADE
                else -> UserVirtualCardsStatus.GENERIC_ERROR
            }
            // Only CARD_OK fetches cards, forcing a server update and asking for virtual support
            // only; the first VIRTUAL card is this phone's pass, and if none is found it stays
            // null.
            val phonePass = if (status == UserVirtualCardsStatus.CARD_OK) {
                cardsService.getUserCardsWithSavedProducts(update = true, supportType = CardType.VIRTUAL)
                    .data?.firstOrNull { it.cardType == CardType.VIRTUAL }
            } else {
                null
            }
            // A card on another phone is not among this phone's cards: the other phone's listing holds it
            val otherDevice = if (status == UserVirtualCardsStatus.CARDS_ON_OTHER_DEVICE) {
                // Only the first listed device is used; null data or an empty list leaves it null.
                virtualDevicesRepository.getVirtualCardsAvailableOnOtherDevices().data?.firstOrNull()
            } else {
                null
            }
            val language = contentLocalizationService.getSystemLanguage()
            // This phone's card wins; the other device's card is used only when there is none, and
            // if both are null passState stays null.
            val passState = phonePass?.let { card ->
                PhonePassWithPassesState(
                    name = card.holder?.firstName.orEmpty(),
                    surname = card.holder?.lastName.orEmpty(),
                    model = Build.MODEL,
                    cardValidityEnd = DateUtility.formatDate(card.cardValidityEnd),
                    serialNumber = card.virtualCardInformation?.serialNumber?.toString().orEmpty(),
                    passes = card.passes.map { pass ->
                        pass.toPassCardState(card, getApplication(), language) {
                            if (::onClickRenewButton.isInitialized) onClickRenewButton(pass, card)
                        }
                    },
                    photoBase64 = card.holder?.photoBase64,
                    userCode = card.holder?.holderId.orEmpty()
                )
            } ?: otherDevice?.let { device ->
                val card = device.virtualCards.first()
                // The other device's card is shown with that device's name and no passes, since
                // only the card itself is read from the listing.
                PhonePassWithPassesState(
                    name = card.holder.firstName.orEmpty(),
                    surname = card.holder.lastName.orEmpty(),
                    model = device.name,
                    cardValidityEnd = DateUtility.formatDate(card.cardValidityEnd),
                    serialNumber = card.serialNumber.toString(),
                    passes = emptyList(),
                    photoBase64 = card.holder.photoBase64,
                    userCode = card.holder.holderId
                )
            }
            withContext(Dispatchers.Main) {
                // A null passState keeps the previous pass, such as the placeholder, so
                // screenState alone tells the UI which layout to draw.
                phonePassWithPassesScreenState = phonePassWithPassesScreenState.copy(
                    screenState = status,
                    phonePassWithPasses = passState ?: phonePassWithPassesScreenState.phonePassWithPasses,
                    dialogState = if (status == UserVirtualCardsStatus.GENERIC_ERROR) {
                        // Confirming this error sets finishActivity, so the screen is asked to
                        // close.
                        errorDialog { finishActivity.value = true }
                    } else {
                        hiddenDialog
                    }
                )
            }
        }
    }

    /**
     * Wraps the pass into a click handler; the callback runs only when the returned lambda is
     * invoked.
     */
    fun onPassSelected(
        passCardState: PassCardState,
        onPassSelected: (PassCardState) -> Unit
    ): () -> Unit = { onPassSelected(passCardState) }

    /**
     * A new phone pass is for fully registered users only: the others are asked to complete their
     * registration. While the check runs the button shows its loading state.
     */
    fun onActivatePhonePass(onBuyPhysicalCard: () -> Unit, showRegistrationFullPopup: () -> Unit) {
        // The button shows its loading state before the coroutine starts and stops it on the main
        // thread whatever the outcome.
        phonePassWithPassesScreenState = phonePassWithPassesScreenState.copy(isButtonLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            // The feature toggle decides which service answers; in both branches a failed call
            // yields null rather than false.
            val isUserFull: Boolean? = if (featureTogglingService.isNewAuthenticationServiceEnabled()) {
                (authenticationService.isUserFull() as? AuthenticationServiceResult.AuthenticationServiceSuccess<Boolean>)?.data
            } else {
                // The data of a non-SUCCESS result is dropped, so only a successful answer can be
                // true or false.
                ssoService.isFull().takeIf { it.status == Status.SUCCESS }?.data
            }
            withContext(Dispatchers.Main) {
                phonePassWithPassesScreenState = phonePassWithPassesScreenState.copy(isButtonLoading = false)
                // true goes on to onBuyPhysicalCard, false shows the registration popup, and null
                // shows the error dialog whose OK only hides it.
                when (isUserFull) {
                    true -> onBuyPhysicalCard()
                    false -> showRegistrationFullPopup()
                    null -> phonePassWithPassesScreenState =
                        phonePassWithPassesScreenState.copy(dialogState = errorDialog(::hideDialog))
                }
            }
        }
    }

    /**
     * Asks for confirmation, then moves the cards held on the other device to this one and shows
     * them; a failed move leaves the pass where it was and says so.
     */
    fun onTransferPhonePassClicked() {
        val context = getApplication<Application>()
        // Confirm runs the transfer and dismiss only hides the dialog, so nothing moves until the
        // user confirms.
        phonePassWithPassesScreenState = phonePassWithPassesScreenState.copy(
            dialogState = PhonePassDialog(
                isVisible = true,
                state = LanrotorAlertDialogState(
                    title = context.getString(R.string.PhonePassTransferDialogTitle),
                    text = context.getString(R.string.PhonePassTransferDialogBody),
                    confirmText = context.getString(R.string.PhonePassTransferDialogActivateButton),
                    dismissText = context.getString(R.string.PhonePassTransferDialogDismissButton)
                ),
                onConfirm = ::transferPhonePass,
                onDismiss = ::hideDialog
            )
        )
    }

    private fun transferPhonePass() {
        // The dialog is hidden and the screen shows LOADING before the network call, so the
        // confirmation is gone while the transfer runs.
        phonePassWithPassesScreenState = phonePassWithPassesScreenState.copy(
            dialogState = hiddenDialog,
            screenState = UserVirtualCardsStatus.LOADING
        )
        viewModelScope.launch(Dispatchers.IO) {
            val result = virtualDevicesRepository.transferAllCardsOnThisDevice()
            // Success needs both a SUCCESS status and data that is exactly true; false or null
            // data counts as failure.
            if (result.status == Status.SUCCESS && result.data == true) {
                // The wallet is synced before reloading, and loadPhonePass then launches its own
                // coroutine, which moves screenState on from LOADING.
                dematerializedSubscriptionService.syncWallet()
                loadPhonePass()
            } else {
                withContext(Dispatchers.Main) {
                    // The screen returns to the other-device layout with an error dialog whose OK
                    // only hides it.
                    phonePassWithPassesScreenState = phonePassWithPassesScreenState.copy(
                        screenState = UserVirtualCardsStatus.CARDS_ON_OTHER_DEVICE,
                        dialogState = errorDialog(::hideDialog)
                    )
                }
            }
        }
    }

    private fun hideDialog() {
        phonePassWithPassesScreenState = phonePassWithPassesScreenState.copy(dialogState = hiddenDialog)
    }

    /**
     * Builds the single-button error dialog with no dismiss text or handler, so onConfirm alone
     * decides what OK does: close the screen or only hide the dialog.
     */
    private fun errorDialog(onConfirm: () -> Unit): PhonePassDialog {
        val context = getApplication<Application>()
        return PhonePassDialog(
            isVisible = true,
            state = LanrotorAlertDialogState(
                title = context.getString(R.string.PhonePassSupportErrorTitle),
                text = context.getString(R.string.PhonePassSupportErrorDescription),
                confirmText = context.getString(R.string.Ok),
                dismissText = null
            ),
            onConfirm = onConfirm,
            onDismiss = null
        )
    }
}
