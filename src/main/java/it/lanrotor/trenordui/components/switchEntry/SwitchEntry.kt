/*
 * Draws one full-width settings row from a SwitchEntryState: a text label on the left and a Switch
 * pushed to the right edge. The state supplies the label text, the checked and enabled flags and
 * three callbacks, and the composable holds no state of its own. A changed toggle therefore shows
 * only after the caller updates the state it passes back in. The two previews wrap an empty
 * LanrotorTheme block.
 */
package it.lanrotor.trenordui.components.switchEntry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState
import it.lanrotor.trenordui.theme.LanrotorTheme

/**
 * The default colors read MaterialTheme, so they come from the enclosing theme: the thumb is
 * primary when checked and secondary when unchecked, and all other switch colors are library
 * defaults.
 */
@Composable
fun SwitchEntry(
    switchEntryState: SwitchEntryState,
    modifier: Modifier = Modifier,
    colors: SwitchColors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary, uncheckedThumbColor = MaterialTheme.colors.secondary),
    ) {
    // Taps on the row outside the Switch and the label call onCLick; the Switch consumes its own
    // taps and reports them only through onCheckedChange, and the label its own through
    // onTextValueClicked, so the three callbacks fire separately.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { switchEntryState.onCLick() }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The "label" test tag lets UI tests find the text node. The fixed type values keep the
        // label size the same whatever the theme typography is.
        Text(
            text = switchEntryState.text,
            modifier = Modifier
                .testTag("label")
                .clickable(onClick = { switchEntryState.onTextValueClicked() }),
            style = TextStyle(
                fontWeight = FontWeight.Normal,
                fontSize = 17.sp,
                letterSpacing = (-0.41).sp,
                lineHeight = 22.sp,
            ))
        // The weighted spacer takes all leftover width, which pushes the Switch to the right end.
        // With no free space left, Arrangement.Center has no visible effect.
        Spacer(modifier = Modifier.weight(1f))
        // When isEnabled is false, the Switch ignores taps and onCheckedChange is not called.
        Switch(
            checked = switchEntryState.isChecked,
            onCheckedChange = switchEntryState.onCheckedChange,
            modifier = Modifier.padding(horizontal = 8.dp),
            enabled = switchEntryState.isEnabled,
            colors = colors,
            )
    }
}

/**
 * The theme body is empty, so this preview shows only the background.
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
