/*
 * Draws a white, full-width card whose header row shows a circular icon, a title over a subtitle,
 * and an info button pushed to the far end, with an optional content slot drawn below. Every value
 * comes from the SummaryCardState passed in. While its isLoading flag is true, each element is
 * covered by a shimmer placeholder, so the card keeps its layout while data loads. The subtitle
 * and info-button callbacks are nullable, and each falls back to doing nothing. The two previews
 * wrap only the app theme.
 */
package it.lanrotor.trenordui.components.summaryCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.summaryCard.models.SummaryCardState
import it.lanrotor.trenordui.theme.AthensGrey
import it.lanrotor.trenordui.theme.Chicago
import it.lanrotor.trenordui.theme.LanrotorTheme

@Composable
fun SummaryCard(
    summaryCardState: SummaryCardState,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = Color.White,
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The modifier order sets the sizes. The end padding comes before size, so it sits
                // outside the 40dp circle, and the header column starts 40 + 16 = 56dp in. Clip,
                // placeholder and grey background then fill the circle. The inner 12dp padding
                // leaves 40 − 2×12 = 16dp for the glyph.
                Icon(
                    painter = painterResource(id = summaryCardState.iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(40.dp)
                        .clip(CircleShape)
                        .placeholder(
                            visible = summaryCardState.isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                        .background(AthensGrey)
                        .padding(12.dp)
                        .testTag("summary_card_icon"),
                    tint = Chicago
                )
                Column(
                    verticalArrangement = Arrangement.Center
                ) {

                    // Primary colour marks the subtitle as tappable only when a click callback
                    // exists. Otherwise Color.Unspecified lets the text fall back to its inherited
                    // colour.
                    val subtitleColor =
                        if (summaryCardState.onSubtitleClicked !== null) MaterialTheme.colors.primary else Color.Unspecified

                    // The text comes straight from the state with no fallback. While loading, it
                    // is still laid out under the shimmer, so the placeholder width follows
                    // whatever title is present.
                    Text(
                        text = summaryCardState.title,
                        modifier = Modifier
                            .placeholder(
                                visible = summaryCardState.isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                            .testTag("title"),
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            letterSpacing = 0.5.sp,
                            lineHeight = 16.sp,
                        )
                    )
                    // ClickableText always takes taps. The safe-call in onClick means a null
                    // callback swallows the tap without any effect.
                    ClickableText(
                        text = AnnotatedString(summaryCardState.subtitle),
                        modifier = Modifier
                            .placeholder(
                                visible = summaryCardState.isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                            .testTag("subtitle"),
                        style = TextStyle(
                            color = subtitleColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.5.sp,
                            lineHeight = 16.sp,
                        ),
                        onClick = {
                            summaryCardState.onSubtitleClicked?.invoke()
                        }
                    )
                }
                // The weighted spacer takes all remaining width, which pushes the info button to
                // the row's end whatever the title and subtitle lengths.
                Spacer(Modifier.weight(1f))
                // A null callback is replaced by an empty lambda, so the button is still drawn and
                // still shows its press feedback, but nothing runs.
                IconButton(
                    onClick = summaryCardState.onIconButtonClicked ?: {},
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.outline_info_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .placeholder(
                                visible = summaryCardState.isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            )
                            .testTag("info_icon"),
                        tint = MaterialTheme.colors.primary
                    )
                }
            }
            // The 56dp start padding equals the icon's 40dp plus its 16dp end padding. This lines
            // the slot content up with the title column, so changing either icon value needs the
            // same change here.
            Box(
                Modifier
                    .padding(start = 56.dp)
                    .placeholder(
                        visible = summaryCardState.isLoading,
                        highlight = PlaceholderHighlight.shimmer()
                    )
            ) {
                // With no content, the Box still exists but measures zero height. The 56dp padding
                // is its only width.
                content?.invoke()
            }
        }
    }
}

/**
 * Both previews render the theme wrapper with an empty body, so they show only the preview
 * background and no card.
 */
@Preview(showBackground = true)
@Composable
fun SwitchEntryPreview() {
    LanrotorTheme {

    }
}

@Preview(showBackground = true)
@Composable
fun SwitchEntryPreview2() {
    LanrotorTheme {

    }
}
