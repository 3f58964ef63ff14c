/*
 * Runs a station picker screen. It keeps one Compose-observed StationsListState, fills it with
 * stations from IStationsService, and writes the chosen station back through
 * IStationListFlowRepository as the departure or the arrival. initViewModel must run first: it
 * reads which station is being requested, starts the first search and installs the search bar
 * callback, which stores the typed text and calls getStations again on every change. getStations
 * replaces the placeholder rows with the results or with an error dialog, and each result row's
 * callback saves its station and then calls navigateUp. Every state change assigns a modified copy
 * of the whole state object to stationsListState.
 */
package it.lanrotor.stations_list.viewmodels

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.core.models.Status
import it.lanrotor.stations_list.StationsListFlowState
import it.lanrotor.stations_list.datastore.IStationListFlowRepository
import it.lanrotor.stations_list.screens.mappers.toSSTIBMTagZone
import it.lanrotor.stations_list.screens.states.StationsListState
import it.lanrotor.stations_service_repository.services.IStationsService
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordstrings.R as RStrings
import it.lanrotor.trenordui.components.dialogs.alertDialog.states.LanrotorAlertDialogState
import it.lanrotor.trenordui.components.searchBar.states.SearchBarState
import it.lanrotor.trenordui.components.stationListItem.states.StationListItemState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt builds this view model with the Application, which is used here only to read string
 * resources, and with the two interfaces that do all data access.
 */
@HiltViewModel
class StationsListViewModel @Inject constructor(
    application: Application,
    private val stationsService: IStationsService,
    private val stationsListFlowRepository: IStationListFlowRepository
) : IStationsListViewModel(application) {

    // Placeholder state with 20 loading rows shown until the real data arrives
    private var stationsListStateHolder: StationsListState by mutableStateOf(
        StationsListState(
            isLoading = true,
            errorDialogState = null,
            title = " ----------   ---- ",
            searchBarState = SearchBarState(
                searchBarValue = TextFieldValue(),
                placeholder = "",
                onValueChange = { }
            ),
            stationListItems = mutableListOf<StationListItemState>().apply {
                // The placeholder rows use dash strings as their names and have no-op selection
                // callbacks, so tapping them before real data arrives does nothing.
                repeat(20) {
                    add(
                        StationListItemState(
                            isLoading = true,
                            iconId = R.drawable.i_train,
                            stationName = " ------------------- ",
                            stibmTagZone = null,
                            onStationSelected = { }
                        )
                    )
                }
            }
        )
    )

    /**
     * The setter writes to the mutableStateOf-backed holder, so each assignment of a new copy lets
     * Compose observe the change and recompose the screen.
     */
    override var stationsListState: StationsListState
        get() = stationsListStateHolder
        set(value) {
            stationsListStateHolder = value
        }

    /**
     * Holds the last search coroutine so that the next getStations call can cancel it; it is null
     * until the first search.
     */
    private var searchJob: Job? = null

    override fun getStations(searchedName: String, exactMatch: Boolean, navigateUp: () -> Unit) {
        // Each call cancels the coroutine started by the previous one, so when the user types
        // quickly only the last query typed updates the list.
        searchJob?.cancel()
        // The service call runs on the IO dispatcher, and the state is assigned only after
        // switching to Main inside the same job.
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // useMetastations is the inverse of exactMatch, so exactMatch = false becomes
            // useMetastations = true, and every call in this class passes false.
            val stationsResult = stationsService.getFilteredStations(
                name = searchedName,
                useMetastations = !exactMatch
            )
            withContext(Dispatchers.Main) {
                // On any status other than SUCCESS the placeholder rows are cleared and the error
                // dialog is shown; the screen leaves through navigateUp from any of its buttons.
                if (stationsResult.status == Status.SUCCESS) {
                    // Only isLoading and the rows are replaced. The title, the search bar and any
                    // earlier errorDialogState carry over through copy. A station with a null name
                    // is shown as an empty string, and a station with no tariff zones gets a null
                    // stibmTagZone.
                    stationsListState = stationsListState.copy(
                        isLoading = false,
                        stationListItems = stationsResult.data!!.map { station ->
                            StationListItemState(
                                isLoading = false,
                                iconId = R.drawable.i_train,
                                stationName = station.name ?: "",
                                stibmTagZone = station.tariffZones.firstOrNull()
                                    ?.toSSTIBMTagZone(),
                                onStationSelected = {
                                    stationsListState = stationsListState.copy(
                                        isLoading = true,
                                        stationListItems = stationsListState.stationListItems
                                            .map { it.copy(isLoading = true) }
                                    )
                                    viewModelScope.launch(Dispatchers.IO) {
                                        // The requested station is read again when a row is
                                        // tapped, not taken from initViewModel's earlier read.
                                        // Only DEPARTURE updates the departure station, and every
                                        // other value falls through to the arrival branch.
                                        when (stationsListFlowRepository.fetchStationListState().requestedStation) {
                                            StationsListFlowState.RequestedStation.DEPARTURE -> {
                                                stationsListFlowRepository.updateDepartureStation(
                                                    station.mirCode.orEmpty(),
                                                    station.name.orEmpty(),
                                                    station.sbmeCode.toString()
                                                )
                                            }
                                            else -> {
                                                // Null mirCode and name are sent as empty strings,
                                                // the same conversion the departure branch uses.
                                                stationsListFlowRepository.updateArrivalStation(
                                                    station.mirCode.orEmpty(),
                                                    station.name.orEmpty(),
                                                    station.sbmeCode.toString())
                                            }
                                        }
                                        // navigateUp runs on Main only after the repository update
                                        // has returned, so the screen leaves once the selection
                                        // has been written.
                                        withContext(Dispatchers.Main) {
                                           navigateUp()
                                        }
                                    }
                                }
                            )
                        }
                    )
                } else {
                    // The rows are emptied, so no placeholder rows remain behind the dialog.
                    // dismissText is null, which leaves the dialog with only the Ok confirm text.
                    stationsListState = stationsListState.copy(
                        isLoading = false,
                        stationListItems = emptyList(),
                        errorDialogState = LanrotorAlertDialogState(
                            title = getApplication<Application>().getString(RStrings.string.Warning),
                            text = getApplication<Application>().getString(RStrings.string.GenericErrorMessage),
                            confirmText = getApplication<Application>().getString(RStrings.string.Ok),
                            dismissText = null
                        )
                    )
                }
            }
        }
    }

    /**
     * navigateUp is passed down to getStations and to the search bar callback, so every selection
     * path can leave the screen.
     */
    override fun initViewModel(navigateUp: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // This read decides which title, placeholder and callback are installed below.
            val stationListFlowState = stationsListFlowRepository.fetchStationListState()
            // searchedName is the text in the search bar, empty on the first load, so a repeated
            // call (a recomposed or recreated screen) keeps the stations matching the typed text.
            getStations(stationsListState.searchBarState.searchBarValue.text, exactMatch = false, navigateUp = navigateUp)
            // getStations has already launched its own job, so the search can finish before or
            // after the title is set. Each write copies the current state, so neither write drops
            // the other's fields.
            withContext(Dispatchers.Main) {
                when (stationListFlowState.requestedStation) {
                    StationsListFlowState.RequestedStation.DEPARTURE -> {
                        val departureString =
                            getApplication<Application>().getString(RStrings.string.DepartureStation)
                        // The callback first stores the full TextFieldValue, which includes the
                        // cursor and selection, so the field shows what was typed. It then starts
                        // a new search that cancels the one still running.
                        stationsListState = stationsListState.copy(
                            searchBarState = stationsListState.searchBarState.copy(
                                placeholder = departureString,
                                onValueChange = {
                                    stationsListState = stationsListState.copy(
                                        searchBarState = stationsListState.searchBarState.copy(
                                            searchBarValue = it
                                        )
                                    )
                                    getStations(
                                        searchedName = it.text,
                                        exactMatch = false,
                                        navigateUp
                                    )
                                }
                            ),
                            title = departureString
                        )
                    }
                    else -> {
                        // This branch is the same as the departure branch except for its string,
                        // and it covers every requestedStation other than DEPARTURE.
                        val arrivalString =
                            getApplication<Application>().getString(RStrings.string.ArrivalStation)
                        stationsListState = stationsListState.copy(
                            searchBarState = stationsListState.searchBarState.copy(
                                placeholder = arrivalString,
                                onValueChange = {
                                    stationsListState = stationsListState.copy(
                                        searchBarState = stationsListState.searchBarState.copy(
                                            searchBarValue = it
                                        )
                                    )
                                    getStations(
                                        searchedName = it.text,
                                        exactMatch = false,
                                        navigateUp
                                    )
                                }
                            ),
                            title = arrivalString
                        )
                    }
                }
            }
        }
    }
}
