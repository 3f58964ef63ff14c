/*
 * Holds the full state that the stations list screen renders.
 */
package it.lanrotor.stations_list.screens.states

import it.lanrotor.trenordui.components.dialogs.alertDialog.states.LanrotorAlertDialogState
import it.lanrotor.trenordui.components.searchBar.states.SearchBarState
import it.lanrotor.trenordui.components.stationListItem.states.StationListItemState

/**
 * The list is shown from stationListItems, and the error dialog appears only while
 * errorDialogState is not null.
 */
data class StationsListState(
    val isLoading: Boolean,
    val searchBarState: SearchBarState,
    val stationListItems: List<StationListItemState>,
    val errorDialogState: LanrotorAlertDialogState?,
    val title: String
)
