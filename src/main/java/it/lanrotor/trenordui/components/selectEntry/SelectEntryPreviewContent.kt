package it.lanrotor.trenordui.components.selectEntry

import androidx.compose.runtime.Composable
import it.lanrotor.trenordui.components.selectEntry.models.SelectEntryState
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState

/**
 * Unselected entry.
 */
internal val selectEntryPreviewContent: @Composable () -> Unit = {
    SelectEntry(
        selectEntryState = SelectEntryState(
            textEntryState = TextEntryState(
                value = "Contenuto"
            ),
            isSelected = false
        ),
        onCLick = {}
    )
}
