/*
 * Holds the state of the travel-title input form, which takes a departure station, an arrival
 * station and a serial number. The form state lives in a Compose mutable state. Every change
 * replaces the whole state with a copy, so the UI recomposes. Station choices arrive from the
 * station-list repository through StationListFlowCollector once updateView has started collection.
 * The serial number is formatted on each keystroke, checked against a regex, and used together
 * with the stations to enable the confirm button. onConfirm writes all three values to the
 * digitalization flow repository and then runs the next-step callback on the main thread.
 */
package it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.stations_list.StationsListFlowState
import it.lanrotor.stations_list.datastore.IStationListFlowRepository
import it.lanrotor.stations_service_repository.services.models.StationCompat
import it.lanrotor.travel_title_digitalization.services.travelTitleServiceFlow.ITravelTitleDigitalizationFlow
import it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.screens.states.TravelTitleDigitalizationInputFormState
import it.lanrotor.trenorddrawables.R as RDrawables
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.circularIcon.state.CircularClassColor
import it.lanrotor.trenordui.components.circularIcon.state.CircularIconState
import it.lanrotor.trenordui.components.textField.outlinedTextField.models.OutlinedTextFieldState
import it.lanrotor.trenordui.components.textField.outlinedTextFieldWithCircularIcon.state.OutlinedTextFieldWithCircularIconState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TravelTitleDigitalizationInputFormViewModel
    @Inject
    constructor(
        application: Application,
        private val stationsListFlowRepository: IStationListFlowRepository,
        private val travelTitleDigitalizationFlowRepository: ITravelTitleDigitalizationFlow,
    ) : ITravelTitleDigitalizationInputFormViewModel(application) {
        // Initial state: placeholder station labels, WHITE station icons and an empty serial
        // number. The confirm button is disabled until updateFormValidity finds a valid serial and
        // both stations.
        private val inputFormState =
            mutableStateOf(
                TravelTitleDigitalizationInputFormState(
                    isLoading = false,
                    hasError = false,
                    isConfirmButtonEnabled = false,
                    destinationStation = application.getString(R.string.ArrivalStation),
                    departureStation = application.getString(R.string.DepartureStation),
                    serialNumber =
                        OutlinedTextFieldWithCircularIconState(
                            outlinedTextFieldState =
                                OutlinedTextFieldState(
                                    _label =
                                        application.getString(R.string.CopSerialNumberTitle).uppercase(),
                                    value =
                                        TextFieldValue(),
                                    hint = "00000-0000000000",
                                ),
                            circularIconState =
                                CircularIconState(
                                    drawableId = RDrawables.drawable.ic_icons_24_tickets,
                                    color = CircularClassColor.GREEN,
                                ),
                        ),
                    destinationStationIconState =
                        CircularIconState(
                            drawableId = RDrawables.drawable.ic_icons_24_flag,
                            color = CircularClassColor.WHITE,
                        ),
                    departureStationIconState =
                        CircularIconState(
                            drawableId = RDrawables.drawable.ic_home,
                            color = CircularClassColor.WHITE,
                        ),
                ),
            )

        // Both repositories are reset in a background coroutine. The reset is not awaited, so it
        // has not necessarily finished when the constructor returns.
        init {
            viewModelScope.launch(Dispatchers.IO) {
                stationsListFlowRepository.resetState()
                travelTitleDigitalizationFlowRepository.resetState()
            }
        }

        // Writes go straight to the Compose state, so every assignment of a copied state triggers
        // recomposition.
        override var travelTitleDigitalizationInputFormState: TravelTitleDigitalizationInputFormState
            get() = inputFormState.value
            set(value) {
                inputFormState.value = value
            }
        // These stay uninitialised until the collector receives a non-blank name. Reading them
        // before that throws, which is why updateFormValidity checks isInitialized.
        lateinit var arrivalStation: StationCompat
        lateinit var departureStation: StationCompat

        // Returns a lambda instead of acting immediately. Only invoking the returned lambda
        // records DEPARTURE as the requested station and then opens the list on the main thread.
        // The trailing Unit makes the lambda return Unit instead of the launched Job.
        override fun selectDepartureStation(showStationsList: () -> Unit) =
            {
                viewModelScope.launch(Dispatchers.IO) {
                    stationsListFlowRepository.updateRequestedStation(StationsListFlowState.RequestedStation.DEPARTURE)
                    withContext(Dispatchers.Main) {
                        showStationsList()
                    }
                }
                Unit
            }

        override fun selectArrivalStation(showStationsList: () -> Unit) =
            {
                viewModelScope.launch(Dispatchers.IO) {
                    stationsListFlowRepository.updateRequestedStation(StationsListFlowState.RequestedStation.ARRIVAL)
                    withContext(Dispatchers.Main) {
                        showStationsList()
                    }
                }
                Unit
            }

        // An empty field is skipped, so it never shows an error. Otherwise the error is set to
        // InvalidSerialNumber when the regex fails, or cleared to an empty string when it matches.
        override fun validateSerialNumber() {
            if (travelTitleDigitalizationInputFormState.serialNumber.outlinedTextFieldState.value.text.isNotEmpty()) {
                travelTitleDigitalizationInputFormState =
                    travelTitleDigitalizationInputFormState.copy(
                        serialNumber =
                            travelTitleDigitalizationInputFormState.serialNumber.copy(
                                outlinedTextFieldState =
                                    travelTitleDigitalizationInputFormState.serialNumber.outlinedTextFieldState.copy(
                                        error =
                                            if (!(isSerialNumberValid())) {
                                                getApplication<Application>().getString(R.string.InvalidSerialNumber)
                                            } else {
                                                ""
                                            },
                                    ),
                            ),
                    )
            }
        }

        // Every edit clears any error, so an error reappears only through validateSerialNumber.
        override fun updateSerialNumber(textFieldValue: TextFieldValue) {
            var value: TextFieldValue = textFieldValue
            // Appends the separator once the fifth digit is typed and moves the cursor after it
            if (textFieldValue.text.length == 5 &&
                travelTitleDigitalizationInputFormState.serialNumber.outlinedTextFieldState.value.text.length == 4
            ) {
                // Example: the previous text "1234" becomes "12345", which turns into "12345-"
                // with the cursor at index 6. Deleting back from "12345-" to "12345" has a
                // previous length of 6, not 4, so the dash is not re-added.
                value =
                    value.copy(
                        text = textFieldValue.text + "-",
                        selection =
                            TextRange(
                                textFieldValue.text.plus("-").length,
                            ),
                    )
            } else if (textFieldValue.text.length > 15) {
                // Longer input, such as a paste, is cut to 15 characters. That is the exact length
                // of a valid serial: 5 digits, a dash and 9 digits.
                value = value.copy(text = value.text.substring(0, 15))
            }
            travelTitleDigitalizationInputFormState =
                travelTitleDigitalizationInputFormState.copy(
                    serialNumber =
                        travelTitleDigitalizationInputFormState.serialNumber.copy(
                            outlinedTextFieldState =
                                travelTitleDigitalizationInputFormState.serialNumber.outlinedTextFieldState.copy(
                                    value = value,
                                    error = "",
                                ),
                        ),
                )
            updateFormValidity()
        }

        // The regex requires the whole text to match. "12345-123456789" passes, while
        // "12345-12345678" or text without the dash fails.
        private fun isSerialNumberValid(): Boolean {
            val pattern = "[0-9]{5}\\-[0-9]{9}"
            return pattern
                .toRegex()
                .matches(travelTitleDigitalizationInputFormState.serialNumber.outlinedTextFieldState.value.text)
        }

        // This is public so StationListFlowCollector can call it after updating the stations. It
        // also runs after every serial-number edit.
        fun updateFormValidity() {
            travelTitleDigitalizationInputFormState =
                travelTitleDigitalizationInputFormState.copy(
                    isConfirmButtonEnabled = (isSerialNumberValid() && ::departureStation.isInitialized && ::arrivalStation.isInitialized),
                )
        }

        // Both stations must be selected before this runs, which the confirm button's enabled
        // state enforces. A missing sbmeCode is sent as -1. The writes happen in order on IO
        // before navigation.
        override fun onConfirm(nextStep: () -> Unit) {
            viewModelScope.launch(Dispatchers.IO) {
                travelTitleDigitalizationFlowRepository.updateDepartureStation(
                    stationName = departureStation.name!!,
                    stationMirCode = departureStation.mirCode!!,
                    stationSbme = departureStation.sbmeCode?.toInt() ?: -1,
                )
                travelTitleDigitalizationFlowRepository.updateArrivalStation(
                    stationName = arrivalStation.name!!,
                    stationMirCode = arrivalStation.mirCode!!,
                    stationSbme = arrivalStation.sbmeCode?.toInt() ?: -1,
                )
                travelTitleDigitalizationFlowRepository.updateSerialNumber(
                    serialNumber = travelTitleDigitalizationInputFormState.serialNumber.outlinedTextFieldState.value.text,
                )
                // The navigation callback is switched back to the main thread, after all three
                // repository updates have run.
                withContext(Dispatchers.Main) {
                    nextStep()
                }
            }
        }

        // Each call starts another collection in viewModelScope. Emissions are handled by a new
        // StationListFlowCollector, which moves its work onto the main thread.
        override fun updateView() {
            viewModelScope.launch(Dispatchers.IO) {
                stationsListFlowRepository.stationListFlow.collect(StationListFlowCollector(this@TravelTitleDigitalizationInputFormViewModel))
            }
        }
    }
