/*
 * A two-position toggle drawn as a pill-shaped card with two icons side by side. A ring image
 * slides under the selected icon, and colour animations tint the selected icon with the theme's
 * primary colour and the other black. The selected position comes entirely from `SwitchIconState`.
 * The composable never changes it; it only reports taps through `onClick`, so the caller must flip
 * the state and pass it back, as the preview does.
 */
package it.lanrotor.trenordui.components.switchButton

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.switchButton.models.SwitchIconState
import it.lanrotor.trenordui.components.switchButton.models.SwitchState
import it.lanrotor.trenordui.theme.LanrotorTheme

@Composable
fun SwitchButton(
    modifier: Modifier,
    switchIconState: SwitchIconState,
    onClick: () -> Unit,
) {
    // Remembered so `clickable` keeps the same source across recompositions; with `indication` set
    // to null no ripple is drawn on tap.
    val source = remember { MutableInteractionSource() }

    // Animation for the color of icons that change because the state changed
    val likeTransition = updateTransition(targetState = switchIconState.state)
    // Both tints are driven by the same transition, so they animate together: as one icon moves
    // towards primary, the other moves towards black.
    val firstIconColor by likeTransition.animateColor(label = "colorAnim") { state ->
        when (state) {
            SwitchState.SwitchOne -> MaterialTheme.colors.primary
            SwitchState.SwitchTwo -> Color.Black
        }
    }
    // Mirror of the first icon's mapping, so exactly one icon targets the primary colour in each
    // state.
    val secondIconColor by likeTransition.animateColor(label = "colorAnim") { state ->
        when (state) {
            SwitchState.SwitchOne -> Color.Black
            SwitchState.SwitchTwo -> MaterialTheme.colors.primary
        }
    }

    // 54.dp is half of the card's 108.dp width, so the ring slides from the left half to the right
    // half. For example, going to `SwitchTwo` animates the offset from 0.dp to 54.dp.
    val likeOffSet: Dp by animateDpAsState(
        when (switchIconState.state) {
            SwitchState.SwitchOne -> 0.dp
            SwitchState.SwitchTwo -> 54.dp
        },
    )

    // The fixed 108x54 size is what makes the 54.dp ring offset land on the second icon; changing
    // one requires changing the other.
    Card(
        modifier =
        modifier
            .size(108.dp, 54.dp)
            .clickable(
                indication = null,
                interactionSource = source,
                onClick = { onClick() },
            ),
        backgroundColor = MaterialTheme.colors.background,
        shape = RoundedCornerShape(50.dp),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Declared before the `Row` inside the `Box`, so the ring is drawn beneath the icons.
            Image(
                painter = painterResource(R.drawable.selectionring),
                contentDescription = null,
                modifier =
                Modifier
                    .padding(4.dp)
                    .absoluteOffset(likeOffSet),
            )
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Equal weights give each icon 54.dp of the 108.dp width, matching the ring's
                // travel.
                Icon(
                    tint = firstIconColor,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    painter = painterResource(switchIconState.iconSwitchOne),
                    contentDescription = null,
                )

                Icon(
                    tint = secondIconColor,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    painter =
                    painterResource(
                        switchIconState.iconSwitchTwo,
                    ),
                    contentDescription = null,
                )
            }
        }
    }
}

@Preview
@Composable
fun preview() {
    // The preview holds its own state and toggles it in `onClick`; without this the switch would
    // never move.
    var state by remember { mutableStateOf(SwitchState.SwitchOne) }
    LanrotorTheme {
        SwitchButton(
            Modifier,
            SwitchIconState(R.drawable.nfc_switch, R.drawable.qr_switch, state),
            onClick = {
                state =
                    when (state) {
                        SwitchState.SwitchOne -> SwitchState.SwitchTwo
                        SwitchState.SwitchTwo -> SwitchState.SwitchOne
                    }
            },
        )
    }
}
