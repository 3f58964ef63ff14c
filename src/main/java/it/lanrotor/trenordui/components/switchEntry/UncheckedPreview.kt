package it.lanrotor.trenordui.components.switchEntry

import androidx.compose.runtime.Composable
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState

/**
 * Preview of an unchecked entry; the callbacks are empty, so taps in the preview
 * do nothing.
 */
internal val UncheckedPreview: @Composable () -> Unit = {
    SwitchEntry(
        switchEntryState =
        SwitchEntryState(
            text = "Contenuto",
            isChecked = false,
            isEnabled = true,
            onCLick = {},
            onCheckedChange = {},
            onTextValueClicked = {},
        ),
    )
}
