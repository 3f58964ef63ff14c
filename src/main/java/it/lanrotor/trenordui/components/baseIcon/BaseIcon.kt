/*
 * Draws a drawable in one of two ways, chosen by the state's circle flag: as a plain icon tinted
 * with the state's colour, or inside CircularIcon.
 */
package it.lanrotor.trenordui.components.baseIcon

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import it.lanrotor.trenordui.components.baseIcon.model.BaseIconState
import it.lanrotor.trenordui.components.circularIcon.CircularIcon
import it.lanrotor.trenordui.components.circularIcon.state.CircularClassColor
import it.lanrotor.trenordui.components.circularIcon.state.CircularIconState

@Composable
fun BaseIcon(modifier: Modifier, state: BaseIconState) {
    // On the circle path the colour is always GREEN, and state.color is ignored.
    if (state.isCircleIcon) {
        CircularIcon(
            modifier = modifier,
            circularIconState = CircularIconState(drawableId = state.drawable, color = CircularClassColor.GREEN)
        )
    } else {

        // A null contentDescription means accessibility services treat this icon as decorative and
        // give it no label.
        Icon(
            painter = painterResource(state.drawable),
            contentDescription = null,
            modifier = modifier,
            tint = state.color
        )
    }
}
