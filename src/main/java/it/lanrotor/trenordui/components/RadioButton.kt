/*
 * Draws a horizontal row of radio buttons, each framed in a card, from a list of
 * RadioButtonUIModel, with previews for the row and for a single button. HorizontalRadioButtons
 * turns each model into a LanrotorRadioButton and gives all of them the same shape and colors. The
 * components keep no selection state. A tap only reports the tapped model, so the caller must pass
 * an updated list for the checked mark to move.
 */
package it.lanrotor.trenordui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenordui.theme.shapes

/**
 * Nothing here limits selection to one item, so any number of models can show as selected at once.
 */
@Composable
fun HorizontalRadioButtons(
    items: List<RadioButtonUIModel>,
    modifier: Modifier = Modifier,
    onClick: (RadioButtonUIModel) -> Unit,
    shape: Shape = shapes.small,
    scrollEnabled: Boolean = false,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = MaterialTheme.colors.primary,
    )
) {
    // The scroll state starts at offset 0, the left edge. When scrollEnabled is false, the user
    // cannot drag the row to scroll it.
    Row(
        modifier = modifier
            .horizontalScroll(
                state = rememberScrollState(0),
                enabled = scrollEnabled,
            ),
        horizontalArrangement = Arrangement.Start
    ) {
        // Each button passes its own model to onClick, so the caller knows which was tapped. What
        // shows as checked comes only from each model's selected flag.
        items.forEach { model ->
            LanrotorRadioButton(
                text = model.text,
                selected = model.selected,
                onClick = { onClick(model) },
                shape = shape,
                enabled = model.enabled,
                colors = colors
            )
        }
    }
}

/**
 * Shows two unselected, enabled items with scrolling turned on.
 */
@Preview(showBackground = false)
@Composable
fun HorizontalRadioButtonsPreview() {
    LanrotorTheme {
        HorizontalRadioButtons(
            modifier = Modifier.fillMaxWidth(),
            items = listOf(
                RadioButtonUIModel(text = "Soddisfatto", selected = false, enabled = true),
                RadioButtonUIModel(text = "Non soddisfatto", selected = false, enabled = true),
            ),
            scrollEnabled = true,
            onClick = {}
        )
    }
}

/**
 * Only the RadioButton gets onClick, so taps on the card or the label do nothing. Passing null
 * leaves the Material RadioButton with no click handler of its own.
 */
@Composable
fun LanrotorRadioButton(
    text: String,
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    shape: Shape = shapes.small,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = MaterialTheme.colors.primary,
    )
) {
    // The padding sits outside the card's shape, so each card has an 8 dp margin, and two
    // neighbouring cards end up 16 dp apart.
    Card(
        modifier = modifier
            .padding(8.dp),
        shape = shape,
    ) {
        // Only the end gets padding, which gives the label room before the card edge. The
        // RadioButton supplies its own spacing on the start side.
        Row(
            modifier = Modifier.padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(
                selected = selected,
                onClick = onClick,
                enabled = enabled,
                colors = colors,
            )
            Text(text = text)
        }
    }
}

/**
 * Shows one selected button on a background.
 */
@Preview(showBackground = true)
@Composable
fun LanrotorRadioButtonPreview() {
    LanrotorTheme {
        LanrotorRadioButton(text = "Yes", selected = true, onClick = {})
    }
}
