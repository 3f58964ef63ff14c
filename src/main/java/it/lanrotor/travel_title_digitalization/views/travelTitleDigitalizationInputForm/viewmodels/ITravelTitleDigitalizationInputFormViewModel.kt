/*
 * Declares the view model contract for the travel title form: it exposes the form state plus
 * operations to pick stations, edit and check the serial number, refresh and confirm.
 */
package it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.screens.states.TravelTitleDigitalizationInputFormState

abstract class ITravelTitleDigitalizationInputFormViewModel(application: Application) :
    AndroidViewModel(application) {
    abstract var travelTitleDigitalizationInputFormState: TravelTitleDigitalizationInputFormState

    /**
     * Returns a no-argument function rather than acting at once, and selectArrivalStation has the
     * same shape.
     */
    abstract fun selectDepartureStation(showStationsList: () -> Unit): () -> Unit

    abstract fun selectArrivalStation(showStationsList: () -> Unit): () -> Unit

    abstract fun updateSerialNumber(textFieldValue: TextFieldValue)

    abstract fun updateView()

    abstract fun validateSerialNumber()

    abstract fun onConfirm(nextStep: () -> Unit)
}
