package it.lanrotor.trenordui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.lanrotor.trenordui.components.baseIconButton.BaseIconButton
import it.lanrotor.trenordui.theme.typography

/**
 * Filled primary button of the kit. The spoken description replaces the visible text for
 * accessibility services, so callers must pass a meaningful contentDescription.
 */
@Composable
fun LanrotorMainButton(
    text: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // Only the enabled colours are set; Material's buttonColors fills the disabled ones from its
    // theme-based defaults.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.primary,
        contentColor = MaterialTheme.colors.onPrimary,
    )

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        colors = colors
    ) {
        // The description is set on the Text, so accessibility services read it in place of the
        // visible text.
        Text(
            text = text,
            modifier = Modifier.semantics { this.contentDescription = contentDescription },
            style = typography.button
        )
    }
}

/**
 * Outlined button of the kit: primary text on the background colour, with a primary border only
 * while enabled.
 */
@Composable
fun LanrotorSecondaryButton(
    text: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.primary,
    )
    // While disabled, the border falls back to Material's default outlined border, a faint
    // onSurface line, instead of the primary colour.
    val border = if (enabled) BorderStroke(1.dp, MaterialTheme.colors.primary) else ButtonDefaults.outlinedBorder

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = border,
        colors = colors
    ) {
        Text(
            text = text,
            modifier = Modifier.semantics { this.contentDescription = contentDescription },
            style = typography.button
        )
    }
}

/**
 * Borderless text button of the kit, with the text size given in sp.
 */
@Composable
fun LanrotorTextButton(
    text: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    fontSize: Int,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // This fontSize overrides the size in typography.button; for example, 14 becomes 14.sp and
        // still follows the user's font scale.
        Text(
            text = text,
            modifier = Modifier.semantics { this.contentDescription = contentDescription },
            style = typography.button,
            fontSize = fontSize.sp
        )
    }
}

/**
 * Icon-only button of the kit, built on BaseIconButton. The icon is decorative (no content
 * description); a disabled button draws it at the disabled alpha that BaseIconButton provides.
 */
@Composable
fun LanrotorIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    color: Color = LocalContentColor.current,
    enabled: Boolean = true
) {
    BaseIconButton(onClick = onClick, enabled = enabled) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = modifier,
            tint = color.copy(alpha = color.alpha * LocalContentAlpha.current)
        )
    }
}
