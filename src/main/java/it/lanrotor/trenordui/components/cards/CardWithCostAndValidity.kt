/*
 * Renders a card that shows a start validity, an end validity and a cost, each as a plain title
 * above a bold value. All text comes from one CardWithCostAndValidityState: its headerState goes
 * to CardWithHeader, and its other fields fill three stacked groups in the card body. Every Text
 * has a test tag, so UI tests can find each title and value.
 */
package it.lanrotor.trenordui.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.components.cards.cardWithCostAndValidity.models.CardWithCostAndValidityState

@Composable
fun CardWithConstAndValidity(modifier: Modifier = Modifier, cardWithCostAndValidityState: CardWithCostAndValidityState) {
    // The 16.dp vertical padding is chained after whatever the caller passed in, so it is added on
    // top of the caller's own modifiers.
    CardWithHeader(
        modifier = modifier.padding(vertical = 16.dp),
        headerState = cardWithCostAndValidityState.headerState
    ) {
        // The body fills the card's width and is inset 16.dp horizontally and 8.dp vertically,
        // around all three groups.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The 16.dp bottom padding here and on the end group spaces the groups apart.
            Column(
                modifier = Modifier.padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    modifier = Modifier.testTag("startTitle"),
                    text = cardWithCostAndValidityState.startVlidityTitle
                )
                Text(
                    modifier = Modifier.testTag("startDate"),
                    text = cardWithCostAndValidityState.startValidity,
                    fontWeight = FontWeight.Bold,
                )
            }
            Column(
                modifier = Modifier.padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    modifier = Modifier.testTag("endTitle"),
                    text = cardWithCostAndValidityState.endValidityTitle
                )
                Text(
                    modifier = Modifier.testTag("endDate"),
                    text = cardWithCostAndValidityState.endValidity,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The cost group has no bottom padding of its own, so only the body's 8.dp lies below
            // it.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    modifier = Modifier.testTag("costTitle"),
                    text = cardWithCostAndValidityState.costTitle
                )
                Text(
                    modifier = Modifier.testTag("cost"),
                    text = cardWithCostAndValidityState.cost,
                    fontWeight = FontWeight.Bold,
                )
            }

        }
    }
}
