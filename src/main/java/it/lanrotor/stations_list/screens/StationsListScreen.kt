/*
 * Renders a station list screen entirely from a view model's StationsListState. StationsListScreen
 * first passes the navigate-up callback to the view model. It then builds a Scaffold with a top
 * bar showing the state's title and a back button, and puts StationsList in the body. StationsList
 * stacks a search bar above a lazily built column of station items, both read from the same state
 * object. If the state holds an error dialog state, an alert dialog is drawn over the list.
 */
package it.lanrotor.stations_list.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.placeholder.placeholder
import it.lanrotor.stations_list.screens.states.StationsListState
import it.lanrotor.stations_list.viewmodels.IStationsListViewModel
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog
import it.lanrotor.trenordui.components.searchBar.SearchBar
import it.lanrotor.trenordui.components.stationListItem.StationListItem
import it.lanrotor.trenordui.theme.DarkGreen
import it.lanrotor.trenordui.theme.LanrotorTheme

/**
 * The theme is given no content, so this preview shows no screen elements.
 */
@Preview
@Composable
fun StationListPreview() {
    LanrotorTheme {
    }
}

@Composable
fun StationsList(stationsListState: StationsListState, modifier: Modifier = Modifier) {
    // Calling fillMaxSize on the passed modifier keeps whatever the caller set on it, such as the
    // Scaffold content padding, and fills the space that remains.
    Surface(modifier = modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // The gradient runs from DarkGreen on the left to the theme background on the right
            // and sits behind the search bar only. Because of wrapContentHeight, the band is as
            // tall as the bar plus its 16 dp padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(
                                DarkGreen,
                                MaterialTheme.colors.background
                            )
                        )
                    )
            ) {
                SearchBar(
                    searchBarState = stationsListState.searchBarState,
                    modifier = Modifier.padding(16.dp)
                )
            }
            // Inside the Column, fillMaxSize takes only the height left below the search bar, so
            // the items scroll under it while the bar stays in place.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // No key is given, so items are tracked by their position in stationListItems.
                // Each element becomes one StationListItem with 16 dp side padding.
                items(stationsListState.stationListItems) {
                    StationListItem(
                        stationListItemState = it,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }

        }
    }
}

@Composable
fun StationsListScreen(
    iStationsListViewModel: IStationsListViewModel,
    navigateUp: () -> Unit,
) {
    // This call runs during composition, so it is repeated on every recomposition of
    // StationsListScreen, not made only once.
    iStationsListViewModel.initViewModel(navigateUp)
    // The Scaffold repeats the same gradient as its background. The Scaffold and the top bar are
    // both transparent, so the gradient shows behind the title. While isLoading is true, the title
    // text is covered by a shimmering placeholder.
    Scaffold(
        modifier = Modifier
            .background(
                Brush.horizontalGradient(
                    colors = listOf(
                        DarkGreen,
                        MaterialTheme.colors.background
                    )
                )
            ),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = iStationsListViewModel.stationsListState.title,
                        modifier = Modifier.placeholder(
                            visible = iStationsListViewModel.stationsListState.isLoading,
                            color = Color.Unspecified,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                        fontSize = 23.sp
                    )
                },
                navigationIcon = {
                    IconButton(onClick = navigateUp) {
                        Icon(
                            imageVector = Icons.Outlined.ArrowBack,
                            contentDescription = "",
                        )
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp
            )
        },
        backgroundColor = Color.Transparent,
    ) {
        // The padding from the Scaffold's content lambda keeps the search bar and list below the
        // top bar instead of underneath it.
        StationsList(stationsListState = iStationsListViewModel.stationsListState, Modifier.padding(it))
        // Every button of the error dialog leaves the screen, as there is no list to pick from.
        iStationsListViewModel.stationsListState.errorDialogState?.let { errorDialogState ->
            LanrotorAlertDialog(
                lanrotorAlertDialogState = errorDialogState,
                onConfirm = navigateUp,
                onDismissRequest = navigateUp,
                onDismiss = navigateUp
            )
        }
    }
}
