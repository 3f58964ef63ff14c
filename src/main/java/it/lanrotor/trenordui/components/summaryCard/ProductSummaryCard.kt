/*
 * Renders a product summary as a full-width card with a circular icon on the left and a vertical
 * stack of text entries beside it. All content comes from ProductsSummaryListState: the icon
 * state, the text entries in list order, and the indexes after which a divider is drawn. The
 * second entry gets extra spacing to set it apart from its neighbours.
 */
package it.lanrotor.trenordui.components.summaryCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.components.circularIcon.CircularIcon
import it.lanrotor.trenordui.components.summaryCard.models.ProductsSummaryListState
import it.lanrotor.trenordui.components.textEntry.TextEntry2
import it.lanrotor.trenordui.theme.LanrotorTheme

/**
 * The caller's modifier applies only to the outer Card, and fillMaxWidth is always added on top of
 * it.
 */
@Composable
fun ProductsSummaryCard(
    productsSummaryListState: ProductsSummaryListState,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                CircularIcon(productsSummaryListState.circularIconState)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The two paddings add up. For index 1 the result is 8dp on top and 8+8=16dp
                    // below, while every other entry gets no padding.
                    productsSummaryListState.textEntries.forEachIndexed { index, textEntry ->
                        TextEntry2(
                            textEntry,
                            modifier = Modifier
                                .padding(
                                    vertical = if (index == 1) 8.dp else 0.dp
                                )
                                .padding(
                                    bottom = if (index == 1) 8.dp else 0.dp
                                )
                        )
                        // A divider follows each entry whose index is listed, so listing 0 puts a
                        // line between the first and second entries. An index at or past the list
                        // size never matches, so it draws nothing.
                        if (productsSummaryListState.separatorsPositions.contains(index)) {
                            Divider(modifier = Modifier.padding(vertical = 8.dp))
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun SummaryCardPreview() {
    // The preview wraps its content in LanrotorTheme so that it renders with the app's theme.
    LanrotorTheme {
    }
}
