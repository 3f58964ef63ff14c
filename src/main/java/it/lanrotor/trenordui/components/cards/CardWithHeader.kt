/*
 * Draws a rounded, shadowed card whose full-width top strip, on the theme's secondary color, shows
 * a Header built from the given HeaderState, with the caller's content stacked below it. Tapping
 * the header runs the onCardClick callback of the optional ExpandableCardOnClickBehavior, or
 * nothing when none is given.
 */
package it.lanrotor.trenordui.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.R
import it.lanrotor.trenordui.components.cards.models.ExpandableCardOnClickBehavior
import it.lanrotor.trenordui.components.cards.models.HeaderState
import it.lanrotor.trenordui.theme.LanrotorTheme

/**
 * Card with a header on a colored background
 * @param modifier: Compose modifier
 * @param headerState: title and icon for the Header
 * @param onClickBehavior: Callback when the header is tapped
 * @param content: content shown below the header
 *
 */
@Composable
fun CardWithHeader(
    modifier: Modifier,
    headerState: HeaderState,
    onClickBehavior: ExpandableCardOnClickBehavior? = null,
    content: @Composable () -> Unit
) {

    // With no behavior, or a null callback, a do-nothing lambda is used, so the header still takes
    // taps but they have no effect.
    val onClicked = onClickBehavior?.onCardClick ?: { Unit }

    // The shadow modifier is appended after the caller's modifier, so the caller's size and
    // padding apply before the 4 dp shadow.
    Card(
        modifier = modifier.shadow(4.dp),
        shape = RoundedCornerShape(10.dp)
    ) {

        // Stacks the header strip above the content.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.secondary)
            ) {

                // Remembered so the same interaction source survives recomposition.
                val interactionSource = remember { MutableInteractionSource() }

                // Because padding comes before clickable, taps register only inside the 16 dp
                // inset; indication null means no ripple is shown. The test tag lets UI tests find
                // and tap this row.
                Row(
                    modifier = Modifier
                        .testTag("click_to_expand")
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickable(interactionSource = interactionSource, indication = null, onClick = onClicked),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Header(headerState = headerState)
                }
            }

            // Content sits outside the colored strip, so it keeps the card's own background.
            content()
        }
    }
}

/**
 * Renders one sample card in the IDE preview with no click behavior.
 */
@Preview
@Composable
fun preview() {
    LanrotorTheme {
        CardWithHeader(
            modifier = Modifier,
            headerState = HeaderState(
                icon = R.drawable.svg_arrow_left,
                iconColor = null,
                title = "Easy guadagna€€",
                titleColor = MaterialTheme.colors.onSurface,
                subtitle = "€€€"
            ),
            onClickBehavior = null
        ) {}
    }
}
