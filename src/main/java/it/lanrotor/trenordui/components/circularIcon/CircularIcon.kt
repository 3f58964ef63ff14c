/*
 * Draws a drawable as a tinted glyph on a filled 40dp circle, taking the image, background and
 * tint from a CircularIconState. Three previews render it inside LanrotorTheme with the same
 * tickets drawable, each built from a different CircularClassColor: dark grey, green and white.
 */
package it.lanrotor.trenordui.components.circularIcon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.circularIcon.state.CircularClassColor
import it.lanrotor.trenordui.components.circularIcon.state.CircularIconState
import it.lanrotor.trenordui.theme.LanrotorTheme

@Composable
fun CircularIcon(circularIconState: CircularIconState, modifier: Modifier = Modifier) {

    // Order matters: clipping before the background makes the fill circular, and padding after the
    // background insets only the glyph, leaving 40 - 2 × 12 = 16dp for it while the circle stays
    // 40dp. The caller's modifier is applied first, outside these. A null description marks the
    // icon as decorative.
    Icon(
        painter = painterResource(id = circularIconState.drawableId),
        contentDescription = null,
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(circularIconState.background)
            .padding(12.dp)
            .testTag("circular_icon"),
        tint = circularIconState.tint,
    )
}

/**
 * The previews differ only in their colour class.
 */
@Preview
@Composable
fun CircularIconPreviewDarkGrey() {
    LanrotorTheme {
        CircularIcon(
            circularIconState = CircularIconState(
                drawableId = R.drawable.ic_icons_24_tickets,
                color = CircularClassColor.DARK_GREY
            )
        )
    }
}

@Preview
@Composable
fun CircularIconPreviewGreen() {
    LanrotorTheme {
        CircularIcon(
            circularIconState = CircularIconState(
                drawableId = R.drawable.ic_icons_24_tickets,
                color = CircularClassColor.GREEN
            )
        )
    }
}

@Preview
@Composable
fun CircularIconPreviewWhite() {
    LanrotorTheme {
        CircularIcon(
            circularIconState = CircularIconState(
                drawableId = R.drawable.ic_icons_24_tickets,
                color = CircularClassColor.WHITE
            )
        )
    }
}
