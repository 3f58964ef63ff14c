/*
 * Builds a clickable, centred box that acts as a Material icon button. It has an unbounded 24dp
 * ripple and button semantics, and it fades its content when disabled.
 */
package it.lanrotor.trenordui.components.baseIconButton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun BaseIconButton(
        onClick: () -> Unit,
        enabled: Boolean = true,
        content: @Composable () -> Unit,
) {
    // The interaction source is remembered so it survives recomposition, and the ripple keeps
    // tracking the same presses.
    val interactionSource = remember { MutableInteractionSource() }
    // When disabled, the alpha is always ContentAlpha.disabled. When enabled, it keeps the alpha
    // the surrounding composition already provides.
    val alpha = if (enabled) LocalContentAlpha.current else ContentAlpha.disabled
    // The Box has no size modifier, so the touch area follows the content. The unbounded ripple
    // can draw past those edges.
    Box(
            modifier =
                    Modifier.clickable(
                            interactionSource = interactionSource,
                            indication =
                                    ripple(
                                            bounded = false,
                                            radius = 24.dp,
                                    ),
                            enabled = enabled,
                            onClickLabel = null,
                            role = Role.Button,
                            onClick = onClick,
                    ),
            contentAlignment = Alignment.Center,
    ) {
        // Setting LocalContentAlpha here lets an Icon or Text inside the content pick up the faded
        // alpha without taking an extra parameter.
        CompositionLocalProvider(
                LocalContentAlpha provides alpha,
                content = content,
        )
    }
}
