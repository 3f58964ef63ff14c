/*
 * Pairs a select entry's state with the callback invoked when that entry is clicked.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens.models

import it.lanrotor.trenordui.components.selectEntry.models.SelectEntryState
import java.io.Serializable

data class UserRegistryOptionSelectUIModel (
    val selectEntryState: SelectEntryState,
    val onClick: () -> Unit
): Serializable
