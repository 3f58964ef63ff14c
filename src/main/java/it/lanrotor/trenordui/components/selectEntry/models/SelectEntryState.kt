/*
 * Holds a text entry's state plus a selected flag and an optional composable footer.
 */
package it.lanrotor.trenordui.components.selectEntry.models

import androidx.compose.runtime.Composable
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState

data class SelectEntryState(
    val textEntryState : TextEntryState,
    val isSelected : Boolean,
    val footer : @Composable (() -> Unit)? = null
    )
