/*
 * Drives a pass detail screen that shows a pass card taken from saved navigation state and lets
 * the user switch between NFC and QR use of its wallet token. The switch property is the hub:
 * assigning it activates or deactivates the token through the AEP service, and isNfc can force it
 * to the QR side when NFC is off. Each rebuild of the screen state returns a loading snapshot at
 * once and starts a background job that waits for the token, then publishes the QR bitmap.
 * Clearing the view model deactivates the token.
 */
package it.lanrotor.treveltitledetail.viewmodels

import android.app.Application
import android.content.Context
import android.nfc.NfcManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.aep.services.AEPService
import it.lanrotor.catalogue.services.ICatalogueService
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.traveltitledetail.BuildConfig
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.trenordui.components.switchButton.models.SwitchState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.treveltitledetail.layouts.states.TravelTitleDetailState
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import it.lanrotor.trenorddrawables.R as DrawableR
import it.lanrotor.trenordstrings.R as StringR

@HiltViewModel
internal class TravelTitleDetailViewModel
    @Inject
    constructor(
        application: Application,
        savedStateHandle: SavedStateHandle,
        override val catalogueService: ICatalogueService,
        override val contentLocalizationService: ContentLocalizationService,
        override val aepService: AEPService,
    ) : ITravelTitleDetailViewModel(application) {
        // Construction fails if the "userPass" entry is missing, so the screen must be opened with
        // a pass in its arguments.
        private val passCard: PassCardState =
            savedStateHandle["userPass"]
                ?: throw Exception("Invalid pass - Invalid User Pass")

        // Declared before the screen state so its backing field exists when that state's builder
        // calls isNfc, which may assign it.
        override var switchState: SwitchState = SwitchState.SwitchOne
            set(newSwitchState) {
                field = newSwitchState
                // Every assignment reaches the service, including one with an unchanged value and
                // the one made inside isNfc; SwitchTwo always ends in deactivation.
                when (newSwitchState) {
                    SwitchState.SwitchOne -> activateToken()
                    SwitchState.SwitchTwo -> aepService.deactivateToken()
                }
            }

        // Compose state, so each reassignment recomposes; building the initial value already
        // starts one token fetch.
        override var travelTitleDetailState: TravelTitleDetailState by mutableStateOf(createTravelTitleDetailState())

        init {
            if (switchState == SwitchState.SwitchOne) {
                activateToken()
            }

            // Replaces the first snapshot with a fresh one and starts a second fetch job.
            updatePass()
        }

        // Waits for the wallet to hold the token, syncing it between attempts
        private suspend fun fetchVToken(): String? {
            val vToken = passCard.vToken
            if (vToken == null) return null

            // Three attempts with a one second pause each bound the wait to about three seconds;
            // for example, a token that appears after the first sync is found on the second check,
            // about one second in. A sync made on the last attempt is not checked before returning
            // null.
            val maxAttempts = 3
            repeat(maxAttempts) {
                if (aepService.hasVToken(vToken)) return vToken
                aepService.syncWallet()
                delay(1000L)
            }
            return null
        }

        private fun activateToken() {
            if (isNfc()) {
                val vToken = passCard.vToken
                // Activation needs the token already in the wallet; if it is not there yet, the
                // background fetch activates it once found.
                if (vToken != null && aepService.hasVToken(vToken)) {
                    aepService.activateTokenByUID(vToken)
                }
            } else {
                // Without NFC, any active token is turned off.
                aepService.deactivateToken()
            }
        }

        private fun createTravelTitleDetailState(): TravelTitleDetailState {
            // Runs on IO so the wallet checks and one second waits stay off the main thread;
            // results are written back on Main because the Compose state belongs to the UI.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val vToken = fetchVToken()
                    withContext(Dispatchers.Main) {
                        // Once the token is in the wallet, NFC mode can activate it.
                        if (vToken != null && switchState == SwitchState.SwitchOne) {
                            activateToken()
                        }
                        // The QR is 1000 by 1000 and is built even in NFC mode; a missing token
                        // leaves qr null.
                        val bitmap = vToken?.let { aepService.getVTokenQRData(it, 1000, 1000) }
                        travelTitleDetailState = travelTitleDetailState.copy(qr = bitmap, isLoading = false)
                    }
                } catch (e: Exception) {
                    // Cancellation, as when viewModelScope ends, must propagate rather than show
                    // as a failed load; other errors just stop the spinner with no QR.
                    if (e is CancellationException) throw e
                    withContext(Dispatchers.Main) {
                        travelTitleDetailState = travelTitleDetailState.copy(qr = null, isLoading = false)
                    }
                }
            }
            // This snapshot is returned at once with isLoading true; its other fields come only
            // from the pass and the current switch and NFC status, so the job above only fills qr
            // and clears isLoading.
            return TravelTitleDetailState(
                isLoading = true,
                isNfcEnabled = isNfc(),
                switchIconOne = DrawableR.drawable.nfc_switch,
                switchIconTwo = if (isNfc()) DrawableR.drawable.qr_switch else DrawableR.drawable.toggled_qr_only,
                cardType =
                    passCard?.cardType ?: UserCardType.VIRTUAL,
                cardIcon =
                    when (passCard?.cardType ?: UserCardType.VIRTUAL) {
                        UserCardType.VIRTUAL -> DrawableR.drawable.signal
                        UserCardType.PHYSICAL -> DrawableR.drawable.chip
                    },
                cardTypeDescription =
                    when (passCard?.cardType ?: UserCardType.VIRTUAL) {
                        UserCardType.VIRTUAL -> super.getApplication<Application>().resources.getString(StringR.string.PassVirtualCardTitle)
                        UserCardType.PHYSICAL -> super.getApplication<Application>().resources.getString(StringR.string.IDPhysicalCard)
                    },
                nfcAnimation = DrawableR.raw.nfc_animation,
                qr = null,
                warningMessage =
                    if (isNfc() && switchState == SwitchState.SwitchOne) {
                        StringR.string.NFCActivation
                    } else {
                        StringR.string.QRActivation
                    },
                warningIcon =
                    if (isNfc() && switchState == SwitchState.SwitchOne) {
                        DrawableR.drawable.i_totem_activation
                    } else {
                        DrawableR.drawable.i_authority
                    },
                passType =
                    passCard?.passDescription
                        ?: super.getApplication<Application>().resources.getString(StringR.string.NotAvailable),
                passNumber =
                    passCard?.cardNumber
                        ?: super.getApplication<Application>().resources.getString(StringR.string.NotAvailable),
                originStation =
                    if (passCard != null) {
                        passCard.departureStation.toString()
                    } else {
                        super.getApplication<Application>().resources.getString(StringR.string.NotAvailable)
                    },
                destinationStation =
                    if (passCard != null) {
                        passCard.arrivalStation.toString()
                    } else {
                        super.getApplication<Application>().resources.getString(StringR.string.NotAvailable)
                    },
                validityStart =
                    passCard?.startValidity
                        ?: super.getApplication<Application>().resources.getString(StringR.string.NotAvailable),
                validityEnd =
                    passCard?.endValidity
                        ?: super.getApplication<Application>().resources.getString(StringR.string.NotAvailable),
                tripClass =
                    passCard?.travelClass
                        ?: super.getApplication<Application>().resources.getString(StringR.string.NotAvailable),
                price =
                    with(BigDecimalMappers) { passCard.passPrice.toCurrencyString() },
            )
        }

        override fun changeSwitchState() {
            switchState =
                when (switchState) {
                    SwitchState.SwitchOne -> SwitchState.SwitchTwo
                    SwitchState.SwitchTwo -> SwitchState.SwitchOne
                }
            // Rebuilding after the toggle shows loading again, refetches the token and QR, and
            // updates the hint for the new mode.
            travelTitleDetailState = createTravelTitleDetailState()
        }

        override fun isNfc(): Boolean {
            // With the build flag off, NFC is reported unavailable without touching switchState.
            if (!BuildConfig.IS_AEP_NFC_ENABLED) {
                return false
            }

            val nfcManager =
                super.getApplication<Application>().getSystemService(Context.NFC_SERVICE)
                    as? NfcManager
            val nfcAdapter = nfcManager?.defaultAdapter

            // A missing or disabled adapter forces QR mode through the setter, which deactivates
            // the token, so any caller of isNfc can change the switch.
            if (nfcAdapter == null || !nfcAdapter.isEnabled) {
                switchState = SwitchState.SwitchTwo
            }

            return nfcAdapter != null && nfcAdapter.isEnabled
        }

        override fun onCleared() {
            super.onCleared()
            // Turns off the token so it does not stay active after this view model is gone.
            aepService.deactivateToken()
        }

        // NFC availability is checked when this is called, not when the returned lambda runs;
        // without NFC the toggle does nothing.
        override fun onSwitchState(): () -> Unit =
            if (isNfc()) {
                { changeSwitchState() }
            } else {
                { }
            }

        // Discards the current state, including any QR, and starts a new load.
        override fun updatePass() {
            travelTitleDetailState = createTravelTitleDetailState()
        }
    }
