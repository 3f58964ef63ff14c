/*
 * Declares what a contracts list view model must provide: a replaceable screen state and handlers
 * for a chosen date and time that report back through callbacks instead of return values.
 */
package it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.travel_title_digitalization.views.contractsList.screens.states.ContractsListState
import java.util.Date

abstract class IContractsListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The result reaches the caller only as the Boolean passed to nextScreen.
     */
    abstract fun updateDepartureTime(newDepartureTime: Date, nextScreen: (Boolean) -> Unit)

    abstract fun updateDepartureDate(newDepartureDate: Date, showTimePicker: (Date) -> Unit)

    /**
     * Declared var, so implementations can swap in a whole new ContractsListState.
     */
    abstract var contractsListState: ContractsListState
}
