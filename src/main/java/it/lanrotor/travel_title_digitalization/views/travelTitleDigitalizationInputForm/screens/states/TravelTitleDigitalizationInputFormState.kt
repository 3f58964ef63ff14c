/*
 * Holds one snapshot of the travel title form, with loading and error flags, confirm button
 * enablement, both stations with icon states, and serial number field state.
 */
package it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.screens.states

import it.lanrotor.trenordui.components.circularIcon.state.CircularIconState
import it.lanrotor.trenordui.components.textField.outlinedTextFieldWithCircularIcon.state.OutlinedTextFieldWithCircularIconState

/**
 * As a data class, each change is a new instance, for example via copy.
 */
data class TravelTitleDigitalizationInputFormState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val isConfirmButtonEnabled: Boolean,
    val departureStation: String,
    val departureStationIconState: CircularIconState,
    val destinationStation: String,
    val destinationStationIconState: CircularIconState,
    val serialNumber: OutlinedTextFieldWithCircularIconState
)
