package it.lanrotor.trenordui.components.switchEntry

import androidx.compose.runtime.Composable
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState

/**
 * Preview of the checked entry with divider shown, the opposite case to the unchecked preview;
 * callbacks are empty no-ops.
 */
internal val CheckedPreview: @Composable () -> Unit = {
    SwitchEntry(
        state =
        SwitchEntryState(
            text = "Contenuto",
            isChecked = true,
            showDivider = true,
            onRowClick = {},
            onSwitchClick = {},
            onTextClick = {},
        ),
    )
}
