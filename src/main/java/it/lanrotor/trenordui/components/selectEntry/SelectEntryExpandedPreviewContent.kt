package it.lanrotor.trenordui.components.selectEntry

import androidx.compose.runtime.Composable
import it.lanrotor.trenordui.components.selectEntry.models.SelectEntryState
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState

/**
 * Selected variant, with the sample content as its footer.
 */
internal val selectEntryExpandedPreviewContent: @Composable () -> Unit = {
    SelectEntry(
        selectEntryState = SelectEntryState(
            textEntryState = TextEntryState(
                value = "Contenuto"
            ),
            isSelected = true,
            footer = selectEntryExpandedViewContent
        ),
        onCLick = {}
    )
}
