/*
 * Drives two selectable support cards: a physical card whose click always goes to assistance, and
 * a device card whose content depends on where the user's phone pass lives. On construction it
 * starts a background load that asks the cards service for the phone pass device status and for
 * the user's cards with saved products. It then switches to the main thread and builds one
 * SupportCardState from the mapped status. Both card states are Compose mutable state, so
 * replacing deviceCardState recomposes readers. The device click handler reads that state together
 * with the phonePass field, which this class fills only when a virtual card with a compatible
 * product is found.
 */
package it.lanrotor.supportSelector.viewModels

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.ICardsService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.PhonePassDeviceStatus
import it.lanrotor.core.models.Status
import it.lanrotor.passCardList.screens.states.UserVirtualCardsStatus
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.supportSelector.screens.models.CompatibilityMessage
import it.lanrotor.supportSelector.screens.models.SupportCardState
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.BuildConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the Application and the services; the Application is kept by the base class and
 * read back through getApplication to resolve the strings shown in the cards.
 */
@HiltViewModel
class SupportSelectorViewModel @Inject constructor(
    application: Application,
    val cardsService: ICardsService,
    val featureTogglingService: IFeatureTogglingService,
    val authenticationService: IAuthenticationService,
    val aep: IDematerializedSubscriptionService,
    val ssoService: ISSOService
) : ISupportSelectorViewModel(application) {

    /**
     * A val backed by mutableStateOf that this class never replaces, so the physical card always
     * stays enabled, closed, not loading and without compatibility messages.
     */
    override val physicalCardState: SupportCardState by mutableStateOf(
        SupportCardState(
            areInfoLoading = false,
            isEnabled = true,
            isCardOpen = false,
            compatibilities = emptyList(),
            onClick = ::onPhysicalCardClick
        )
    )
    /**
     * Starts with areInfoLoading = true; every branch of checkPhonePassAvailable replaces it with
     * a state whose areInfoLoading is false.
     */
    override var deviceCardState: SupportCardState by mutableStateOf(
        SupportCardState(
            areInfoLoading = true,
            isEnabled = true,
            isCardOpen = false,
            compatibilities = emptyList(),
            onClick = ::onDeviceCardClick
        )
    )

    /**
     * Stays null unless the NO_CARDS branch finds a virtual card with at least one compatible
     * product; onDeviceCardClick passes it on when set.
     */
    var phonePass: CardWithPasses? = null

    init {
        // Runs in viewModelScope, so the load is cancelled together with the view model.
        viewModelScope.launch(Dispatchers.IO) {
            checkPhonePassAvailable()
        }
    }

    private fun checkPhonePassAvailable() {
        // Launches a second coroutine in the same scope, so the caller's coroutine ends right away
        // while this one does the work.
        viewModelScope.launch(Dispatchers.IO) {

            // The status call and the card fetch below run one after the other, not in parallel.
            val status = getVirtualDeviceStatus()
            // The returned resource carries both a status and nullable data; both are read later,
            // in the NO_CARDS branch.
            val resource = cardsService
                .getUserCardsWithSavedProducts(update = true)
            // Null when the data is null or holds no card of type VIRTUAL; this local shadows the
            // field, which is written only through the qualified this below.
            val phonePass = resource.data
                ?.firstOrNull(predicate = { it.cardType == CardType.VIRTUAL })

            // State replacement and string lookups happen on the main thread after the IO work is
            // done.
            withContext(Dispatchers.Main) {
                when (status) {
                    // The pass is on another device: the card is shown open but disabled, with a
                    // single incompatible message.
                    UserVirtualCardsStatus.CARDS_ON_OTHER_DEVICE -> {
                        val title = getApplication<Application>().resources.getString(R.string.PhonePassOnOtherDeviceTitle)
                        val message = getApplication<Application>().resources.getString(R.string.PhonePassOnOtherDeviceBody)
                        deviceCardState = SupportCardState(
                            areInfoLoading = false,
                            isEnabled = false,
                            isCardOpen = true,
                            compatibilities = listOf(
                                CompatibilityMessage(
                                    isCompatible = false,
                                    compatibilityTitle = title,
                                    compatibilityBody = message
                                )
                            ),
                            onClick = ::onDeviceCardClick
                        )
                    }

                    // The pass is on this device: the card is enabled and open with two compatible
                    // messages, and isNewPhonePassAvailable = true makes onDeviceCardClick skip
                    // any stored pass and go to assistance.
                    UserVirtualCardsStatus.CARD_OK -> {
                        val compatibilityMessages = listOf(
                            CompatibilityMessage(
                                isCompatible = true,
                                compatibilityTitle = getApplication<Application>().resources.getString(
                                    R.string.PhonePassCompatible1Title
                                ),
                                compatibilityBody = getApplication<Application>().resources.getString(
                                    R.string.PhonePassCompatible1Body
                                )
                            ),
                            CompatibilityMessage(
                                isCompatible = true,
                                compatibilityTitle = getApplication<Application>().resources.getString(
                                    R.string.PhonePassCompatible2Title
                                ),
                                compatibilityBody = if (BuildConfig.IS_AEP_NFC_ENABLED) {
                                    // Build flag IS_AEP_NFC_ENABLED chooses between the NFC body
                                    // and the no-NFC body.
                                    getApplication<Application>().resources.getString(
                                        R.string.PhonePassCompatible2Body
                                    )
                                } else {
                                    // Used when the build flag is false.
                                    getApplication<Application>().resources.getString(
                                        R.string.PhonePassCompatible2BodyNoNfc
                                    )
                                }
                            )
                        )
                        deviceCardState = SupportCardState(
                            areInfoLoading = false,
                            isEnabled = true,
                            isCardOpen = true,
                            compatibilities = compatibilityMessages,
                            isNewPhonePassAvailable = true,
                            onClick = ::onDeviceCardClick
                        )
                    }

                    // No pass on this device: the result depends on whether the card fetch
                    // succeeded and on what the virtual card supports.
                    UserVirtualCardsStatus.NO_CARDS -> {
                        if (resource.status == Status.SUCCESS) {
                            // The compatibility check counts a null productCompatibilityMap as
                            // false; for example, a map with two entries where only one has
                            // isCompatible true still counts as compatible.
                            phonePass?.let { pass ->
                                val hasCompatiblePass = pass.productCompatibilityMap?.values?.any { it.isCompatible } ?: false
                                deviceCardState = if (hasCompatiblePass) {
                                    // Storing the pass lets a later click hand it to
                                    // onPhonePassAvailable; this state leaves
                                    // isNewPhonePassAvailable at the SupportCardState default.
                                    this@SupportSelectorViewModel.phonePass = pass
                                    SupportCardState(
                                        areInfoLoading = false,
                                        isEnabled = true,
                                        isCardOpen = false,
                                        compatibilities = listOf(),
                                        onClick = ::onDeviceCardClick
                                    )
                                } else {
                                    // A virtual card exists but none of its products is
                                    // compatible, so the card is disabled and open with an
                                    // explanation.
                                    val title = getApplication<Application>().resources.getString(
                                        R.string.PassIncompatibleWithPhonePassTitle
                                    )
                                    val message = getApplication<Application>().resources.getString(
                                        R.string.PassIncompatibleWithPhonePassBody
                                    )
                                    SupportCardState(
                                        areInfoLoading = false,
                                        isEnabled = false,
                                        isCardOpen = true,
                                        compatibilities = listOf(
                                            CompatibilityMessage(
                                                isCompatible = false,
                                                compatibilityTitle = title,
                                                compatibilityBody = message
                                            )
                                        ),
                                        onClick = ::onDeviceCardClick
                                    )
                                }
                            } ?: run {
                                // The fetch succeeded but no virtual card was found: the card is
                                // enabled and closed, and with phonePass left unset a click goes
                                // to assistance.
                                deviceCardState = SupportCardState(
                                    areInfoLoading = false,
                                    isEnabled = true,
                                    isCardOpen = false,
                                    compatibilities = listOf(),
                                    onClick = ::onDeviceCardClick
                                )
                            }
                        } else {
                            // The card fetch did not return SUCCESS, so the same error title and
                            // description as the fallback branch are shown.
                            val title = getApplication<Application>().resources.getString(
                                R.string.PhonePassSupportErrorTitle
                            )
                            val message = getApplication<Application>().resources.getString(
                                R.string.PhonePassSupportErrorDescription
                            )
                            deviceCardState = SupportCardState(
                                areInfoLoading = false,
                                isEnabled = false,
                                isCardOpen = true,
                                compatibilities = listOf(
                                    CompatibilityMessage(
                                        isCompatible = false,
                                        compatibilityTitle = title,
                                        compatibilityBody = message
                                    )
                                ),
                                onClick = ::onDeviceCardClick
                            )
                        }
                    }

                    // A request was already made: the card is disabled and open with a message
                    // about the earlier request.
                    UserVirtualCardsStatus.REQUEST_ALREADY_BEEN_MADE -> {
                        val title = getApplication<Application>().resources.getString(
                            R.string.PhonePassSupportRequestMadeTitle
                        )
                        val message = getApplication<Application>().resources.getString(
                            R.string.PhonePassSupportRequestMadeDescription
                        )
                        deviceCardState = SupportCardState(
                            areInfoLoading = false,
                            isEnabled = false,
                            isCardOpen = true,
                            compatibilities = listOf(
                                CompatibilityMessage(
                                    isCompatible = false,
                                    compatibilityTitle = title,
                                    compatibilityBody = message
                                )
                            ),
                            onClick = ::onDeviceCardClick
                        )
                    }

                    else -> {
                        // Covers GENERIC_ERROR, which getVirtualDeviceStatus returns for any
                        // status it does not map.
                        val title = getApplication<Application>().resources.getString(R.string.PhonePassSupportErrorTitle)
                        val message = getApplication<Application>().resources.getString(R.string.PhonePassSupportErrorDescription)
                        deviceCardState = SupportCardState(
                            areInfoLoading = false,
                            isEnabled = false,
                            isCardOpen = true,
                            compatibilities = listOf(
                                CompatibilityMessage(
                                    isCompatible = false,
                                    compatibilityTitle = title,
                                    compatibilityBody = message
                                )
                            ),
                            onClick = ::onDeviceCardClick
                        )
                    }
                }
            }
        }
    }

    /**
     * Converts the service's device status into the screen's status enum; any value not listed
     * becomes GENERIC_ERROR, which the caller shows as an error card.
     */
    private suspend fun getVirtualDeviceStatus(): UserVirtualCardsStatus {
        val status = cardsService.getPhonePassStatus()

        return when (status) {
             PhonePassDeviceStatus.PASS_ON_THIS_DEVICE -> UserVirtualCardsStatus.CARD_OK
             PhonePassDeviceStatus.NO_PASS_ON_THIS_DEVICE -> UserVirtualCardsStatus.NO_CARDS
             PhonePassDeviceStatus.PASS_ON_OTHER_DEVICE -> UserVirtualCardsStatus.CARDS_ON_OTHER_DEVICE
             PhonePassDeviceStatus.REQUEST_ALREADY_BEEN_MADE -> UserVirtualCardsStatus.REQUEST_ALREADY_BEEN_MADE
             else -> UserVirtualCardsStatus.GENERIC_ERROR
        }
    }

    // Hands over the known phone pass if there is one, otherwise falls back to the assistance flow
    private fun onDeviceCardClick(
        onAssistanceClick: () -> Unit,
        onPhonePassAvailable: ((CardWithPasses) -> Unit)?
    ) {
        // In the CARD_OK state this is false, so the stored pass is ignored and control reaches
        // onAssistanceClick.
        if (!deviceCardState.isNewPhonePassAvailable) {
            // If a pass is stored, the method returns after the optional callback even when
            // onPhonePassAvailable is null, so assistance is not called in that case.
            phonePass?.let { pass ->
                onPhonePassAvailable?.invoke(pass)
                return
            }
        }
        // Reached when no pass is stored or when the state marks a new phone pass as available.
        onAssistanceClick()
    }

    /**
     * Has the same signature as onDeviceCardClick so it can serve as a SupportCardState onClick;
     * it ignores onPhonePassAvailable.
     */
    private fun onPhysicalCardClick(
        onAssistanceClick: () -> Unit,
        onPhonePassAvailable: ((CardWithPasses) -> Unit)?
    ) {
        onAssistanceClick()
    }
}
