/*
 * Holds the composable lambdas used by the stations list screen: a back-arrow icon and a sample
 * list with fixed data. Keeping them in an object makes each lambda one shared instance instead of
 * a new one on every use.
 */
package it.lanrotor.stations_list.screens

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import it.lanrotor.stations_list.screens.states.StationsListState
import it.lanrotor.trenordui.components.searchBar.states.SearchBarState
import it.lanrotor.trenordui.components.stationListItem.states.StationListItemState
import it.lanrotor.trenordui.components.tag.STIBMTagZone
import it.lanrotor.trenorddrawables.R

internal object ComposableSingletonsStationsListScreen {
  /**
   * contentDescription is the text that screen readers announce for the icon.
   */
  val `lambda-1`: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "backIcon")
  }

  // Sample content for previewing the stations list
  val `lambda-2`: @Composable () -> Unit = @Composable {
    // The search bar starts from an empty TextFieldValue, and its trailing lambda does nothing.
    val searchBar = SearchBarState(
      placeholder = "Stazione di partenza",
      searchBarValue = TextFieldValue()
    ) { }
    // The four entries share a name and an icon and differ only in STIBM zone, so the sample shows
    // how each zone tag renders.
    val listOfStations = listOf(
      StationListItemState(
        false,
        iconId = R.drawable.i_train,
        stationName = "Como Camerlata",
        stibmTagZone = STIBMTagZone.MI1,
      ) { },
      StationListItemState(
        false,
        iconId = R.drawable.i_train,
        stationName = "Como Camerlata",
        stibmTagZone = STIBMTagZone.MI5,
      ) { },
      StationListItemState(
        false,
        iconId = R.drawable.i_train,
        stationName = "Como Camerlata",
        stibmTagZone = STIBMTagZone.MI4,
      ) { },
      StationListItemState(
        false,
        iconId = R.drawable.i_train,
        stationName = "Como Camerlata",
        stibmTagZone = STIBMTagZone.MI8,
      ) { },
    )
    // The positional null fills the fourth StationsListState parameter, which sits between the
    // named list items and the title.
    StationsList(
      StationsListState(
        isLoading = false,
        searchBarState = searchBar,
        stationListItems = listOfStations,
        null,
        title = "Stazione di partenza",
      )
    )
  }
}
