/*
 * Draws one station row: an icon, the station name and an optional zone tag pushed to the right
 * edge, with a full-width divider underneath. All content comes from a StationListItemState. Its
 * isLoading flag covers the icon, name and tag with a shimmering placeholder, so the row can be
 * shown before real data arrives. Taps call the state's onStationSelected callback. The file-level
 * opt-in is needed because Material marks the clickable Surface overload as experimental.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package it.lanrotor.trenordui.components.stationListItem

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.stationListItem.states.StationListItemState
import it.lanrotor.trenordui.components.tag.STIBMTag
import it.lanrotor.trenordui.components.tag.STIBMTagZone
import it.lanrotor.trenordui.theme.Chicago
import it.lanrotor.trenordui.theme.LanrotorTheme

/**
 * Keeps no state of its own and reads everything from stationListItemState. The caller's modifier
 * applies only to the outer Surface; the inner layout builds fresh modifiers.
 */
@Composable
fun StationListItem(
    stationListItemState: StationListItemState,
    modifier: Modifier = Modifier
) {
    Surface(
        onClick = stationListItemState.onStationSelected,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { stationListItemState.onStationSelected.invoke() }
        ) {
            // Padding of 16dp on every side. Vertical centring lines up the icon, text and tag
            // even though their heights differ.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tinted with Chicago whatever the drawable's own colours are. The end padding
                // keeps a 16dp gap before the station name.
                Icon(
                    painter = painterResource(stationListItemState.iconId),
                    contentDescription = "icon",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .placeholder(
                            visible = stationListItemState.isLoading,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    tint = Chicago
                )
                // While loading, the placeholder hides the name but the text is still laid out, so
                // the shimmer box takes its size from stationName.
                Text(
                    text = stationListItemState.stationName,
                    modifier = Modifier.placeholder(
                        visible = stationListItemState.isLoading,
                        highlight = PlaceholderHighlight.shimmer(),
                    ),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.44.sp,
                        lineHeight = 24.sp
                    )
                )
                // A weight of 1 takes all leftover row width and pushes the tag to the right edge.
                // With no tag, the spacer simply fills the remaining space.
                Spacer(modifier = Modifier.weight(1f))

                // The tag is drawn only when a zone is set. A null zone leaves just the icon and
                // name.
                stationListItemState.stibmTagZone?.let {
                    STIBMTag(
                        it,
                        modifier = Modifier.placeholder(
                            visible = stationListItemState.isLoading,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    )
                }
            }

            // The divider sits inside the column below the row, so every item, including the last,
            // carries its own separator.
            Divider(
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

}

@Preview
@Composable
fun StationListItemPreview() {
    // Wrapping in LanrotorTheme gives the preview the app's colours and typography. With isLoading
    // set to false, it shows real content instead of shimmer.
    LanrotorTheme {
        StationListItem(
            StationListItemState(
                iconId = R.drawable.ic_search,
                stationName = "Como Camerlata",
                stibmTagZone = STIBMTagZone.MI1,
                onStationSelected = {},
                isLoading = false,

            )
        )
    }
}
