package it.lanrotor.trenordui.components.selectEntry

import androidx.compose.runtime.Composable
import it.lanrotor.trenordui.components.selectEntry.models.SelectEntryState
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState

/**
 * Collapsed entry with no error message. expandedView is null because it is never shown while
 * isExpanded is false.
 */
internal val selectEntryPreviewContent: @Composable () -> Unit = {
    SelectEntry(
        state = SelectEntryState(
            textEntryState = TextEntryState(
                errorMessage = null,
                entryTitle = "Contenuto"
            ),
            isExpanded = false,
            expandedView = null
        ),
        onClick = {}
    )
}
