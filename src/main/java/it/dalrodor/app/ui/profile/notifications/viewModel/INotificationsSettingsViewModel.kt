/*
 * Defines what a notification settings screen can ask for: plain reads of saved trains, stations
 * and lines, and suspending calls that list, update and create subscribed travel solutions.
 */
package it.dalrodor.app.ui.profile.notifications.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.dalrodor.app.model.network.bookmarks.Direttrice
import it.dalrodor.app.model.network.bookmarks.Station
import it.dalrodor.app.model.network.bookmarks.Train
import it.lanrotor.core.models.Resource
import it.lanrotor.tariffmanager.trip.TripData

abstract class INotificationsSettingsViewModel(application: Application) :
    AndroidViewModel(application) {
    abstract fun getSubTrains(): List<Train>

    abstract fun getSubStations(): List<Station>

    abstract fun getSubLines(): List<Direttrice>

    abstract suspend fun getSubSolutions(): List<Solution>

    abstract suspend fun patchSubSolutions(solution: Solution)

    /**
     * Only the add call returns a Resource; the patch call gives the caller no outcome.
     */
    abstract suspend fun addSubSolutions(tripData: TripData): Resource<Any>
}
