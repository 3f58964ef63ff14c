/*
 * Declares the view model contract for an input form that keeps its state, takes a chosen birth
 * date and confirms.
 */
package it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.screens.states.TiloInputFormState
import java.util.Date

abstract class ITiloInputFormViewModel(application: Application) : AndroidViewModel(application) {
    abstract var tiloInputFormState: TiloInputFormState

    abstract fun onBirthdateSelected(date: Date)

    /**
     * The caller passes the action; when it runs is left to each implementation.
     */
    abstract fun onConfirm(onFormFilled: () -> Unit)
}
