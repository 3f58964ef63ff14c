/*
 * Loads the saved thank-you page state when the view model is built, keeps its confirmation type
 * and purchase flow, and turns the pair into the description and button label the screen shows.
 * The screen starts with a default pass state and is replaced on the main thread once the service
 * returns a success with data. On confirm, the two pass types first reset the stored state and
 * save the pass tab, then navigate. The other types navigate at once. Each navigation starts an
 * activity from the application context and sets the finish event, so the host can close the
 * thank-you page. confirmationScreenType and purchaseFlow are lateinit and stay unset until the
 * load succeeds, which onConfirmAction checks before reading them.
 */
package it.lanrotor.thank_you_page.viewmodels

import android.app.Application
import android.content.Intent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.tickets.MyTripsActivity
import it.lanrotor.passCardList.activity.PassCardsListActivity
import it.lanrotor.passCardList.activity.PhonePassWithPassesActivity
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.ThankYouPageLocalState.ConfirmationScreenType
import it.lanrotor.thank_you_page.ThankYouPageLocalState.PurchaseFlow
import it.lanrotor.thank_you_page.models.ThankYouPageServiceResult
import it.lanrotor.thank_you_page.screens.models.ThankYouPageScreenState
import it.lanrotor.thank_you_page.services.IThankYouPageService
import it.lanrotor.trenordstrings.R

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PurchaseFlowThankYouPageViewModel @Inject constructor(
    application: Application,
    private val thankYouPageService: IThankYouPageService
) : IThankYouPageViewModel(application) {
    /**
     * Set only by the init coroutine, and only when the service returns a success with non-null
     * data; it becomes UNRECOGNIZED when that data has no confirmation type.
     */
    override lateinit var confirmationScreenType: ConfirmationScreenType

    /**
     * Assigned in the same step as confirmationScreenType; it becomes UNRECOGNIZED when the stored
     * data has no purchase flow. Only PASS_FLOW changes the texts or the route, and any other
     * value takes the card-management branch.
     */
    override lateinit var purchaseFlow: PurchaseFlow

    /**
     * Set to true just before each startActivity call. It is written with .value, which LiveData
     * allows only on the main thread, so every caller reaches it from Main.
     */
    private val _finishActivityEvent = MutableLiveData<Boolean>()

    val finishActivityEvent: LiveData<Boolean>
        get() = _finishActivityEvent

    /**
     * Backed by Compose state, so assigning a new value recomposes the screen. The initial texts
     * match the PASS_ON_VIRTUAL_CARD and fallback branches, so the page has content before the
     * load finishes or if it fails.
     */
    override var thankYouPageScreenState: ThankYouPageScreenState by mutableStateOf(
        createScreenState(
            this.getApplication<Application>()
                .getString(R.string.ConfirmationVirtualPassDescription),
            this.getApplication<Application>().getString(R.string.GoToYourTickets)
        )
    )

    init {
        // The service call runs on the IO dispatcher. A failure result or null data leaves both
        // lateinit fields unset and the default screen state in place.
        viewModelScope.launch(Dispatchers.IO) {
            val result = thankYouPageService.getSavedThankYouPageState()
            if (result is ThankYouPageServiceResult.ThankYouPageServiceSuccess) {
                result.data?.let { thankYouPageServiceResult ->
                    confirmationScreenType = if (thankYouPageServiceResult.hasConfirmationType()) {
                        thankYouPageServiceResult.confirmationType
                    } else {
                        ConfirmationScreenType.UNRECOGNIZED
                    }
                    purchaseFlow = if (thankYouPageServiceResult.hasPurchaseFlow()) {
                        thankYouPageServiceResult.purchaseFlow
                    } else {
                        PurchaseFlow.UNRECOGNIZED
                    }
                    // The fields are filled on IO, but the screen state is replaced on Main, where
                    // the UI reads it.
                    withContext(Dispatchers.Main) {
                        // UNRECOGNIZED and any type not listed fall back to the same texts as the
                        // initial state.
                        thankYouPageScreenState =
                            when (confirmationScreenType) {
                                ConfirmationScreenType.PASS_ON_VIRTUAL_CARD ->
                                    createScreenState(
                                        this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                            .getString(
                                                R.string.ConfirmationVirtualPassDescription
                                            ),
                                        this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                            .getString(R.string.GoToYourTickets)
                                    )

                                ConfirmationScreenType.PASS_ON_PHYSICAL_CARD ->
                                    createScreenState(
                                        this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                            .getString(
                                                R.string.ConfirmationPassDescription
                                            ),
                                        this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                            .getString(R.string.GoToYourTickets)
                                    )

                                // For example, PHYSICAL_CARD with PASS_FLOW shows the
                                // purchase-pass description with the home-page label. With any
                                // other flow, including UNRECOGNIZED, it shows the manage-cards
                                // description with the my-user-cards label. These match the home
                                // and card-list routes in navigateAfterConfirmation.
                                ConfirmationScreenType.PHYSICAL_CARD ->
                                    if (purchaseFlow == PurchaseFlow.PASS_FLOW) {
                                        createScreenState(
                                            this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                                .getString(
                                                    R.string.ConfirmationUserCardPurchasePassDescription
                                                ),
                                            this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                                .getString(R.string.ConfirmationHomePage)
                                        )
                                    } else {
                                        createScreenState(
                                            this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                                .getString(
                                                    R.string.ConfirmationUserCardManageCardsDescription
                                                ),
                                            this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                                .getString(R.string.ConfirmationMyUserCards)
                                        )
                                    }

                                // Same split as PHYSICAL_CARD, using the virtual-card strings. The
                                // non-pass branch leads to PhonePassWithPassesActivity instead of
                                // the card list.
                                ConfirmationScreenType.VIRTUAL_CARD ->
                                    if (purchaseFlow == PurchaseFlow.PASS_FLOW) {
                                        createScreenState(
                                            this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                                .getString(
                                                    R.string.ConfirmationUserCardVirtualPurchasePassDescription
                                                ),
                                            this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                                .getString(R.string.ConfirmationHomePage)
                                        )
                                    } else {
                                        createScreenState(
                                            this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                                .getString(
                                                    R.string.ConfirmationUserCardVirtualManageCardsDescription
                                                ),
                                            this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                                .getString(R.string.ConfirmationMyUserCards)
                                        )
                                    }

                                else ->
                                    createScreenState(
                                        this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                            .getString(
                                                R.string.ConfirmationVirtualPassDescription
                                            ),
                                        this@PurchaseFlowThankYouPageViewModel.getApplication<Application>()
                                            .getString(R.string.GoToYourTickets)
                                    )
                            }
                    }
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context, not from an activity.
     */
    fun navigateToHome() {
        val intent = Intent(
            getApplication<Application>().applicationContext,
            NewHomeActivity::class.java
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The finish event is posted before startActivity, so observers are notified as the next
        // screen is launched.
        _finishActivityEvent.value = true

        getApplication<Application>().applicationContext.startActivity(intent)
    }

    /**
     * Same pattern as navigateToHome, targeting MyTripsActivity; it is the default target for the
     * pass types, unknown types and button-triggered confirmations.
     */
    fun navigateToMyTrips() {
        val intent = Intent(
            getApplication<Application>().applicationContext,
            MyTripsActivity::class.java
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        _finishActivityEvent.value = true
        getApplication<Application>().applicationContext.startActivity(intent)
    }

    /**
     * When isButtonTriggered is true, this always goes to My Trips and never reads
     * confirmationScreenType. That makes it the only branch usable while the field is unset. When
     * it is false, the route follows the same type and flow split used to pick the button label in
     * init.
     */
    fun navigateAfterConfirmation(isButtonTriggered: Boolean) {
        if (isButtonTriggered) {
            navigateToMyTrips()
        } else {
            when (confirmationScreenType) {
                ConfirmationScreenType.PASS_ON_VIRTUAL_CARD ->
                    navigateToMyTrips()

                ConfirmationScreenType.PASS_ON_PHYSICAL_CARD ->
                    navigateToMyTrips()

                ConfirmationScreenType.PHYSICAL_CARD -> {
                    if (purchaseFlow == PurchaseFlow.PASS_FLOW) {
                        navigateToHome()
                    } else {
                        val intent = Intent(
                            getApplication<Application>().applicationContext,
                            PassCardsListActivity::class.java
                        ).apply {
                            // The card list receives areCardsClickable set to false under that
                            // exact key.
                            putExtra("areCardsClickable", false)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // Set on Main, as in the shared navigation helpers.
                        _finishActivityEvent.value = true
                        getApplication<Application>().applicationContext.startActivity(intent)
                    }
                }

                ConfirmationScreenType.VIRTUAL_CARD ->
                    if (purchaseFlow == PurchaseFlow.PASS_FLOW) {
                        navigateToHome()
                    } else {
                        val intent = Intent(
                            getApplication<Application>().applicationContext,
                            PhonePassWithPassesActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // Set before startActivity, matching the other navigation paths.
                        _finishActivityEvent.value = true
                        getApplication<Application>().applicationContext.startActivity(intent)
                    }

                else -> navigateToMyTrips()
            }
        }
    }

    /**
     * If the load never set confirmationScreenType, this takes the button-triggered path straight
     * to My Trips, because reading an unset lateinit would throw.
     */
    override fun onConfirmAction() {
        if (!this::confirmationScreenType.isInitialized) {
            navigateAfterConfirmation(true)
        } else when (confirmationScreenType) {
            // Pass purchases store the pass tab as the one to open before navigating
            ConfirmationScreenType.PASS_ON_VIRTUAL_CARD ->
                viewModelScope.launch(Dispatchers.IO) {
                    // The reset runs before the save, so the PASS tab written next is not cleared
                    // by it. The first and third save arguments are passed as null.
                    thankYouPageService.resetThankYouPageState()
                    thankYouPageService.saveThankYouPageState(
                        null,
                        ThankYouPageLocalState.MyTripsTab.PASS,
                        null
                    )
                    // Navigation is done on Main because it sets the LiveData value and starts an
                    // activity.
                    withContext(Dispatchers.Main) {
                        navigateAfterConfirmation(false)
                    }
                }

            // Same steps as PASS_ON_VIRTUAL_CARD: reset, save the PASS tab, then navigate on Main,
            // which leads to My Trips.
            ConfirmationScreenType.PASS_ON_PHYSICAL_CARD ->
                viewModelScope.launch(Dispatchers.IO) {
                    thankYouPageService.resetThankYouPageState()
                    thankYouPageService.saveThankYouPageState(
                        null,
                        ThankYouPageLocalState.MyTripsTab.PASS,
                        null
                    )
                    withContext(Dispatchers.Main) {
                        navigateAfterConfirmation(false)
                    }
                }

            else -> navigateAfterConfirmation(false)
        }
    }

    /**
     * The page title and title always use the same string, and every state shows the same
     * success animation, so only the description and button label vary by type.
     */
    fun createScreenState(
        description: String,
        buttonLabel: String
    ): ThankYouPageScreenState = ThankYouPageScreenState(
        pageTitle = getApplication<Application>().getString(R.string.ConfirmationUserCardTitle),
        title = getApplication<Application>().getString(R.string.ConfirmationUserCardTitle),
        description = description,
        mainButtonTitle = buttonLabel,
        iconRawId = it.lanrotor.trenorddrawables.R.raw.success
    )
}
