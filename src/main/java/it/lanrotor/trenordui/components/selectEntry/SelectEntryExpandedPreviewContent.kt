package it.lanrotor.trenordui.components.selectEntry

import androidx.compose.runtime.Composable
import it.lanrotor.trenordui.components.selectEntry.models.SelectEntryState
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState

/**
 * Expanded variant. It passes a non-null expandedView because isExpanded is true, and leaves
 * errorMessage at its default.
 */
internal val selectEntryExpandedPreviewContent: @Composable () -> Unit = {
    SelectEntry(
        state = SelectEntryState(
            textEntryState = TextEntryState(
                entryTitle = "Contenuto"
            ),
            isExpanded = true,
            expandedView = selectEntryExpandedViewContent
        ),
        onClick = {}
    )
}
