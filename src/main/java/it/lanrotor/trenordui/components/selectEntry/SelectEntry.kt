/*
 * Draws a selectable card that pairs a label and value text entry with a radio button, with a
 * primary-colored outline when the state is selected and a faded onSurface outline otherwise. The
 * surface, the entry's label and value, and the radio button all call the single onCLick callback.
 * The function never changes selection itself, so the caller must supply a new SelectEntryState to
 * redraw it. An optional footer from the state is drawn under the clickable row. The opt-in covers
 * the clickable Surface overload, which Material marks as experimental.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package it.lanrotor.trenordui.components.selectEntry

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.components.selectEntry.models.SelectEntryState
import it.lanrotor.trenordui.components.textEntry.TextEntry
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenordui.theme.userCardShape

@Composable
fun SelectEntry(
    selectEntryState: SelectEntryState,
    modifier: Modifier = Modifier,
    onCLick: () -> Unit,
    colors: RadioButtonColors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary),
) {
    // Selection drives only this border color and the radio button's checked state.
    val borderColor = if (selectEntryState.isSelected) {
        MaterialTheme.colors.primary
    } else {
        MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
    }
    Column(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .border(1.dp, borderColor, userCardShape.small),
        verticalArrangement = Arrangement.Top,
    ) {
        // The footer sits outside this Surface, so taps on it do not reach onCLick.
        Surface(onClick = onCLick) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val textEntryState = selectEntryState.textEntryState

                // The text takes 80% of the row's width. The Row measures children in order, so
                // the radio button's fillMaxWidth then spreads over the remaining 20%.
                TextEntry(
                    textEntryState, Modifier
                        .fillMaxWidth(0.8f)
                        .padding(8.dp),
                    onLabelClick = onCLick,
                    onValueClick = onCLick
                )

                RadioButton(
                    selected = selectEntryState.isSelected,
                    onClick = onCLick,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth(),
                    colors = colors
                )
            }
        }
        // A null footer adds nothing below the row.
        selectEntryState.footer?.invoke()
    }

}

@Composable
@Preview(showBackground = true)
fun OutlinedTextFieldWithAutocompletePreview() {
    LanrotorTheme {
        // Previews the unselected form, passing false for the selection flag.
        SelectEntry(
            SelectEntryState(TextEntryState(label = "Studente", value = "MARIO ROSSI"), false, {}),
            onCLick = {})
    }
}

@Composable
@Preview(showBackground = true)
fun SelectEntrySelectedPreview() {
    LanrotorTheme {

        // Same entry as the other preview but selected, so it shows the primary border and a
        // checked radio.
        SelectEntry(
            SelectEntryState(
                TextEntryState(
                    label = "Studente",
                    value = "MARIO ROSSI"
                ),
                true,
                {}),
            onCLick = {})


    }
}
