package it.lanrotor.trenordui.components.switchEntry

import androidx.compose.runtime.Composable
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState

/**
 * Preview of the checked entry, the opposite case to the unchecked preview;
 * callbacks are empty no-ops.
 */
internal val CheckedPreview: @Composable () -> Unit = {
    SwitchEntry(
        switchEntryState =
        SwitchEntryState(
            text = "Contenuto",
            isChecked = true,
            isEnabled = true,
            onCLick = {},
            onCheckedChange = {},
            onTextValueClicked = {},
        ),
    )
}
