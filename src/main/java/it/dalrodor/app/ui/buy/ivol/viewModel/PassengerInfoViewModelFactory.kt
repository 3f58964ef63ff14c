/*
 * Builds a PassengerInfoViewModel from the stored application and tripData for any requested
 * class; the unchecked cast relies on callers asking for that view model.
 */
package it.dalrodor.app.ui.buy.ivol.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import it.lanrotor.tariffmanager.trip.TripData

class PassengerInfoViewModelFactory(
    private val application: Application,
    private val tripData: TripData,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PassengerInfoViewModel(
            application = application,
            tripData = tripData,
        ) as T
    }
}
