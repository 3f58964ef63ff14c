/*
 * Declares the view model contract that the stations list screen calls to load stations and read
 * its state.
 */
package it.lanrotor.stations_list.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.stations_list.screens.states.StationsListState

abstract class IStationsListViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * navigateUp is passed in so that the view model can leave the screen itself.
     */
    abstract fun initViewModel(
        navigateUp: () -> Unit
    )

    /**
     * searchedName defaults to empty.
     */
    abstract fun getStations(
        searchedName: String = "",
        useMetastations: Boolean,
        navigateUp: () -> Unit
    )

    /**
     * The screen reads this state.
     */
    abstract var stationsListState: StationsListState
}
