/*
 * Renders a selectable ticket-style card in Compose whose content and behaviour all come from one
 * TicketCardState. The state supplies the title, subtitle, optional bottom message, selection and
 * enabled flags, and the onItemSelected callback. Both the card surface and its radio button call
 * that same callback, so the caller owns the selection and must update isSelected itself. While
 * isLoading is true, each text is covered by a shimmering placeholder of its laid-out size.
 */
package it.lanrotor.trenordui.components.ticketCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

import it.lanrotor.trenordui.Values
import it.lanrotor.trenordui.components.ticketCard.state.TicketCardState
import it.lanrotor.trenordui.theme.ChateauGray
import it.lanrotor.trenordui.theme.LavanderGray
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenordui.theme.TicketShape

/**
 * A card component with a ticket-like clipped shape, built with a vertical stack of items.
 * The card includes a top area with a title, a subtitle and a [RadioButton] to be selected.
 * The bottom area of the card can show an optional message.
 *
 * @param ticketCardState The [TicketCardState] containing data to be displayed.
 * @param modifier Modifier for the [Card].
 * @param colors Defines the item color [RadioButtonColors] that will be used for this Radio Button in different states.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TicketCard(
    ticketCardState: TicketCardState,
    modifier: Modifier = Modifier,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = MaterialTheme.colors.primary
    )
) {
    // cutPositionFromBottom uses the same 30.dp as the height of the bottom message strip built
    // below, so keep the two values in step if either one changes.
    val shape = TicketShape(
        circleRadius = 8.dp,
        cutPositionFromBottom = 30.dp,
        cornerSize = CornerSize(4.dp)
    )
    // A click anywhere on the card calls onItemSelected, the same callback the radio button uses;
    // when isEnabled is false the card itself ignores clicks.
    Card(
        onClick = ticketCardState.onItemSelected,
        modifier = modifier,
        enabled = ticketCardState.isEnabled,
        shape = shape,
        elevation = Values.Card.elevation,
    ) {
        // The outer column stacks the padded title area above the fixed-height message strip; no
        // spacing is added between them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Only start and bottom padding are applied, so the radio button reaches the right
            // edge and the top of the card; the bottom padding separates the texts from the strip.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .padding(bottom = 16.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // SpaceBetween keeps the title at the start and the radio button at the end,
                    // with both centred vertically.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The title is capped at 320.dp wide and one line, and longer text ends in
                        // an ellipsis.
                        Text(
                            text = ticketCardState.title,
                            modifier = Modifier
                                .widthIn(min = 0.dp, max = 320.dp)
                                .placeholder(
                                    visible = ticketCardState.isLoading,
                                    highlight = PlaceholderHighlight.shimmer()
                                ),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 24.sp,
                                letterSpacing = 0.44.sp,
                            ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )

                        // The radio button only reflects isSelected; clicking it does not change
                        // the selection unless the callback updates the state.
                        RadioButton(
                            selected = ticketCardState.isSelected,
                            onClick = ticketCardState.onItemSelected,
                            colors = colors
                        )
                    }
                    // The subtitle sets no maxLines, so long text wraps and makes the top area
                    // taller.
                    Text(
                        text = ticketCardState.subTitle,
                        modifier = Modifier.placeholder(
                            visible = ticketCardState.isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                        style = TextStyle(
                            color = ChateauGray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 20.sp,
                            letterSpacing = 0.25.sp,
                        )
                    )
                }
            }

            // The strip is drawn at a fixed 30.dp even when bottomMessage is null, so the card's
            // height does not depend on whether a message exists; its background is LavanderGray
            // at 20% alpha.
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .background(
                    LavanderGray.copy(alpha = 0.2f),
                )
                .padding(horizontal = 16.dp)
            ) {
                // A null bottomMessage leaves the strip empty, and no placeholder is shown there
                // even while loading.
                ticketCardState.bottomMessage?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 5.dp)
                            .align(Alignment.CenterStart)
                            .placeholder(
                                visible = ticketCardState.isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        style = TextStyle(
                            lineHeight = 16.sp,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.5.sp,
                        )
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun TicketCardPreview() {
    LanrotorTheme {
    }
}
