/*
 * Loads the smart card contracts for the serial number and stations held in the shared
 * digitalization flow and shows them as selectable ticket cards. The init block reads the flow
 * state and calls the service on the IO dispatcher, then switches to Main to publish the cards or
 * an error dialog. Picking a card stores it as the selected contract. The screen must call
 * updateDepartureDate and then updateDepartureTime, which writes the activation window, contract
 * id and children flag back to the flow and then opens the next screen.
 */
package it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.catalogue.services.extension.add
import it.lanrotor.catalogue.services.extension.isTilo
import it.lanrotor.catalogue.services.models.TariffV2Subtype
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.core.models.Status
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.ITravelTitleDigitalizationService
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models.Contract
import it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow.ITravelTitleDigitalizationFlow
import it.lanrotor.travel_title_digitalization.views.contractsList.screens.states.ContractsListState
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.dialogs.alertDialog.states.LanrotorAlertDialogState
import it.lanrotor.trenordui.components.ticketCard.state.TicketCardState
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model for the contract list screen.
 *
 * @property travelTitleDigitalizationService The service used to get data
 * @property travelTitleDigitalizationFlow Holds the state of the whole digitalization flow
 */
@HiltViewModel
class ContractsListViewModel @Inject constructor(
    application: Application,
    private val travelTitleDigitalizationService: ITravelTitleDigitalizationService,
    travelTitleDigitalizationFlowRepository: ITravelTitleDigitalizationFlow,
) : IContractsListViewModel(application) {

    private val travelTitleDigitalizationFlow = travelTitleDigitalizationFlowRepository

    /**
     * The contracts fetched from internet
     */
    private lateinit var contracts: List<Contract>

    /**
     * The contract the user selected
     */
    private lateinit var selectedContract: Contract

    /**
     * The state
     */
    private val stateHolder = mutableStateOf(
        ContractsListState(
            isLoading = true,
            isConfirmButtonEnabled = false,
            errorDialogState = null,
            contractsListItems = List(4) {
                // Four disabled placeholder cards with dash titles act as a loading skeleton until
                // updateContractsList replaces the whole list.
                TicketCardState(
                    isEnabled = false,
                    isLoading = true,
                    title = "      --  ---",
                    subTitle = "      --  ---      --  ---",
                    bottomMessage = null,
                    isSelected = false,
                    onItemSelected = {}
                )
            },
            infoPopupState = LanrotorAlertDialogState(
                title = application.getString(
                    R.string.TravelTitleThatCannotBeDigitizedPopUpTitle
                ),
                text = application.getString(
                    R.string.TravelTitleThatCannotBeDigitizedPopUpDescription
                ),
                confirmText = application.getString(R.string.Ok),
                dismissText = null
            )
        )
    )

    /**
     * Backed by a Compose state holder, so each assignment triggers recomposition. Every writer
     * assigns a copy of the current value and changes only the fields it owns.
     */
    override var contractsListState: ContractsListState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    /**
     * The departure date selected by the user
     */
    private var departureDate: Date = Date()

    /**
     * To be called when the contract list is updated
     */
    private fun updateContractsList() {
        // Rebuilds every card from contracts. Selection is not kept on the cards but worked out
        // again from selectedContract on each rebuild.
        val contractsListItems = mutableListOf<TicketCardState>()
        for (contract in contracts) {
            // A contract with canBeImported false gets a disabled card with the non-digitizable
            // message as its bottom text; an importable one gets no bottom message. The
            // isInitialized check is needed because reading the lateinit selectedContract before
            // the first pick would throw. Picking a card rebuilds the list so that only that card
            // is marked, and enables the confirm button.
            contractsListItems.add(
                TicketCardState(
                    isEnabled = contract.canBeImported,
                    isLoading = false,
                    title = contract.originStation.name +
                        "-" +
                        contract.destinationStation.name,
                    subTitle = with(DateMappers) { contract.startValidity.toItalianFormatDateString() },
                    bottomMessage = if (!contract.canBeImported) {
                        getApplication<Application>().getString(
                            R.string.NonDigitizableSolution
                        )
                    } else { null },
                    isSelected = (
                        this::selectedContract.isInitialized &&
                            contract == selectedContract
                        ),
                    onItemSelected = {
                        selectedContract = contract
                        updateContractsList()
                        contractsListState = contractsListState.copy(
                            isConfirmButtonEnabled = true
                        )
                    }
                )
            )
        }
        // Clearing isLoading here ends the skeleton view even when contracts is empty.
        contractsListState = contractsListState.copy(
            isLoading = false,
            contractsListItems = contractsListItems
        )
    }

    /**
     * To be called when the user has chosen the departure date
     *
     * @param newDepartureDate the date the user selected
     * @param showTimePicker the callback to show the time picker on the screen to show
     */
    override fun updateDepartureDate(
        newDepartureDate: Date,
        showTimePicker: (referenceDate: Date) -> Unit
    ) {
        // The date is kept and passed to the picker as its reference date, so the time picker
        // opens on the chosen day.
        departureDate = newDepartureDate
        showTimePicker(departureDate)
        // The list and its cards are left loaded, not as skeletons, while the time is picked.
        contractsListState = contractsListState.copy(
            isLoading = false,
            contractsListItems = contractsListState.contractsListItems.map {
                // Only the loading flag of each card changes; titles, selection and enabled state
                // stay as they were.
                it.copy(isLoading = false)
            }
        )
    }

    /**
     * To be called when the user has chosen the departure time
     *
     * @param newDepartureTime The exact departure time with date and time the user selected
     * @param nextScreen The callback that opens the next screen, given whether the selected contract is a TILO one
     */
    override fun updateDepartureTime(
        newDepartureTime: Date,
        nextScreen: (withSmartCard: Boolean) -> Unit
    ) {
        // Needs a card to have been picked first, because selectedContract is lateinit and reading
        // it uninitialized throws.
        viewModelScope.launch(Dispatchers.IO) {
            // The activation window runs from the chosen time to that time advanced by the
            // contract's validity through the add extension.
            travelTitleDigitalizationFlow.updateActivationDate(
                newDepartureTime,
                newDepartureTime.add(selectedContract.validity)
            )
            travelTitleDigitalizationFlow.updateContractId(selectedContract.contractId)
            // The children flag is true only when the tariff subtype is CHILDREN.
            travelTitleDigitalizationFlow.setIsChildren(
                selectedContract.tariffSubtype == TariffV2Subtype.CHILDREN
            )
            // The callback runs on Main because it drives navigation. Its argument is true when
            // the contract's pricing model is a TILO one.
            withContext(Dispatchers.Main) {
                nextScreen(selectedContract.pricingModel.isTilo())
            }
        }
    }

    init {
        // The fetch starts as soon as the view model is created. The flow state is read first
        // because the service call needs its serial number and the two station MIR codes.
        viewModelScope.launch(Dispatchers.IO) {
            val travelTitleDigitalizationState =
                travelTitleDigitalizationFlow.fetchTravelTitleDigitalizationState()
            val response = travelTitleDigitalizationService.getSmartCardContracts(
                travelTitleDigitalizationState.serialNumber,
                travelTitleDigitalizationState.departureStationMirCode,
                travelTitleDigitalizationState.arrivalStationMirCode
            )
            // Switches back to Main before touching the Compose state or the contracts list.
            withContext(Dispatchers.Main) {
                if (response.status == Status.SUCCESS) {
                    // A SUCCESS status is taken to carry data, and the !! throws if it does not.
                    contracts = response.data!!
                    if (contracts.isNotEmpty()) {
                        updateContractsList()
                    } else {
                        // With no contracts, the cards are not rebuilt, so the four skeleton cards
                        // stay in the list while the page-level loading flag is cleared. The
                        // dialog text names the departure and arrival stations.
                        contractsListState = contractsListState.copy(
                            isLoading = false,
                            errorDialogState = LanrotorAlertDialogState(
                                title = getApplication<Application>().getString(
                                    R.string.NonExistingCombination
                                ),
                                text = getApplication<Application>().getString(
                                    R.string.NonExistingCombinationDescription,
                                    travelTitleDigitalizationState.departureStationName,
                                    travelTitleDigitalizationState.arrivalStationName
                                ),
                                confirmText =
                                getApplication<Application>().getString(R.string.Ok),
                                dismissText = null
                            )
                        )
                    }
                } else {
                    // On any other status, a generic warning dialog is shown instead of the list.
                    contractsListState = contractsListState.copy(
                        isLoading = false,
                        errorDialogState = LanrotorAlertDialogState(
                            title = getApplication<Application>().getString(
                                R.string.Warning
                            ),
                            text = getApplication<Application>().getString(
                                R.string.GenericErrorMessage
                            ),
                            confirmText =
                            getApplication<Application>().getString(R.string.Ok),
                            dismissText = null
                        )
                    )
                    // The empty list initializes contracts, so a later updateContractsList would
                    // build no cards instead of throwing on the lateinit field.
                    contracts = emptyList()
                }
            }
        }
    }
}
